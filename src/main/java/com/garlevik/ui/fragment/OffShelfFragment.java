/*
 * Shows a paged list of cards requested with status 2, loading more as the user scrolls to the
 * end. A load from page 1 is started on resume, when the tab becomes visible after the view
 * exists, and on pull to refresh, and each of these clears listBeen and resets page first. getData
 * posts the page and status, and the shared listener appends the reply to listBeen, which the
 * adapter displays, then advances page. The scroll listener calls getData again when scrolling
 * stops on the last item, so page names the next page to fetch.
 */
package com.garlevik.ui.fragment;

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
import com.garlevik.adapter.OffCardListAdapter;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.CardListBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

/**
 * A simple {@link Fragment} subclass listing cards with status 2.
 */
public class OffShelfFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private SyLinearLayoutManager layoutManager;
    @BindView(R.id.auditing_recycler)
    RecyclerView auditingRecycler;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;

    private OffCardListAdapter listAdapter;
    /**
     * Set at the end of onCreateView; setUserVisibleHint checks it so a visibility change before
     * the views exist starts no load.
     */
    private boolean isCreateView = false;
    private AppUtils appUtils = new AppUtils();
    private List<CardListBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Next page to request; starts at 1 and rises by one for each reply with code 200.
     */
    private int page = 1;
    /** Only the reply to the latest request is applied. */
    private final NetRequestUtil.LatestReply latest = new NetRequestUtil.LatestReply();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when shown and the view already exists; an earlier call does nothing and the
        // first load then comes from onResume.
        if (isVisibleToUser && isCreateView) {
            listBeen.clear();
            page = 1;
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
        // Reloads from page 1 on each resume. Together with setUserVisibleHint, this can issue two
        // requests when the tab is shown; only the later one's reply is applied.
        listBeen.clear();
        page = 1;
        getData();
    }

    public OffShelfFragment() {
        // Required empty public constructor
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_open, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        isCreateView = true;
        return view;
    }

    private void initView() {

        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        layoutManager = new SyLinearLayoutManager(getActivity());
        listAdapter = new OffCardListAdapter(getContext(), listBeen,2);
        listAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });
        auditingRecycler.setLayoutManager(layoutManager);
        auditingRecycler.setAdapter(listAdapter);
        // Drives paging: more data is requested when scrolling stops at the end of the list.
        auditingRecycler.addOnScrollListener(new OffShelfFragment.OnRecyclerScrollListener());

    }

    private void getData() {
        // Dismissed in onSuccess or onFailure; the dialog of a request still open goes first.
        appUtils.dismissDialog();
        appUtils.showProgressDialog(getActivity(), "正在加载");
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("page", page + ""));
        // Status 2 selects which cards the server returns for this list.
        values.add(new KeyValue("status", "2"));
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.CARD_LIST, values, latest.wrap(listener));

    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            appUtils.dismissDialog();
            CardListBean listBean = JSON.parseObject(result, CardListBean.class);
            // Only code 200 appends and advances page; any other code leaves list and page
            // unchanged, so the same page is requested next time.
            if (listBean.getCode() == 200) {
                // For example, after page 1 succeeds page becomes 2, which the next scroll load
                // sends.
                page++;
                listBeen.addAll(listBean.getList());
                listAdapter.notifyDataSetChanged();

            }

        }

        @Override
        public void onFailure() {
            appUtils.dismissDialog();
            AppUtils.showToast(getActivity(), "请检查网络");
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        listBeen.clear();
        // The adapter is told of the emptied list at once, before the new request returns.
        listAdapter.notifyDataSetChanged();
        page = 1;
        getData();
        // The refresh spinner is stopped right after the request is sent; progress is shown by the
        // dialog opened in getData instead.
        refreshLayout.setRefreshing(false);

    }

    public class OnRecyclerScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Adapter position of the last visible row, updated on each scroll event.
         */
        int lastVisibleItem = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Load the next page once scrolling stops on the last item
            if (listAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem + 1 == listAdapter.getItemCount()) {
                // For example, with 20 items loaded and position 19 visible when scrolling stops,
                // 19 + 1 equals 20 and the current page value is requested.
                getData();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        }
    }

}
