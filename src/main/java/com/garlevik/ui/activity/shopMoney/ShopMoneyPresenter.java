/*
 * Runs the two network requests behind the shop payment screen through the base presenter's
 * apiStores and addSubscription, and turns each response into a view callback. A code of 200
 * passes the data on, any other code passes the server message, and a transport error passes a
 * fixed network-error text. The view is attached in the constructor; only the showLoading call
 * before each request checks it for null.
 */
package com.garlevik.ui.activity.shopMoney;

import com.garlevik.mvp.base.BaseData;
import com.garlevik.mvp.base.presenter.BasePresenter;
import com.garlevik.ui.activity.shop.ShopBean;
import com.garlevik.util.UiUtils;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ShopMoneyPresenter extends BasePresenter<ShopMoneyView> {
    public ShopMoneyPresenter(ShopMoneyView mvpView) {
        attachView(mvpView);
    }

    /**
     *查询店铺列表
     * @param token
     */
    public void getShopMoneyList(String token) {

        if (mvpView != null) {
            mvpView.showLoading();
        }
        // The second argument is always 1, so refresh, load-more and the first load all send
        // identical requests.
        addSubscription(apiStores.getShopMoneyList(token,1), new Subscriber<BaseData<List<ShopBean>>>() {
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
            public void onNext(BaseData<List<ShopBean>> baseData) {
                UiUtils.log("店铺列表加载成功----");
                mvpView.hideLoading();
                // 200 is the only success code. For example, a response with code 500 shows its
                // msg, and if msg is null the concatenation shows the text null.
                if (200 == baseData.getCode()) {
                    mvpView.getShopMoneyList(baseData.getList());
                } else {
                    mvpView.showMgs(baseData.getMsg() + "");
                }

            }
        });
    }

    /**
     * 获取二维码
     * @param token
     * @param storeId
     */
    public void getShopErWerMa(String token,String storeId, ShopBean bean) {

        if (mvpView != null) {
            mvpView.showLoading();
        }
        // storeId arrives already converted to a string by the caller; bean is captured here only
        // so it can be handed back with the result.
        addSubscription(apiStores.getShopErWerMa(token,storeId), new Subscriber<BaseData<String>>() {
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
            public void onNext(BaseData<String> baseData) {
                UiUtils.log("店铺列表加载成功----");
                mvpView.hideLoading();
                if (200 == baseData.getCode()) {
                    // getContent carries the QR path that the activity appends to its QR base URL.
                    // The tapped shop's bean is passed back unchanged, so the dialog describes the
                    // shop that was tapped.
                    mvpView.getShopErWerMa(baseData.getContent(),bean);
                } else {
                    mvpView.showMgs(baseData.getMsg() + "");
                }
            }
        });
    }

}
