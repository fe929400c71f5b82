/*
 * Loads members page by page for both member screens and reports back through MemberView. The page
 * field is shared by the two calls. getMerberList resets it to 1 before requesting, and
 * getMoreMerberList requests whatever page it currently holds. A page is counted as used only when
 * it returned at least one member: a first load with 10 items moves page to 2, and a later empty
 * result leaves it unchanged.
 */
package com.garlevik.ui.activity.member;

import com.garlevik.mvp.base.BaseData;
import com.garlevik.mvp.base.presenter.BasePresenter;
import com.garlevik.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MemberPresenter extends BasePresenter<MemberView> {
    /**
     * Next page to request. It only grows while results are non-empty and is reset by
     * getMerberList.
     */
    private int page = 1;

    public MemberPresenter(MemberView mvpView) {
        attachView(mvpView);
    }

    public void getMerberList(String token, String search) {
        // Only this call is guarded against a missing view; the callbacks below use mvpView
        // directly.
        if (mvpView != null)
            mvpView.showLoading();
        // Reset before the request, so a refresh always starts from the first page.
        page=1;
        addSubscription(apiStores.getMerberList(token,search,page), new Subscriber<BaseData<List<MemberBean>>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Subscription subscription) {

            }

            @Override
            public void onError(Throwable e) {
                // Network or service errors end loading and show a fixed message without touching
                // the page number.
                mvpView.hideLoading();
                mvpView.showMgs("网络出错或服务异常！");

            }

            @Override
            public void onNext(BaseData<List<MemberBean>> listBaseData) {
                UiUtils.log("会员列表加载成功----");
                mvpView.hideLoading();
                if (200 == listBaseData.getCode()) {
                    if (listBaseData.getList() != null && listBaseData.getList().size() > 0) {
                       // Advancing only on a non-empty page stops load-more from skipping past the
                       // end of the data.
                       page++;
                    }

                    // A null list becomes an empty one, so the view's size check sees zero and
                    // shows its placeholder.
                    mvpView.getMerberList(listBaseData.getList() != null ? listBaseData.getList() : new ArrayList<MemberBean>());

                } else {

                    // Appending "" turns a null message into the text "null" rather than passing
                    // null on.
                    mvpView.showMgs(listBaseData.getMsg() + "");
                }

            }
        });
    }

    public void getMoreMerberList(String token, String search) {
        if (mvpView != null)
            mvpView.showLoading();


        // No reset here, so this fetches the page left by the last successful non-empty load.
        addSubscription(apiStores.getMerberList(token,search,page), new Subscriber<BaseData<List<MemberBean>>>() {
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
            public void onNext(BaseData<List<MemberBean>> listBaseData) {
                UiUtils.log("会员列表加载成功----");
                mvpView.hideLoading();
                if (200 == listBaseData.getCode()) {
                    if (listBaseData.getList() != null && listBaseData.getList().size() > 0) {
                        page++;
                    }

                    // Handed on as returned, without the null-to-empty replacement used on the
                    // first-page path.
                    mvpView.getMoreMerberList(listBaseData.getList());

                } else {

                    mvpView.showMgs(listBaseData.getMsg() + "");
                }

            }
        });
    }
}
