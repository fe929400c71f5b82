/*
 * Requests a shop's role permission list, or saves a role's settings, through apiStores and
 * reports the results to the attached AddRoleView. Each call shows the loading indicator, builds a
 * Subscriber and hands it to addSubscription together with the request. onNext or onError hides
 * the indicator, and onComplete does nothing. The two list requests share the same handling, and
 * both deliver to getRoleList.
 */
package com.garlevik.ui.activity.role;

import com.garlevik.mvp.base.BaseData;
import com.garlevik.mvp.base.presenter.BasePresenter;
import com.garlevik.util.UiUtils;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AddRolePresenter extends BasePresenter<AddRoleView> {

    /**
     * The view is attached here, so mvpView is set before any request method runs.
     */
    public AddRolePresenter(AddRoleView retrunBalaceView) {
        attachView(retrunBalaceView);
    }

    public void getRoleList(String shopId) {
        mvpView.showLoading();
        Subscriber subscriber = new Subscriber<AddRoleBean>() {
            @Override
            public void onComplete() {


            }

            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onError(Throwable e) {
                mvpView.hideLoading();
                // Network and service failures end here, with the loader hidden and one fixed
                // message shown.
                mvpView.showMgs("网络出错或服务异常！");
            }

            @Override
            public void onNext(AddRoleBean bean) {
                UiUtils.log("获取权限管理成功----");
                mvpView.hideLoading();
                // Only a code of 200 with a non-empty data list reaches the view. Any other reply
                // just hides the loading indicator and shows nothing.
                if (200 == bean.getCode() && null != bean.getData() && bean.getData().size() > 0) {
                    mvpView.getRoleList(bean.getData());
                }
            }
        };
        addSubscription(apiStores.getRoleList(shopId), subscriber);
    }

    //编辑角色
    public void getEditRoleList(String shopId, String roleName) {
        mvpView.showLoading();
        Subscriber subscriber = new Subscriber<AddRoleBean>() {
            @Override
            public void onComplete() {


            }

            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onError(Throwable e) {
                mvpView.hideLoading();
                mvpView.showMgs("网络出错或服务异常！");
            }

            @Override
            public void onNext(AddRoleBean bean) {
                UiUtils.log("获取权限管理成功----");
                mvpView.hideLoading();
                if (200 == bean.getCode() && null != bean.getData() && bean.getData().size() > 0) {
                    mvpView.getRoleList(bean.getData());
                }
            }
        };
        // Both list requests end in mvpView.getRoleList, so the view cannot tell which one
        // answered.
        addSubscription(apiStores.getEditRoleList(shopId, roleName), subscriber);
    }



    /**
     * Sends the role settings. Success means code 200 alone, with no check on any data.
     */
    public void addRoleList(String editId, String rolefunction, String jdfunction, Integer[] shopids, String shophuid, String dhfuctio) {
        mvpView.showLoading();
        Subscriber subscriber = new Subscriber<BaseData>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                mvpView.hideLoading();
                mvpView.showMgs("网络出错或服务异常！");
            }

            @Override
            public void onNext(BaseData baseData) {
                UiUtils.log("保存权限管理成功----" + baseData.getCode());
                mvpView.hideLoading();
                if (200 == baseData.getCode()) {
                    mvpView.addRoleList();
                } else {
                    // Any other code shows the server's msg. Because of the empty-string prefix, a
                    // null msg prints as the text null.
                    mvpView.showMgs("" + baseData.getMsg());
                }

            }


            @Override
            public void onSubscribe(Subscription s) {
                UiUtils.log("保存权限管理失败----"+s.toString());
            }


        };
        addSubscription(apiStores.addRoleList(editId,rolefunction, jdfunction, shopids, shophuid, dhfuctio), subscriber);
    }

}
