/*
 * Plain data holder that Jackson fills through its setters; unknown keys are skipped, so the
 * server can add fields without breaking parsing, and an absent key leaves a String null and an
 * int 0.
 */
package com.garlevik.ui.activity.coupon;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One coupon of Quan/list. type 1 is a voucher (amount), any other a discount (rule).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponBean {
    private String id;
    private String quanname;
    /**
     * Chooses between amount and rule. A missing key gives 0, which is not 1, so such a coupon
     * falls into the discount branch.
     */
    private int type;
    /**
     * Kept as text, so a decimal amount arrives exactly as sent; nothing here parses it.
     */
    private String amount;
    private String rule;
    /**
     * Held as a whole number, unlike amount, which stays text; it is 0 when absent.
     */
    private int minprice;
    private String lqnum;
    /**
     * Start and end stay as the server's text; nothing here parses or compares them.
     */
    private String starttime;
    private String endtime;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuanname() {
        return quanname;
    }

    public void setQuanname(String quanname) {
        this.quanname = quanname;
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

    public int getMinprice() {
        return minprice;
    }

    public void setMinprice(int minprice) {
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
