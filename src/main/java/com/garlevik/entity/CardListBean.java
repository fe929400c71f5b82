/*
 * A top-level reply holding a code and the page of cards that WaitCardListAdapter and
 * OffCardListAdapter bind row by row. Unlike the other replies it does not extend MessageBean, so
 * it has no info field.
 */
package com.garlevik.entity;

import java.util.List;

/**
 * Reply of Card/list for the older card tabs: code and one page of cards under list.
 */
public class CardListBean {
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

    /** One card: type 1..5, its name, face amount and days of validity. */
    public static class ListBean {
        private int id;
        /**
         * WaitCardListAdapter labels values 1 to 4 from its TYPES table and shows its fallback
         * label for any other value.
         */
        private int type;
        private String cardname;
        /**
         * amount and lastday are kept as text and shown in the rows as received.
         */
        private String amount;
        private String lastday;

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

        public String getCardname() {
            return cardname;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getLastday() {
            return lastday;
        }

        public void setLastday(String lastday) {
            this.lastday = lastday;
        }

        /**
         * Includes only id, type and cardname, leaving out amount and lastday.
         */
        @Override
        public String toString() {
            return "ListBean{id=" + id + ", type=" + type + ", cardname=" + cardname + "}";
        }
    }
}
