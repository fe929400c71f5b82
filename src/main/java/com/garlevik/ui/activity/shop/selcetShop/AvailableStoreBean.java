/*
 * Each list entry is a ShopBean, so each store carries storeid, name, logo, address, addtime and
 * status text. getList stays null if nothing sets it.
 */
package com.garlevik.ui.activity.shop.selcetShop;

import com.garlevik.ui.activity.shop.ShopBean;

import java.util.List;

/**
 * Reply of Home/stores: code and the merchant's stores under list.
 */
public class AvailableStoreBean {
    private int code;
    private List<ShopBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ShopBean> getList() {
        return list;
    }

    public void setList(List<ShopBean> list) {
        this.list = list;
    }
}
