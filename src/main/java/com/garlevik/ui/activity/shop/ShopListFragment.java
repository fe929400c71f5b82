/*
 * Shows the user's shops in a pull-to-refresh list, with an empty-state layout when no shops come
 * back, and handles opening and sharing a shop. initView reads the login token and wires up the
 * adapter and the refresh and load-more listeners. onResume reads the status filter from the
 * arguments and asks the presenter for the first page. The presenter answers through getShopList,
 * which replaces the adapter data, getMoreShopList, which appends to it, and getAddShare, which
 * starts a WeChat share. Row taps open ShopDetailActivity or CreateShopActivity depending on the
 * shop's status text.
 */
package com.garlevik.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garlevik.R;
import com.garlevik.mvp.base.MvpFragment;
import com.garlevik.ui.activity.shop.shopDetail.ShopDetailActivity;
import com.garlevik.util.Preferences;
import com.garlevik.util.UiUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 我的店铺
 */
public class ShopListFragment extends MvpFragment<ShopListPresenter> implements ShopListView, StoreListAdapter.OnItemClickListener {


    /**
     * Filled by ButterKnife in onCreateView and nulled again by the unbind call in onDestroyView.
     */
    @BindView(R.id.swipe_target)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleInfo)
    TextView titleInfo;
    /**
     * Empty-state layout, shown instead of refreshLayout when a first-page load returns no shops.
     */
    @BindView(R.id.defulLayout)
    RelativeLayout defulLayout;
    private StoreListAdapter storeListAdapter;
    private Intent intent;
    /**
     * Status filter sent with every list request; it is set from the "status" argument in
     * onResume.
     */
    private String status = "";
    /**
     * Login token read from Preferences in initView, with "" as the default when none is stored.
     */
    private String token = "";
    /**
     * The share target chosen by shareHtml: WechatMoments or Wechat.
     */
    private Platform platform;


    /**
     * 店铺列表状态
     */
    public static ShopListFragment newInstance(String param1, String param2) {
        ShopListFragment fragment = new ShopListFragment();

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the bundle lacks a "status" key, getString returns null and the concatenation turns
        // it into the text "null".
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = "" + bundle.getString("status");
        }
        UiUtils.log("获取   " + status);
        // Reloads the first page on every resume, so coming back from the detail or create screen
        // shows fresh data.
        mvpPresenter.getShopList(token, status);

    }

    @Override
    protected ShopListPresenter createPresenter() {
        return new ShopListPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_open;
    }

    @Override
    protected void initView(View view) {
        titleInfo.setText("暂无店铺信息");
        Preferences preferences = new Preferences(getActivity());
        token = preferences.getStringConfig("token", "");
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        storeListAdapter = new StoreListAdapter(getActivity());
        listView.setAdapter(storeListAdapter);
        storeListAdapter.setOnItemClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            /**
             * 下拉的时候调用
             */
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1000 ms whatever the request's outcome; the
                // request itself resets the presenter to page 1.
                refreshLayout.finishRefresh(1000);
                mvpPresenter.getShopList(token, status);

            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                refreshLayout.finishLoadMore(1000);
                // Loads the page the presenter is currently counting at, which rises by one after
                // each non-empty response.
                mvpPresenter.getMoreShopList(token, status);


            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can null the four bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void getShopList(List<ShopBean> data) {
        // Toggles between the list and the empty state, so exactly one of the two is visible after
        // each first-page load.
        if (data.size() > 0) {
            defulLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            defulLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        // false replaces the existing rows, as needed after a refresh or resume.
        storeListAdapter.setData(data, false);
    }

    @Override
    public void getMoreShopList(List<ShopBean> data) {
        // true appends the page below the rows already shown.
        storeListAdapter.setData(data, true);
    }

    @Override
    public void getAddShare(ShareBean bean, int code) {

        // code is the share type passed back by the presenter: 2 (the link option) becomes a
        // "Wechat" share with the large image; any other value becomes "Wechat_core" with no image
        // argument.
        if (2 == code) {
            shareHtml("Wechat", bean.getTitle(), bean.getDesc(), bean.getInfo(), bean.getImg().getBig());
        } else {
            shareHtml("Wechat_core", bean.getTitle(), bean.getDesc(), bean.getInfo(), "");
        }


    }


    /**
     * "Wechat_core" shares to WechatMoments with share type 2 and uses info as the image URL;
     * "Wechat" shares to Wechat with share type 11, setting a URL, the image, a mini-program user
     * name and info as the path.
     */
    public void shareHtml(String code, String title, String content, String info, String img) {

        Platform.ShareParams sp = new Platform.ShareParams();


        if (code.equals("Wechat_core")) {
            sp.setImageUrl(info);
            sp.setShareType(2);
            sp.setTitle(title + "");
            sp.setText(content + "");
            platform = ShareSDK.getPlatform(WechatMoments.NAME);
        } else if (code.equals("Wechat")) {
            sp.setShareType(11);
            sp.setUrl("http://www.shop.example");
            sp.setTitle(title + "");
            sp.setText(content + "");
            sp.setImageUrl(img);
            sp.setWxUserName("YOUR_WX_MINIPROGRAM_ID");
            sp.setWxPath(info + "");
            platform = ShareSDK.getPlatform(Wechat.NAME);
        }

        // The listener only logs the result; nothing is shown to the user on success, failure or
        // cancel.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                System.out.println("-----------平台成功-------");
                Log.e("fx", "平台成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("fx", "平台失败" + throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                System.out.println("-----------平台取消-------");
                System.out.println("-----------平台取消-------");

            }
        });

        //分享操作
        platform.share(sp);

    }


    @Override
    public void onItemClickListener(final ShopBean bean) {
        // Shops whose status is "营业中" open the detail screen; all other shops reopen the create
        // screen for editing.
        UiUtils.log("item==----" + bean.getStatus());
        //进入大店铺详情
        if ("营业中".equals(bean.getStatus())) {
            intent = new Intent(getActivity(), ShopDetailActivity.class);
            // shopId is passed as getStoreid returns it, while the create screen's "sid" below is
            // converted to a String.
            intent.putExtra("shopId", bean.getStoreid());
            getActivity().startActivity(intent);
        } else {
            intent = new Intent(getActivity(), CreateShopActivity.class);
            intent.putExtra("sid", bean.getStoreid() + "");
            if ("待审核".equals(bean.getStatus())) {
                // activityType is 1 for shops with status "待审核" and 2 for any other status that is
                // not "营业中".
                intent.putExtra("activityType", 1);
            } else {
                intent.putExtra("activityType", 2);
            }

            getActivity().startActivity(intent);
        }
    }


    /**
     * The presenter's loading and message callbacks have empty bodies here, so error messages such
     * as failed network calls are not shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMgs(String msg) {

    }

    @Override
    public void onItemShareClickListener(final ShopBean bean) {

        // Button ids in the share dialog map to presenter share types: whectP asks for type 1,
        // whect for type 2. The reply comes back through getAddShare.
        showShare(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.whectP:
                        //分享图片
                        mvpPresenter.getAddShare(token, 1, bean.getStoreid());

                        break;
                    case R.id.whect:
                        //分享连接
                        mvpPresenter.getAddShare(token, 2, bean.getStoreid());
                        break;
                }
            }
        });
    }
}
