/*
 * Callbacks that CouponPresenter invokes with list pages and after a coupon's listing state
 * changes.
 */
package com.garlevik.ui.activity.coupon;

import com.garlevik.mvp.base.view.BaseView;

import java.util.List;

public interface CouponView extends BaseView {
    void getCouponList( List<CouponBean> bean);

    void getMoreCouponList( List<CouponBean> bean);

    void getUpCoupon();
}
