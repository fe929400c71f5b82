/*
 * Loads card lists page by page and changes a card's shelf state, reporting back through CardView.
 * getCardList resets the page to 1 before requesting; getMoreCardList requests the current page.
 * Each successful non-empty response advances the page by one, so the next load-more asks for the
 * following page. Each request shows loading first and hides it on a response or an error. A code
 * other than 200 passes the server message to showMgs.
 */
package com.garlevik.newUi.card;

import com.garlevik.mvp.base.BaseData;
import com.garlevik.mvp.base.presenter.BasePresenter;
import com.garlevik.util.UiUtils;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/*
 * 卡片管理
 * */
public class CardPresenter extends BasePresenter<CardView> {

    /**
     * Next page to request. It is 1 while getCardList's request is out, 2 after its non-empty
     * answer, and grows by 1 for each non-empty load-more answer.
     */
    private int page = 1;//默认加载第一页

    public CardPresenter(CardView view) {
        attachView(view);
    }

    //获取列表  第一次加载
    public void getCardList(String token, final String status) {
        // Sends no request when no view is attached.
        if (mvpView == null) {
            return;
        }
        //设置页码
        mvpView.showLoading();
        // Example: after the first page and two more non-empty pages, page is 4, and a refresh
        // here sets it back to 1.
        page = 1;
        addSubscription(apiStores.getCardList(token, page, status), new Subscriber<BaseData<List<CardBean>>>() {
            @Override
            public void onError(Throwable e) {
                mvpView.hideLoading();
                mvpView.showMgs("网络出错或服务异常！");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Subscription s) {
            }

            @Override
            public void onNext(BaseData<List<CardBean>> usbBeanList) {
                UiUtils.log("会员卡列表加载成功----");
                mvpView.hideLoading();
                if (200 == usbBeanList.getCode()) {
                    // A null or empty list leaves page unchanged and sends nothing to the view.
                    if (usbBeanList.getList() != null && usbBeanList.getList().size() > 0) {
                        page++;
                        mvpView.getCardList(usbBeanList.getList());
                    }

                } else {
                    // Appending "" gives the text "null" when the server sent no message.
                    mvpView.showMgs(usbBeanList.getMsg() + "");
                }

            }
        });
    }

    //获取列表  分页加载
    public void getMoreCardList(String token, final String status) {
        if (mvpView == null) {
            return;
        }
        mvpView.showLoading();
        addSubscription(apiStores.getCardList(token, page, status), new Subscriber<BaseData<List<CardBean>>>() {
            @Override
            public void onError(Throwable e) {
                mvpView.hideLoading();
                mvpView.showMgs("网络出错或服务异常！");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Subscription s) {
            }

            @Override
            public void onNext(BaseData<List<CardBean>> usbBeanList) {
                UiUtils.log("会员卡列表加载成功----");
                mvpView.hideLoading();
                if (200 == usbBeanList.getCode()) {
                    if (usbBeanList.getList() != null && usbBeanList.getList().size() > 0) {
                        page++;
                        mvpView.getMoreCardList(usbBeanList.getList());
                    }

                } else {
                    mvpView.showMgs(usbBeanList.getMsg() + "");
                }

            }
        });
    }

    //上下架
    public void getUpShelCard(String token, final int id, final String status) {
        mvpView.showLoading();
        // The id is sent as a decimal string.
        addSubscription(apiStores.getUpShelCard(token, id + "", status), new Subscriber<BaseData>() {
            @Override
            public void onError(Throwable e) {
                mvpView.hideLoading();
                mvpView.showMgs("网络出错或服务异常！");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Subscription s) {
            }

            @Override
            public void onNext(BaseData data) {
                UiUtils.log("会员卡列表加载成功----");
                mvpView.hideLoading();
                if (200 == data.getCode()) {
                    // The view gets back the id and status captured when the request was made, not
                    // values read from the response.
                    mvpView.getUpShelCard(id, status);
                } else {
                    mvpView.showMgs(data.getMsg() + "");
                }

            }
        });
    }


}
