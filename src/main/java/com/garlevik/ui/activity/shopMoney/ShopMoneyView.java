/*
 * Callbacks through which the presenter delivers the shop list, or one tapped shop's QR path
 * together with that shop's bean.
 */
package com.garlevik.ui.activity.shopMoney;

import com.garlevik.mvp.base.view.BaseView;
import com.garlevik.ui.activity.shop.ShopBean;

import java.util.List;

public interface ShopMoneyView extends BaseView {

    void getShopMoneyList(List<ShopBean> shopBeans);
    void getShopErWerMa(String url,ShopBean shopBeans);
}
