/*
 * Shows one coupon list in a pull-to-refresh RecyclerView, fetched page by page from the coupon
 * list endpoint with status 0, with a progress dialog covering each request. getData closes any
 * earlier dialog, opens a new one and posts page and status. The listener closes that dialog and,
 * on code 200, appends rows to been and advances page. Visibility, resume and pull-to-refresh
 * restart from page 1, and the scroll listener requests the next page at the bottom. initView must
 * build the adapter first, since onSuccess notifies it.
 */
package com.garlevik.ui.fragment.counpon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.counpon.WaitUpperListAdapter;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.CounponListBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class WaitUpperShelfCounpon extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_counpon)
    RecyclerView recyclerCounpon;
    Unbinder unbinder;
    private WaitUpperListAdapter waitUpperListAdapter;

    /**
     * True once the view exists. A visibility hint before onCreateView is ignored so that no reply
     * arrives while the adapter is still missing.
     */
    private boolean isCreateView = false;
    /**
     * Page for the next request, starting at 1. It grows only on a code 200 reply, so a failed
     * page is asked for again.
     */
    private int page = 1;
    /**
     * Null until the first getData. Both listener callbacks dismiss the dialog through it.
     */
    private AppUtils appUtils;
    /**
     * All rows loaded so far. This object is passed to the adapter in initView and is only cleared
     * or appended to.
     */
    private List<CounponListBean.ListBean> been = new ArrayList<>();
    private SyLinearLayoutManager layoutManager;
    /** Only the reply to the latest request is applied. */
    private final NetRequestUtil.LatestReply latest = new NetRequestUtil.LatestReply();

    public WaitUpperShelfCounpon() {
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
        // Resume also restarts at page 1, so a visibility hint at the same time sends a second
        // request.
        page = 1;
        been.clear();
        getData();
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
        View view = inflater.inflate(R.layout.fragment_wait_upper_shelf_counpon, container, false);
        unbinder = ButterKnife.bind(this, view);
        isCreateView = true;
        initView();
        return view;
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        waitUpperListAdapter = new WaitUpperListAdapter(getActivity(), been);
        layoutManager = new SyLinearLayoutManager(getActivity());
        recyclerCounpon.setLayoutManager(layoutManager);
        recyclerCounpon.setAdapter(waitUpperListAdapter);
        recyclerCounpon.addOnScrollListener(new OnRecyclerScrollListener());
    }

    public class OnRecyclerScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Last visible row position from the latest scroll, or 0 before any scroll.
         */
        int lastVisibleItem = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Requests more only when scrolling stops on the last row. With 12 rows and last
            // visible position 11, 11 + 1 == 12 calls getData, which also shows a new dialog.
            if (waitUpperListAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE
                    && (lastVisibleItem + 1 == waitUpperListAdapter.getItemCount())) {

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
        // A new AppUtils replaces the field on each call. onSuccess dismisses the dialog through
        // whichever instance was stored last, so the one of a request still open goes first.
        if (appUtils != null) {
            appUtils.dismissDialog();
        }
        appUtils = new AppUtils();
        appUtils.showProgressDialog(getActivity(), "正在加载");
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("page", page + ""));
        // Status 0 picks this list; the other coupon fragments send 1 and 2.
        values.add(new KeyValue("status", 0 + ""));
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.QUAN_LIST, values, latest.wrap(listener));
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {
            // A failed request closes the dialog and shows a network message. page and the rows
            // stay as they were, so the same page is asked for on the next load.
            appUtils.dismissDialog();
            AppUtils.showToast(getActivity(), "请检查网络");
        }

        @Override
        public void onSuccess(String result) {
            // The dialog closes before parsing. A code other than 200 leaves page and rows
            // unchanged and, unlike onFailure, shows no toast.
            appUtils.dismissDialog();
            CounponListBean listBean = JSON.parseObject(result, CounponListBean.class);
            if (listBean.getCode() == 200) {
                page++;
                been.addAll(listBean.getList());
                waitUpperListAdapter.notifyDataSetChanged();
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
        // Notifying right away empties the shown list before the first page arrives.
        waitUpperListAdapter.notifyDataSetChanged();
        page = 1;
        getData();
        // Runs as soon as the request is sent; from then on the progress dialog, not the spinner,
        // marks the wait.
        refreshLayout.setRefreshing(false);
    }
}
