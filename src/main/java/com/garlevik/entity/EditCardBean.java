/*
 * Models the Card/edit reply as a list of name/value pairs rather than fixed fields, so a caller
 * finds a card field by scanning for its name.
 */
package com.garlevik.entity;

import java.util.List;

/**
 * Reply of Card/edit: {code, info, returninfo:[{name, value}]}, one entry per card field; the
 * storeid value is a list of store ids.
 */
public class EditCardBean extends MessageBean {
    private List<ReturninfoBean> returninfo;

    public List<ReturninfoBean> getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(List<ReturninfoBean> returninfo) {
        this.returninfo = returninfo;
    }

    public static class ReturninfoBean {
        private String name;
        /**
         * Typed Object because the values differ in shape, with storeid holding a list, so callers
         * must check the runtime type before casting.
         */
        private Object value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
