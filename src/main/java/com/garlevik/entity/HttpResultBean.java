/*
 * Extends MessageBean with an optional returninfo block, so one class reads both the bare {code,
 * info} reply and the wallet replies. When a reply has no returninfo the field stays null: callers
 * that check only code need nothing more, while wallet callers must null-check before reading the
 * card.
 */
package com.garlevik.entity;

import java.io.Serializable;

/**
 * The plain reply {code, info}, under the name the shop-detail save reads it by; the wallet's
 * replies add returninfo {id, bank, bankname, account, balance}.
 */
public class HttpResultBean extends MessageBean {
    /**
     * Null unless the reply includes returninfo.
     */
    private ReturninfoBean returninfo;

    public ReturninfoBean getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(ReturninfoBean returninfo) {
        this.returninfo = returninfo;
    }

    /** The bank card (id, bank = holder, bankname, account) and the balance; sent on as an extra. */
    public static class ReturninfoBean implements Serializable {
        /**
         * id is an int and reads 0 when unset; the other four stay strings, balance included, so
         * amounts are not parsed here.
         */
        private int id;
        private String bank;
        private String bankname;
        private String account;
        private String balance;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
