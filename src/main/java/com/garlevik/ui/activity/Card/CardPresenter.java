/*
 * Loads a paged list of cards from apiStores and passes each result to the attached CardView, and
 * also sends a card status change. getCardList sets page back to 1 and fetches it. getMoreCardList
 * fetches whatever page is current. Page moves forward only when a response has code 200 and a
 * non-empty list. Each request shows loading and hides it when a response or an error arrives, and
 * a non-200 code shows the server's message instead of calling the view.
 */
package com.garlevik.ui.activity.Card;

import com.garlevik.mvp.base.BaseData;
import com.garlevik.mvp.base.presenter.BasePresenter;
import com.garlevik.util.UiUtils;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CardPresenter extends BasePresenter<CardView> {

    /**
     * Next page to request. It starts at 1, getCardList resets it, and it grows only after a
     * successful non-empty page, so an empty page leaves it unchanged and the same page is asked
     * for again.
     */
    private int page = 1;

    public CardPresenter(CardView mView) {
        attachView(mView);
    }

    public void getCardList(String started, String search) {
        if (mvpView != null) {
            mvpView.showLoading();
            // Reset before the request so a refresh always fetches page 1, however far paging had
            // gone.
            page = 1;
            addSubscription(apiStores.getCardList(started, page, search), new Subscriber<BaseData<List<CardBean>>>() {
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
                public void onNext(BaseData<List<CardBean>> dataList) {
                    UiUtils.log("会员卡列表加载成功----");
                    // Only code 200 counts as success; for example, a first page with 10 items
                    // moves page from 1 to 2, so the next getMoreCardList asks for page 2.
                    if (200 == dataList.getCode()) {
                        if (dataList.getList() != null && dataList.getList().size() > 0) {
                            page++;
                        }
                        ((CardView) mvpView).getCardList(dataList.getList());
                    } else {
                        // The "" + concatenation turns a null message into the text "null" rather
                        // than passing null to showMgs.
                        mvpView.showMgs("" + dataList.getMsg());
                    }
                    mvpView.hideLoading();
                }
            });
        }
    }

    public void getMoreCardList(String started, String search) {
        if (mvpView != null) {
            mvpView.showLoading();
            // Uses page as the last successful load left it, without resetting it.
            addSubscription(apiStores.getCardList(started, page, search), new Subscriber<BaseData<List<CardBean>>>() {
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
                public void onNext(BaseData<List<CardBean>> dataList) {
                    UiUtils.log("会员卡列表加载成功----");
                    if (200 == dataList.getCode()) {
                        // A null or empty list still reaches the view, but page stays put.
                        if (dataList.getList() != null && dataList.getList().size() > 0) {
                            page++;
                        }
                        ((CardView) mvpView).getMoreCardList(dataList.getList());
                    } else {
                        mvpView.showMgs("" + dataList.getMsg());
                    }
                    mvpView.hideLoading();
                }
            });
        }
    }

    public void getUpShelCard(String status, String tid, int xjstatus) {
            mvpView.showLoading();
            // The "" + on the String tid turns null into the text "null".
            addSubscription(apiStores.getUpShelCard(status, "" + tid, xjstatus), new Subscriber<BaseData>() {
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
                public void onNext(BaseData dataList) {
                    UiUtils.log("会员卡列表加载成功----");
                    // Loading is hidden before the code is checked here, while the list loads hide
                    // it after notifying the view.
                    mvpView.hideLoading();
                    if (200 == dataList.getCode()) {
                        ((CardView) mvpView).getUpShelCard();
                    } else {
                        mvpView.showMgs("" + dataList.getMsg());
                    }
                }
            });
    }
}
