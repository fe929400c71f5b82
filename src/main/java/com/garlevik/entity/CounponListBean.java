/*
 * MessageBean supplies code and info, and this class adds the page of coupons under list. Each
 * ListBean holds one coupon as received: id, type and minprice are numeric, and everything else is
 * text.
 */
package com.garlevik.entity;

import java.util.List;

/**
 * Reply of Quan/list for the older coupon tabs: code, info and one page of coupons under list.
 */
public class CounponListBean extends MessageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One coupon: type 1 is an amount off (amount), otherwise a discount (rule). */
    public static class ListBean {
        private int id;
        private int type;
        private String quanname;
        private String amount;
        private String rule;
        /**
         * The only value kept as a double. amount, rule and lqnum stay text.
         */
        private double minprice;
        private String lqnum;
        /**
         * starttime and endtime keep the text the server sent, and no date parsing happens here.
         */
        private String starttime;
        private String endtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getQuanname() {
            return quanname;
        }

        public void setQuanname(String quanname) {
            this.quanname = quanname;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public double getMinprice() {
            return minprice;
        }

        public void setMinprice(double minprice) {
            this.minprice = minprice;
        }

        public String getLqnum() {
            return lqnum;
        }

        public void setLqnum(String lqnum) {
            this.lqnum = lqnum;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }
}
