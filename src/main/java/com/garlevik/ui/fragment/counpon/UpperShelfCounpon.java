/*
 * Shows one coupon list in a pull-to-refresh RecyclerView, loaded page by page from the coupon
 * list endpoint with status 1. getData posts page and status, and the listener turns each reply
 * into rows appended to been, moving page forward. Visibility, resume and pull-to-refresh each
 * restart at page 1, and the scroll listener fetches the following page when the bottom row shows.
 * The adapter is created in initView from onCreateView and must exist before a reply lands,
 * because onSuccess notifies it.
 */
package com.garlevik.ui.fragment.counpon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.counpon.UpperListAdapter;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.CounponListBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class UpperShelfCounpon extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_counpon)
    RecyclerView recyclerCounpon;
    Unbinder unbinder;
    private UpperListAdapter upperListAdapter;

    /**
     * Becomes true once onCreateView has bound the views. Without it, a visibility hint arriving
     * before the view exists could start a request whose reply finds no adapter.
     */
    private boolean isCreateView = false;
    /**
     * Page number sent by the next getData, 1-based. Only a code 200 reply increments it, so a
     * failed page is retried on the next load.
     */
    private int page = 1;
    /** Only the reply to the latest request is applied. */
    private final NetRequestUtil.LatestReply latest = new NetRequestUtil.LatestReply();
    /**
     * Accumulated rows from every page loaded. The same object goes to the adapter in initView and
     * is changed only by clear and addAll.
     */
    private List<CounponListBean.ListBean> been = new ArrayList<>();
    private SyLinearLayoutManager layoutManager;

    public UpperShelfCounpon() {
        // Required empty public constructor
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView) {
            page = 1;
            been.clear();
            getData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume reloads from page 1 as well, so together with a visibility hint two requests may
        // be sent.
        page = 1;
        been.clear();
        getData();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     */
    public static UpperShelfCounpon newInstance(String param1, String param2) {
        UpperShelfCounpon fragment = new UpperShelfCounpon();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upper_shelf_counpon, container, false);
        unbinder = ButterKnife.bind(this, view);
        isCreateView = true;
        initView();
        return view;
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        upperListAdapter = new UpperListAdapter(getActivity(), been);
        layoutManager = new SyLinearLayoutManager(getActivity());
        recyclerCounpon.setLayoutManager(layoutManager);
        recyclerCounpon.setAdapter(upperListAdapter);
        recyclerCounpon.addOnScrollListener(new OnRecyclerScrollListener());
    }

    public class OnRecyclerScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Last visible row position, updated in onScrolled; it stays 0 before any scroll.
         */
        int lastVisibleItem = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Fires only when scrolling settles on the final row. For example, 8 rows with last
            // visible position 7 gives 7 + 1 == 8, so the next page is requested.
            if (upperListAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE
                    && (lastVisibleItem + 1 == upperListAdapter.getItemCount())) {

                getData();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        }
    }

    private void getData() {
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("page", page + ""));
        // Status 1 selects this list; the sibling coupon fragments send 2 and 0 with the same page
        // field.
        values.add(new KeyValue("status", 1 + ""));
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.QUAN_LIST, values, latest.wrap(listener));
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            CounponListBean listBean = JSON.parseObject(result, CounponListBean.class);
            // Logs the result code and list at error level under tag fx for every reply, before
            // the code is checked.
            Log.e("fx" ,"优惠券："+ listBean.getCode() + "    " + listBean.getList());
            // Code 200 increments page and appends the new rows after the existing ones. Other
            // codes change nothing but show the server's info text as a toast.
            if (listBean.getCode() == 200) {
                page++;
                been.addAll(listBean.getList());
                upperListAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(getActivity(), listBean.getInfo());
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        been.clear();
        // Clearing and notifying first blanks the list before page 1 returns.
        upperListAdapter.notifyDataSetChanged();
        page = 1;
        getData();
        // Called straight after the request is sent, so the spinner hides before the reply
        // arrives.
        refreshLayout.setRefreshing(false);
    }
}
