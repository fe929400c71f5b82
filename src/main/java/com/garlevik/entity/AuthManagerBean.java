/*
 * Holds the reply code and the permission list that AuthGroupAdapter binds, one check box per
 * InfoBean. The adapter uses id for the posted clId and name for the label.
 */
package com.garlevik.entity;

import java.util.List;

/**
 * Reply of Auth/getallauth and Auth/editgroup for the older role screen: the permissions under
 * info.
 */
public class AuthManagerBean {
    private int code;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /** One permission. */
    public static class InfoBean {
        /**
         * The int that AuthGroupAdapter stores in its ticked set and sends as text.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
