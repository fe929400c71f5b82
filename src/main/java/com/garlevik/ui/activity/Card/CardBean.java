/*
 * Filled by Jackson from a card list reply. Unknown fields are skipped instead of failing the
 * parse, and absent ones keep their defaults: 0 for ints, null for strings.
 */
package com.garlevik.ui.activity.Card;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One card of Card/list. id and type stay primitive int: callers pass them to putExtra and read
 * them back with getIntExtra.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardBean {
    private int id;
    private int type;
    /**
     * Also an int, so a missing status reads as 0.
     */
    private int status;
    private String cardname;
    private String lastday;
    /**
     * salenum and amount arrive as strings and are kept without parsing.
     */
    private String salenum;
    private String amount;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getLastday() {
        return lastday;
    }

    public void setLastday(String lastday) {
        this.lastday = lastday;
    }

    public String getSalenum() {
        return salenum;
    }

    public void setSalenum(String salenum) {
        this.salenum = salenum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
