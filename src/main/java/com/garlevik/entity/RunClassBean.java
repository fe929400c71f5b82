/*
 * Holds one level of the business-category tree. There is no children field, so each level is read
 * into its own instance; like GuanggaoBean it carries code without info.
 */
package com.garlevik.entity;

import java.util.List;

/**
 * Reply of the business-category list: code and the categories of one level under list.
 */
public class RunClassBean {
    /**
     * Checked directly; there is no info field to carry an error text.
     */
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

    /** One category; select marks the highlighted top-level row (client side only). */
    public static class ListBean {
        private int id;
        private String name;
        /**
         * False unless the screen sets it; nothing here keeps only one row selected, so selecting
         * a row means clearing the others.
         */
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
