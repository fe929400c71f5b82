/*
 * Wraps the Quan/edit reply in three levels: the MessageBean status, a returninfo holder, and the
 * quaninfo record with the coupon's fields. A caller reaches a field through
 * getReturninfo().getQuaninfo(), and either step returns null when its key is absent, since
 * nothing here fills defaults. Unlike EditCardBean, the fields are fixed and typed, so the store
 * ids arrive as one string rather than a list.
 */
package com.garlevik.entity;

/**
 * Reply of Quan/edit: {code, info, returninfo:{quaninfo:{...}}}; storeid is the store ids joined
 * by commas.
 */
public class EditCouponBean extends MessageBean {
    private ReturninfoBean returninfo;

    public ReturninfoBean getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(ReturninfoBean returninfo) {
        this.returninfo = returninfo;
    }

    public static class ReturninfoBean {
        private QuaninfoBean quaninfo;

        public QuaninfoBean getQuaninfo() {
            return quaninfo;
        }

        public void setQuaninfo(QuaninfoBean quaninfo) {
            this.quaninfo = quaninfo;
        }
    }

    public static class QuaninfoBean {
        /**
         * id and type are ints and read 0 when unset, so a 0 cannot be told apart from a missing
         * value.
         */
        private int id;
        private String quanname;
        /**
         * Splitting "3,7,12" on commas gives three ids; in Java an empty string splits to one
         * empty element, so a caller must filter that out.
         */
        private String storeid;
        private int type;
        /**
         * amount, rule, minprice and the two times are kept as the server's strings; nothing here
         * checks that they are numbers or dates.
         */
        private String amount;
        private String rule;
        private String minprice;
        private String starttime;
        private String endtime;
        private String desc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuanname() {
            return quanname;
        }

        public void setQuanname(String quanname) {
            this.quanname = quanname;
        }

        public String getStoreid() {
            return storeid;
        }

        public void setStoreid(String storeid) {
            this.storeid = storeid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getMinprice() {
            return minprice;
        }

        public void setMinprice(String minprice) {
            this.minprice = minprice;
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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
