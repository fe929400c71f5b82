/*
 * One shape serves three replies, so a key that one of them lacks just stays null. Jackson fills
 * the object through the setters and drops unknown keys.
 */
package com.garlevik.ui.activity.shop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One shop of the merchant (Store/list, Store/qrstorelist, Home/stores). status is the display
 * text, e.g. "营业中", "待审核", "审核失败".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShopBean {
    /**
     * Kept as text, so compare ids with equals, not ==.
     */
    private String storeid;
    private String logo;
    private String name;
    private String address;
    private String addtime;
    /**
     * Because status is free display text, any code that branches on it must match the exact
     * strings the server sends.
     */
    private String status;

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
