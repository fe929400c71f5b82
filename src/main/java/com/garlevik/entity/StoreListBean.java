/*
 * Lists the merchant's stores: code is read directly, since there is no info field, and there is
 * one ListBean per store with id, name, status and logo. select is a client-side flag that stays
 * false unless set, so the screen marks the current store itself.
 */
package com.garlevik.entity;

import java.util.List;

/**
 * Reply of Store/list: {code, list:[{storeid, name, status}]}; select marks the current store.
 */
public class StoreListBean {
    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * storeid is an int here but a string in StoreDetailInfo and WaitAuthStoreBean, so
         * matching the current store needs a conversion, e.g. Integer.parseInt("12") == 12.
         */
        private int storeid;
        private String name;
        /**
         * status is a bare int; this class defines none of its values.
         */
        private int status;
        /**
         * Defaults to false; nothing here keeps a single store selected, so setting one means
         * clearing the rest.
         */
        private boolean select;
        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getStoreid() {
            return storeid;
        }

        public void setStoreid(int storeid) {
            this.storeid = storeid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
