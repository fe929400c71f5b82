/*
 * Field names follow the reply's JSON keys, so a mapper can fill them through the setters.
 */
package com.garlevik.ui.activity.Order;

/**
 * One row of Order/order or Order/carduse: texts shown as sent, and the order id the detail
 * screen loads.
 */
public class OrderBean {
    /**
     * The only numeric field; an absent id reads as 0.
     */
    private int id;
    private String name;
    private String cardtype;
    /**
     * type is a string here, unlike CardBean's int type.
     */
    private String type;
    private String addtime;
    /**
     * Money and time stay strings, so this bean does no rounding or time-zone conversion.
     */
    private String payamount;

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

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }
}
