/*
 * Callbacks the presenter uses to hand shop pages and share content back to the screen.
 */
package com.garlevik.ui.activity.shop;

import com.garlevik.mvp.base.view.BaseView;

import java.util.List;

/**
 * 界面显示
 */
public interface ShopListView extends BaseView {
    void getShopList(List<ShopBean> date);
    void getMoreShopList(List<ShopBean> date);
    void getAddShare(ShareBean bean, int code);
}
