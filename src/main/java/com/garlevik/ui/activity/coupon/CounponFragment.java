/*
 * Shows one tab of coupons, filtered by the int "status" read from the fragment's arguments, and
 * lets the user open, list or delist entries. initView reads the status and a stored token, wires
 * the adapter and the pull-to-refresh and load-more listeners to presenter calls, and asks for the
 * first page. Results come back through the CouponView callbacks, which replace or append the
 * adapter's rows. A receiver is registered in initView and removed in onDestroyView. It reloads
 * the list whenever any tab broadcasts that a coupon's status changed.
 */
package com.garlevik.ui.activity.coupon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garlevik.R;
import com.garlevik.mvp.base.MvpFragment;
import com.garlevik.util.Preferences;
import com.garlevik.util.UiUtils;

import java.util.List;

public class CounponFragment extends MvpFragment<CouponPresenter> implements CouponView, CouponAdapter.OnItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleInfo)
    TextView titleInfo;
    @BindView(R.id.defulLayout)
    RelativeLayout defulLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so bound views are
     * valid only between those two calls.
     */
    Unbinder unbinder;
    private CouponAdapter adapter;
    /**
     * Stays 0 when the arguments carry no "status" key. Every list request sends it, so each tab
     * asks only for its own group.
     */
    private int status = 0;
    /**
     * Stays empty until initView reads it from Preferences. Every presenter call passes it.
     */
    private String token = "";
    @Override
    protected int getContentResId() {
        return R.layout.fragment_card;
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMgs(String msg) {

    }

    public CounponFragment() {
        // Required empty public constructor
    }

    /**
     * initView reads only the "status" key, so an instance built here, with just param1 and
     * param2, runs with status 0.
     */
    public static CounponFragment newInstance(String param1, String param2) {
        CounponFragment fragment = new CounponFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a tab without the key behaves like the
            // first tab.
            status = bundle.getInt("status");
        }
        UiUtils.log("获取   " + status);


        // Every tab instance registers for this action. One broadcast, such as the one getUpCoupon
        // sends, reloads the first page of every tab whose view currently exists.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garlevik.couponupdta");
        getActivity().registerReceiver(mBroadcastReceiver, filter);
        titleInfo.setText("暂无数据");
        // Read once each time the view is created. A token stored later is not seen until the view
        // is rebuilt.
        token = new Preferences(getActivity()).getStringConfig("token", "");
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouponAdapter(getActivity());
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the spinner after a fixed one second, independent of when the request below
                // answers.
                refreshLayout.finishRefresh(1000);
                mvpPresenter.getCouponList(token, status);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Whatever arrives goes to getMoreCouponList, which appends it rather than
                // replacing the list.
                mvpPresenter.getMoreCouponList(token, status);
            }
        });

        // Initial load of the first page for this tab's status.
        mvpPresenter.getCouponList(token, status);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView. Without it, a later broadcast would reach a
        // fragment whose views unbind has just set to null.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        unbinder.unbind();
    }

    /**
     * Handles only the coupon-update action and reloads this tab's first page with the current
     * token and status.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.garlevik.couponupdta":
                    mvpPresenter.getCouponList(token, status);
                    break;
            }
        }
    };

    @Override
    public void onItemClickListener(CouponBean itemBean) {
        // Only status 0 coupons open the editor; clicks on other statuses do nothing. The id is
        // sent as a string extra "quanId".
        if (itemBean.getStatus() == 0) {
            Intent intent = new Intent(getActivity(), EditCouponActivity.class);
            intent.putExtra("quanId", itemBean.getId() + "");
            startActivity(intent);
        }
    }

    @Override
    public void onUpCoupoClickListener(CouponBean itemBean) {
        // Status 0 requests change 1 and status 1 requests change 2. Status 2 sends nothing, and
        // the adapter hides that button anyway.
        if (itemBean.getStatus() == 0) {
            mvpPresenter.getUpCoupon(token, itemBean.getId() + "", 1);
        } else if (1 == itemBean.getStatus()) {
            mvpPresenter.getUpCoupon(token, itemBean.getId() + "", 2);
        }
    }

    @Override
    public void getCouponList(List<CouponBean> result) {
        // An empty first page shows the placeholder and hides the refresh layout. Pull-to-refresh
        // is then out of reach until a broadcast reload returns rows.
        if (result.size() > 0) {
            defulLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // false clears the old rows, so a refresh never duplicates entries.
            adapter.setData(result, false);
        } else {
            defulLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMoreCouponList(List<CouponBean> result) {
        // An empty further page leaves the list as it is.
        if (result.size() > 0) {
            adapter.setData(result, true);
        }
    }

    @Override
    public void getUpCoupon() {
        // Sent after a status change so every open tab reloads. For example, listing a status 0
        // coupon refreshes both the tab it left and the tab that now shows it.
        Intent intent = new Intent();
        intent.setAction("com.garlevik.couponupdta");
        getActivity().sendBroadcast(intent);
    }
}
