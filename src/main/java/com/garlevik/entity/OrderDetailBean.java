/*
 * Getter and setter holder for the order-detail reply; only returninfo is declared here, and the
 * status fields come from MessageBean.
 */
package com.garlevik.entity;

/**
 * Reply of Order/orderdetail: {code, info, returninfo:{payamount, amount, outsn, paytype,
 * cardname, addtime, cardtype}}; addtime in Unix seconds, cardtype 1 to 5 as the card list's type.
 */
public class OrderDetailBean extends MessageBean {
    private ReturninfoBean returninfo;

    public ReturninfoBean getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(ReturninfoBean returninfo) {
        this.returninfo = returninfo;
    }

    /**
     * Every field but cardtype is kept as text, so amounts and addtime must be parsed before any
     * arithmetic or date formatting.
     */
    public static class ReturninfoBean {
        private String payamount;
        private String amount;
        private String outsn;
        private String paytype;
        private String cardname;
        private String addtime;
        /**
         * 1-based, so picking its name from a 0-based list of the five types takes cardtype - 1;
         * for example, 4 gives index 3.
         */
        private int cardtype;

        public String getPayamount() {
            return payamount;
        }

        public void setPayamount(String payamount) {
            this.payamount = payamount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOutsn() {
            return outsn;
        }

        public void setOutsn(String outsn) {
            this.outsn = outsn;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getCardname() {
            return cardname;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getCardtype() {
            return cardtype;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }
    }
}
