/*
 * Adds the balance, kept as text, to the code and info that MessageBean supplies.
 */
package com.garlevik.entity;

/**
 * Reply of Balance/index: {code, info, balance}.
 */
public class BalanceBean extends MessageBean {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
