/*
 * Lists open stores (status 1) with pull to refresh and lets the user switch the current store.
 * onCreateView requests the first page and then builds the list. The shared listener keeps reply
 * items whose status is 1, marks the store saved under "current" in Preferences as selected, moves
 * it to the end, and redraws. The adapter is given handler, and a message with what 1 starts a
 * store switch by broadcasting the chosen store id. page grows with each successful reply and is
 * reset to 1 by onRefresh.
 */
package com.garlevik.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.garlevik.adapter.StoreListAdapter;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.CurrentStoreBean;
import com.garlevik.entity.StoreListBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.ui.activity.StoreManagerActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.util.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

/**
 * A simple {@link Fragment} subclass listing open stores (status 1).
 */
public class OpenFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private SyLinearLayoutManager layoutManager;
    @BindView(R.id.auditing_recycler)
    RecyclerView auditingRecycler;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;

    private StoreListAdapter listAdapter;
    private List<StoreListBean.ListBean> listBeen = new ArrayList<>();
    private Context context;
    private int page = 1;
    /**
     * Parsed in initView from the "current" preference and compared by store id to mark the
     * selected row; the selection loop checks it for null.
     */
    private CurrentStoreBean.CurrentBean currentBean;
    private Preferences preferences;
    /**
     * Store id of the most recent switch request handled by handler.
     */
    private int sid;
    StoreManagerActivity mActivity;
    AppUtils utils = new AppUtils();


    public OpenFragment() {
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
        // getData runs before initView, but onSuccess uses listAdapter and currentBean, which
        // initView sets, so the reply must be handled only after initView has returned.
        context = getActivity();
        getData();
        initView();
        return view;
    }


    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        preferences = new Preferences(getActivity());
        // Reads the saved current store as JSON text and parses it into a CurrentBean.
        currentBean = JSON.parseObject(preferences.getStringConfig("current", null), CurrentStoreBean.CurrentBean.class);
        listAdapter = new StoreListAdapter(getActivity(), listBeen);
        // The adapter receives handler; messages it posts are processed by the switch logic below.
        listAdapter.setHandler(handler);
        listAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });
        layoutManager = new SyLinearLayoutManager(getActivity());
        auditingRecycler.setLayoutManager(layoutManager);
        auditingRecycler.setAdapter(listAdapter);
        auditingRecycler.addOnScrollListener(new OnRecyclerScrollListener());
    }

    // Switches the current store when the adapter posts message 1
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The store id is read from the message's data bundle under "storeIds" before the
            // switch on what, for every message.
            int storeIds = msg.getData().getInt("storeIds");
            switch (msg.what) {
                case 1:
                    utils.showProgressDialog(getActivity(), "正在切换店铺……");
                    sid = storeIds;
                    Intent intent = new Intent();
                    intent.putExtra("code", 1);
                    intent.putExtra("index", sid);
                    // The broadcast carries code 1 and the chosen id under index, sent with the
                    // action com.garlevik.receiver.MyReceiver.
                    intent.setAction("com.garlevik.receiver.MyReceiver");
                    getActivity().sendBroadcast(intent);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, as
            // Handler.Callback defines.
            return false;
        }
    });

    private void getData() {
        List<KeyValue> values = new ArrayList<>();
        // Sends status 1 and the current page, e.g. page=1 on the first load.
        values.add(new KeyValue("status", "1"));
        values.add(new KeyValue("page", page + ""));
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.STORE_LIST, values, listener);
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            StoreListBean listBean = JSON.parseObject(result, StoreListBean.class);
            if (listBean.getCode() == 200) {
                page++;
                for (int i = 0; i < listBean.getList().size(); i++) {
                    // The reply is filtered again here: items with any other status are dropped
                    // before they reach listBeen.
                    if (listBean.getList().get(i).getStatus() == 1) {
                        listBeen.add(listBean.getList().get(i));
                    }
                }
                // Mark the current store as selected and move it to the end
                for (int i = 0; i < listBeen.size(); i++) {
                    // Rows match the current store by store id; when no current store is saved, no
                    // row is marked.
                    if (currentBean != null && currentBean.getStoreid() == listBeen.get(i).getStoreid()) {
                        StoreListBean.ListBean listBean1 = listBeen.get(i);
                        listBean1.setSelect(true);
                        // Appending before removing index i keeps the same object in the list, so
                        // the marked row ends up last.
                        listBeen.add(listBean1);
                        listBeen.remove(i);
                    }
                }

                listAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Public; redraws the rows from listBeen without making a new request.
     */
    public void reloadList() {
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Clears the rows and shows the empty list at once, then reloads from page 1.
        listBeen.clear();
        listAdapter.notifyDataSetChanged();
        page = 1;
        getData();
        // The spinner is stopped as soon as the request is sent, not when the reply arrives.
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
            if (listAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem + 1 == listAdapter.getItemCount()) {
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        }
    }
}
