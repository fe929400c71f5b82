/*
 * Shows one coupon list in a pull-to-refresh RecyclerView, fetched page by page from the coupon
 * list endpoint with status 2. getData sends the current page and status, and the listener parses
 * each reply, appends its rows to been and advances page. Becoming visible, resuming and pulling
 * to refresh all restart from page 1, while the scroll listener asks for the next page once the
 * last row is in view. initView must have built the adapter before any reply arrives, since
 * onSuccess notifies it.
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
import com.garlevik.adapter.counpon.OffListAdapter;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.CounponListBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class OffShelfCounpon extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_counpon)
    RecyclerView recyclerCounpon;
    Unbinder unbinder;
    private OffListAdapter offListAdapter;

    /**
     * Set once the view is inflated and bound. A pager can report visibility before onCreateView,
     * and a reply would then reach onSuccess with no adapter to notify, so setUserVisibleHint
     * waits for this flag.
     */
    private boolean isCreateView = false;
    /**
     * Next page to request, starting at 1. Only a reply with code 200 advances it, so a page that
     * failed is requested again by the next load.
     */
    private int page = 1;
    /**
     * Rows loaded so far over all pages. This object is handed to the adapter in initView and is
     * only cleared or appended in place, never reassigned.
     */
    private List<CounponListBean.ListBean> been = new ArrayList<>();
    private SyLinearLayoutManager layoutManager;
    /** Only the reply to the latest request is applied. */
    private final NetRequestUtil.LatestReply latest = new NetRequestUtil.LatestReply();

    public OffShelfCounpon() {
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
        // Each resume also reloads from page 1, so if setUserVisibleHint fires as well, two
        // requests go out.
        page = 1;
        been.clear();
        getData();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     */
    public static OffShelfCounpon newInstance(String param1, String param2) {
        OffShelfCounpon fragment = new OffShelfCounpon();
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
        View view = inflater.inflate(R.layout.fragment_off_shelf_counpon, container, false);
        unbinder = ButterKnife.bind(this, view);
        isCreateView = true;
        initView();
        return view;
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        offListAdapter = new OffListAdapter(getActivity(), been);
        layoutManager = new SyLinearLayoutManager(getActivity());
        recyclerCounpon.setLayoutManager(layoutManager);
        recyclerCounpon.setAdapter(offListAdapter);
        recyclerCounpon.addOnScrollListener(new OnRecyclerScrollListener());
    }

    public class OnRecyclerScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Position of the last row in view, refreshed on each scroll; it is 0 until the first
         * scroll.
         */
        int lastVisibleItem = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more only when scrolling stops with the final row in view. With 10 rows and
            // last visible position 9, 9 + 1 == 10 triggers getData.
            if (offListAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE
                    && (lastVisibleItem + 1 == offListAdapter.getItemCount())) {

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
        // Both values go as strings. Status 2 picks this list, where the other coupon fragments
        // send 1 and 0.
        values.add(new KeyValue("page", page + ""));
        values.add(new KeyValue("status", 2 + ""));
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.QUAN_LIST, values, latest.wrap(listener));
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            // On code 200 the page counter advances and the new rows go after those already shown.
            // Any other code leaves list and page unchanged and toasts the server's info text.
            CounponListBean listBean = JSON.parseObject(result, CounponListBean.class);
            if (listBean.getCode() == 200) {
                page++;
                been.addAll(listBean.getList());
                offListAdapter.notifyDataSetChanged();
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
        // Notifying at once empties the shown list before the first page comes back.
        offListAdapter.notifyDataSetChanged();
        page = 1;
        getData();
        // This runs right after the request is issued, so the spinner stops without waiting for
        // the reply.
        refreshLayout.setRefreshing(false);
    }
}
