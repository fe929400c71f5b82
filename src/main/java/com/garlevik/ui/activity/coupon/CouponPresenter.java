/*
 * Loads a paged coupon list and changes a coupon's listing state through apiStores, and reports
 * the results to the attached CouponView. getCouponList resets the shared page counter to 1, while
 * getMoreCouponList reuses whatever value earlier responses left. A first load should therefore
 * come before paging further. Each call shows loading first and hides it on both the success path
 * and the error path. A response counts as a success only when its code is 200; otherwise the
 * server's msg is shown.
 */
package com.garlevik.ui.activity.coupon;

import com.garlevik.mvp.base.BaseData;
import com.garlevik.mvp.base.presenter.BasePresenter;
import com.garlevik.util.UiUtils;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CouponPresenter extends BasePresenter<CouponView> {

    /**
     * Next page to request. Both list calls share it, and it advances only after a code-200
     * response that carries a non-empty list.
     */
    private int page = 1;

    public CouponPresenter(CouponView mvpView) {
        attachView(mvpView);
    }

    /**
     *  优惠卷列表
     */
    public void getCouponList(String deviceid, int typeId) {
        // When no view is attached, the request is skipped entirely.
        if (mvpView != null) {
            mvpView.showLoading();
            // Resetting to 1 makes this call a refresh, so the request below always asks for page
            // 1.
            page = 1;
            addSubscription(apiStores.getCouponList(deviceid,page,typeId), new Subscriber<BaseData<List<CouponBean>>>() {

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Subscription subscription) {

                }

                @Override
                public void onError(Throwable e) {
                    mvpView.hideLoading();
                    mvpView.showMgs("网络出错或服务异常！");
                }

                @Override
                public void onNext(BaseData<List<CouponBean>> data) {
                    UiUtils.log("优惠券列表加载成功----");
                    if (200 == data.getCode()) {
                        if (data.getList() != null && data.getList().size() > 0) {
                            // The counter advances only when data arrived. A first load of 10
                            // coupons moves page from 1 to 2, so the next getMoreCouponList asks
                            // for page 2.
                            page++;
                        }
                        mvpView.getCouponList(data.getList());
                    } else {
                        mvpView.showMgs("" + data.getMsg());
                    }
                    mvpView.hideLoading();
                }
            });
        }
    }

    /**
     *  优惠卷列表
     */
    public void getMoreCouponList(String deviceid, int typeId) {
        if (mvpView != null) {
            mvpView.showLoading();
            addSubscription(apiStores.getCouponList(deviceid,page,typeId), new Subscriber<BaseData<List<CouponBean>>>() {

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Subscription subscription) {

                }

                @Override
                public void onError(Throwable e) {
                    mvpView.hideLoading();
                    mvpView.showMgs("网络出错或服务异常！");
                }

                @Override
                public void onNext(BaseData<List<CouponBean>> data) {
                    UiUtils.log("优惠券列表加载成功----");
                    if (200 == data.getCode()) {
                        if (data.getList() != null && data.getList().size() > 0) {
                            // An empty page leaves the counter unchanged, so a later call requests
                            // the same page again. For example, page stays 2 if page 2 came back
                            // empty.
                            page++;
                        }
                        // Results go to a view callback separate from the refresh path, so the
                        // view can tell a further page from a refresh.
                        mvpView.getMoreCouponList(data.getList());
                    } else {
                        mvpView.showMgs("" + data.getMsg());
                    }
                    mvpView.hideLoading();
                }
            });
        }
    }


    /**
     *  上下架
     */
    public void getUpCoupon(String deviceid, String couponId, int typeId) {
        if (mvpView != null) {
            mvpView.showLoading();
            addSubscription(apiStores.getUpCoupon(deviceid,couponId,typeId), new Subscriber<BaseData>() {

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Subscription subscription) {

                }

                @Override
                public void onError(Throwable e) {
                    mvpView.hideLoading();
                    mvpView.showMgs("网络出错或服务异常！");
                }

                @Override
                public void onNext(BaseData data) {
                    UiUtils.log("优惠券列表加载成功----");
                    // Here loading is hidden before the code check, whereas the list calls hide it
                    // after delivering their results.
                    mvpView.hideLoading();
                    if (200 == data.getCode()) {
                        // Only a no-argument signal is sent, so the view receives no data from the
                        // response.
                        mvpView.getUpCoupon();
                    } else {
                        mvpView.showMgs("" + data.getMsg());
                    }
                }
            });
        }
    }
}
