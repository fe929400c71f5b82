/*
 * Carries one batch of balance-trade history: the status inherited from MessageBean plus a list of
 * entries, each with a title, an amount, the resulting balance and a time.
 */
package com.garlevik.entity;

import java.util.List;

/**
 * Reply of Balance/trade: {code, info, list:[{title, amount, balance, addtime}]}, newest first.
 */
public class DealDetailBean extends MessageBean {
    /**
     * Stays null until setList is called; nothing here substitutes an empty list, so callers must
     * check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        /**
         * amount, balance and addtime stay strings as received; nothing here parses or formats
         * them, so sign, decimal and date handling belong to the caller.
         */
        private String amount;
        private String balance;
        private String addtime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
