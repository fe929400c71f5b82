/*
 * Only the nested CurrentBean carries data, a single int storeid. The outer class has no fields of
 * its own.
 */
package com.garlevik.entity;

/**
 * The store the merchant works in, kept as JSON under the "current" preference.
 */
public class CurrentStoreBean {

    public static class CurrentBean {
        private int storeid;

        public int getStoreid() {
            return storeid;
        }

        public void setStoreid(int storeid) {
            this.storeid = storeid;
        }
    }
}
