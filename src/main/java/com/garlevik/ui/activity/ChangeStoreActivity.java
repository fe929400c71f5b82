/*
 * Shows a list of stores the user can switch to, and starts the switch. onCreate sends one request
 * for a page of stores, builds the list view and wires the back button. The response callback
 * keeps only stores with status 1, flags the one that matches the current store saved in
 * preferences, and refreshes the adapter. The adapter is given a Handler, and a message with what
 * equal to 1 starts the switch: it shows a progress dialog and sends a broadcast carrying the
 * chosen store id. listBeen is shared between the adapter and the response callback, so it is
 * changed in place.
 */
package com.garlevik.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.ChangeStoreAdapter;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.CurrentStoreBean;
import com.garlevik.entity.StoreListBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.util.AppUtils;
import com.garlevik.util.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class ChangeStoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.auditing_recycler)
    RecyclerView auditingRecycler;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.tvRightCancel)
    TextView tvRightCancel;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    private Preferences preferences;
    private CurrentStoreBean.CurrentBean currentBean;

    private Context context;
    private SyLinearLayoutManager layoutManager;
    private ChangeStoreAdapter listAdapter;
    AppUtils utils = new AppUtils();
    /**
     * This same list instance is handed to the adapter, so adding to it and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<StoreListBean.ListBean> listBeen = new ArrayList<>();
    /**
     * One-based page number sent with each store request. It is incremented only after a reply
     * with code 200, so the first request asks for page "1" and any later request would ask for
     * "2".
     */
    private int page = 1;
    /**
     * The store id last chosen through the handler, sent as the broadcast's index extra.
     */
    private int sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_store);
        ButterKnife.bind(this);
        context = ChangeStoreActivity.this;
        // getData runs before initView, yet its response callback relies on currentBean and
        // listAdapter, which are both assigned in initView.
        getData();
        initView();
        listener();
    }

    private void listener() {
        llLeftGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        tvCenterTitle.setText("切换店铺");
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        preferences = new Preferences(this);
        // The current store is read as JSON from the preference key "current". Its storeid is
        // later compared with each listed store to mark the selected row.
        currentBean = JSON.parseObject(preferences.getStringConfig("current", null),
                CurrentStoreBean.CurrentBean.class);
        listAdapter = new ChangeStoreAdapter(context, listBeen);
        // Lets the adapter post messages to the handler below, which acts only on what equal to 1.
        listAdapter.setHandler(handler);
        listAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int pos) {

            }

            @Override
            public void onLongClick(int pos) {

            }
        });
        layoutManager = new SyLinearLayoutManager(context);
        auditingRecycler.setLayoutManager(layoutManager);
        auditingRecycler.setAdapter(listAdapter);
        auditingRecycler.addOnScrollListener(new OnRecyclerScrollListener());
    }

    /**
     * Builds the form parameters status=1 and the current page, and posts them to the store-list
     * endpoint. The reply is handled by listener.
     */
    private void getData() {
        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("status", "1"));
        params.add(new KeyValue("page", page + ""));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.STORE_LIST,
                params, listener);
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            // Rows are added only when the parsed code is 200. Any other code leaves both the list
            // and page unchanged.
            StoreListBean bean = JSON.parseObject(result, StoreListBean.class);
            if (bean.getCode() == 200) {
                page++;
                // Appends instead of replacing, so a later page would extend the rows already
                // shown. Stores whose status is not 1 are dropped.
                for (int i = 0; i < bean.getList().size(); i++) {
                    if (bean.getList().get(i).getStatus() == 1) {
                        listBeen.add(bean.getList().get(i));
                    }
                }
                // Scans the whole accumulated list, so rows from earlier pages are checked again.
                // Every row whose store id matches the current store gets select set to true, and
                // rows without a match keep whatever flag they had.
                for (int i = 0; i < listBeen.size(); i++) {
                    if (currentBean.getStoreid() == listBeen.get(i).getStoreid()) {
                        StoreListBean.ListBean listBean1 = listBeen.get(i);
                        listBean1.setSelect(true);
                        // Removing and then reinserting at the same index puts the same object
                        // back, so the list's order and size stay unchanged.
                        listBeen.remove(i);
                        listBeen.add(i, listBean1);
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure() {

        }
    };
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            // A bundle without storeIds yields 0.
            int storeIds = bundle.getInt("storeIds");
            if (msg.what == 1) {
                utils.showProgressDialog(ChangeStoreActivity.this, "正在切换店铺……");
                sid = storeIds;
                Intent intent = new Intent();
                intent.putExtra("code", 1);
                intent.putExtra("index", sid);
                // The receiver is chosen by this action string, and it gets code 1 with the store
                // id as index.
                intent.setAction("com.garlevik.receiver.MyReceiver");
                sendBroadcast(intent);
            }
            // Returning false leaves the message unconsumed, so the Handler's own handleMessage
            // also runs.
            return false;
        }
    });

    @Override
    public void onRefresh() {

    }

    /**
     * Records the last visible position while scrolling. When scrolling stops, it checks whether
     * that position is the final adapter item.
     */
    public class OnRecyclerScrollListener extends RecyclerView.OnScrollListener {
        int lastVisibleItem = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (listAdapter != null) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == listAdapter.getItemCount()) {
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Updated on every scroll step, so the idle check compares against the latest
            // position. For example, with 10 items, position 9 satisfies lastVisibleItem + 1 ==
            // 10.
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();//获取最后一个展示位置
        }
    }
}
