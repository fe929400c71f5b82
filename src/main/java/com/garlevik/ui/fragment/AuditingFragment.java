/*
 * Shows a pull-to-refresh, paged list of stores fetched from the store-list endpoint with status
 * "0", keeping only entries whose own status is not 1. onCreateView issues the first request and
 * then builds the RecyclerView and adapter in initView; the response listener appends to the
 * shared list, advances the page counter and notifies the adapter. Refreshing clears the list,
 * resets the page to 1 and requests again. The adapter also receives a Handler, through which a
 * message with what 1 shows a progress dialog and broadcasts the chosen store id.
 */
package com.garlevik.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.garlevik.adapter.AuditingStoreListAdapter;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.StoreListBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class AuditingFragment extends Fragment  implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.auditing_recycler)
    RecyclerView   auditingRecycler;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;
    Unbinder viewUnbinder;
    /**
     * Backing list handed to the adapter by reference, so onSuccess appending to it and onRefresh
     * clearing it only take effect on screen after notifyDataSetChanged.
     */
    private List<StoreListBean.ListBean> listBeen = new ArrayList<>();
    private AuditingStoreListAdapter listAdapter;
    private SyLinearLayoutManager layoutManager;
    private String sid;
    private Context context;
    /**
     * Next page to request. It starts at 1, rises only on a code-200 response and is reset to 1 on
     * refresh, so after two successful loads it is 3.
     */
    private int page = 1;
    AppUtils utils = new AppUtils();
    private Map<String, String> map = new HashMap<>();
    /**
     * Passed to the adapter in initView. It returns false, and only what 1 acts; any other message
     * is ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Read before the switch, so every message must carry a bundle with "storeIds", which
            // may be absent and yield null.
            String storeIds = msg.getData().getString("storeIds");
            switch (msg.what) {
                case 1:
                    utils.showProgressDialog(getActivity(), "正在切换店铺……");
                    // Keeps the last store id switched to, which is also sent as the "index"
                    // extra.
                    sid = storeIds;
                    Intent intent = new Intent();
                    intent.putExtra("code", 1);
                    intent.putExtra("index", sid);
                    // The broadcast carries code 1 and the store id as "index" and goes out
                    // through the host activity, so this requires the fragment to be attached.
                    intent.setAction("com.garlevik.receiver.MyReceiver");
                    getActivity().sendBroadcast(intent);
                    break;
            }
            return false;
        }
    });
    public AuditingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_auditing, container, false);
        // Kept so onDestroyView can release the bound views.
        viewUnbinder = ButterKnife.bind(this, view);
        // The request goes out before initView, but its callback dereferences listAdapter, which
        // only initView assigns.
        getData();
        initView();
        return view;
    }
    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        listAdapter = new AuditingStoreListAdapter(getContext(), listBeen);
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
    private void getData(){
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("status","0"));
        values.add(new KeyValue("page",page+""));
        // The page number travels as a string form parameter together with the fixed status "0".
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.STORE_LIST, values,listener);
    }
    NetRequestUtil.OnAuthSuccessListener listener =new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            StoreListBean listBean = JSON.parseObject(result, StoreListBean.class);
            // Any code other than 200 changes nothing and shows no message.
            if (listBean.getCode()==200){
                // The page advances before filtering, so a page whose entries are all dropped
                // still counts as loaded.
                page++;
                for (int i = 0; i < listBean.getList().size(); i++) {
                   // Entries with status 1 are skipped; a page with statuses 0, 1 and 2 appends
                   // two items.
                   if (listBean.getList().get(i).getStatus()!=1){
                       listBeen.add(listBean.getList().get(i));
                   }
                }

                listAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure() {

        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();

    }
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
    @Override
    public void onRefresh() {
        // The list is emptied and the adapter told before the new request, so the old rows vanish
        // at once.
        listBeen.clear();
        listAdapter.notifyDataSetChanged();
        page = 1;
        getData();
        // The spinner is stopped right after the request is issued, not when its response arrives.
        refreshLayout.setRefreshing(false);
    }
    public class  OnRecyclerScrollListener extends RecyclerView.OnScrollListener{
        /**
         * Last fully or partly visible adapter position, refreshed on every scroll event.
         */
        int lastVisibleItem = 0;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // True when scrolling stops with the final row showing; with 10 items this needs
            // lastVisibleItem to be 9.
            if (listAdapter!=null&&newState == RecyclerView.SCROLL_STATE_IDLE&&lastVisibleItem + 1 ==listAdapter.getItemCount()) {

            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);

            // Uses the SyLinearLayoutManager assigned in initView, which must run before any
            // scrolling.
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        }
    }
}
