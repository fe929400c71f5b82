/*
 * Serves two replies with one class: list is filled by Card/getxmlist and returninfo by Card/edit,
 * and the other field stays null. Its ReturninfoBean extends EditCardBean's name/value pair with
 * an xmlist field, so one list holds both plain card fields and the item entry. ListBean is shared
 * by both paths and carries the id, name, price, count and a selection flag.
 */
package com.garlevik.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Card/getxmlist (the merchant's set-meal items in list) and, for a set-meal card, of
 * Card/edit (returninfo name/value pairs; the "xmlist" entry carries the card's items with their
 * counts).
 */
public class SetMealItemBean extends MessageBean {
    private List<ListBean> list;
    private List<ReturninfoBean> returninfo;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ReturninfoBean> getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(List<ReturninfoBean> returninfo) {
        this.returninfo = returninfo;
    }

    /**
     * For entries other than xmlist this field stays null and value holds the field; for the
     * xmlist entry the items are read from getXmlist.
     */
    public static class ReturninfoBean extends EditCardBean.ReturninfoBean {
        private List<ListBean> xmlist;

        public List<ListBean> getXmlist() {
            return xmlist;
        }

        public void setXmlist(List<ListBean> xmlist) {
            this.xmlist = xmlist;
        }
    }

    public static class ListBean implements Serializable {
        private int xmid;
        private String name;
        /**
         * price is a double, so a total such as 2 × 9.9 gives 19.8 only up to floating-point
         * rounding; num is the item's count.
         */
        private double price;
        private int num;
        /**
         * Defaults to false; nothing in this class sets it.
         */
        private boolean choseType;

        public int getXmid() {
            return xmid;
        }

        public void setXmid(int xmid) {
            this.xmid = xmid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isChoseType() {
            return choseType;
        }

        public void setChoseType(boolean choseType) {
            this.choseType = choseType;
        }
    }
}
