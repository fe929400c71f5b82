/*
 * Loads shop list pages and share content from apiStores and reports the results to a
 * ShopListView. The page field holds the next page to request. getShopList resets it to 1, each
 * successful non-empty response increments it, and getMoreShopList requests whatever value it
 * currently holds. Network errors and non-200 codes become showMgs messages. Share content is
 * forwarded only when the code is 200.
 */
package com.garlevik.ui.activity.shop;

import com.garlevik.mvp.base.BaseData;
import com.garlevik.mvp.base.presenter.BasePresenter;
import com.garlevik.util.UiUtils;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 店铺列表控制类
 */
public class ShopListPresenter extends BasePresenter<ShopListView> {


    /**
     * Example: a first load asks for page 1 and gets items, so page becomes 2; load-more asks for
     * page 2. If page 2 comes back empty, page stays 2 and the next load-more repeats it.
     */
    private int page = 1;
    /**
     * 初始化
     *
     * @param mvpView
     */
    public ShopListPresenter(ShopListView mvpView) {
        super();
        // attachView supplies the mvpView used by every callback below.
        this.attachView(mvpView);
    }


    /**
     * 页面第一次加载
     *
     * @param token
     * @param status
     */
    public void getShopList(String token, String status) {

        if (mvpView != null) {
            mvpView.showLoading();
        }
        // Reset before the request, so a refresh or resume always starts again from the first
        // page.
        page = 1;
        addSubscription(apiStores.getShopList(token, status,page), new Subscriber<BaseData<List<ShopBean>>>() {
            @Override
            public void onSubscribe(Subscription subscription) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                mvpView.hideLoading();
                mvpView.showMgs("网络出错或服务异常！");
            }

            @Override
            public void onNext(BaseData<List<ShopBean>> data) {

                UiUtils.log("店铺列表加载成功----");
                mvpView.hideLoading();
                // On code 200 the list is forwarded even when empty, so the fragment can show its
                // empty state.
                if (200 == data.getCode()) {
                    if (data.getList() != null && data.getList().size() > 0) {
                        page++;
                    }
                    mvpView.getShopList(data.getList());

                } else {
                    // Any non-200 code is reported as the server's message text.
                    mvpView.showMgs("" + data.getMsg());
                }


            }
        });

    }

    /**
     * 页面加载更多
     *
     * @param token
     * @param status
     */
    public void getMoreShopList(String token, String status) {

        if (mvpView != null) {
            mvpView.showLoading();
        }

        // No reset here; this continues from the page reached by the previous successful loads.
        addSubscription(apiStores.getShopList(token, status,page), new Subscriber<BaseData<List<ShopBean>>>() {
            @Override
            public void onSubscribe(Subscription subscription) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                mvpView.hideLoading();
                mvpView.showMgs("网络出错或服务异常！");
            }

            @Override
            public void onNext(BaseData<List<ShopBean>> data) {

                UiUtils.log("店铺列表加载成功----");
                mvpView.hideLoading();
                if (200 == data.getCode()) {
                    if (data.getList() != null && data.getList().size() > 0) {
                        page++;
                    }
                    // Sent to getMoreShopList, which appends to the rows rather than replacing
                    // them.
                    mvpView.getMoreShopList(data.getList());

                } else {
                    mvpView.showMgs("" + data.getMsg());
                }


            }
        });

    }
    /**
     * 加载分享内容
     * @param token
     * @param shareType
     *              1分享图片 2分享链接
     * @param storeid
     */
    public void getAddShare(String token, final int shareType, String storeid) {

        // If no view is attached, the request is not sent at all.
        if (mvpView != null) {
            mvpView.showLoading();
            addSubscription(apiStores.getAddShare(token, shareType+"",storeid), new Subscriber<ShareBean>() {
                @Override
                public void onSubscribe(Subscription subscription) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    mvpView.hideLoading();
                    mvpView.showMgs("网络出错或服务异常！");
                }

                @Override
                public void onNext(ShareBean data) {

                    UiUtils.log("获取分享加载成功----");
                    mvpView.hideLoading();
                    // A non-200 share response only hides loading; no message is shown.
                    if (200==data.getCode()){
                        // shareType is passed back unchanged, so the fragment can pick the link or
                        // image share format.
                        mvpView.getAddShare(data,shareType);
                    }


                }
            });
        }

    }

}
