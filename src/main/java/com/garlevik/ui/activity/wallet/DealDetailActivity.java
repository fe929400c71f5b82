/*
 * Shows the user's balance transactions in a RecyclerView. getData posts the page number to the
 * balance-trade endpoint. On code 200 the listener appends the returned rows to listBeen and tells
 * the adapter to redraw. listBeen is the same list instance that initView hands to
 * DealDetailAdapter, so adding to it changes what is displayed. onSuccess uses detailAdapter,
 * which initView assigns, so a reply is handled correctly only after initView has run.
 */
package com.garlevik.ui.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.DealDetailAdapter;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.DealDetailBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class DealDetailActivity extends BaseActivity {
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
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.deal_recycler)
    RecyclerView dealRecycler;
    private Context context;
    private DealDetailAdapter detailAdapter;
    /**
     * Backing list shared with the adapter; it must be mutated in place, not replaced, or the
     * adapter keeps showing the old list.
     */
    private List<DealDetailBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Sent as the "page" parameter; it starts at 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_detail);
        ButterKnife.bind(this);
        context = this;
        getData();
        initView();
        listener();
    }

    private void getData() {
        List<KeyValue> parmas = new ArrayList<>();
        // The int is turned into text, so 1 is sent as "1".
        parmas.add(new KeyValue("page", page + ""));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.BALANCE_TRADE, parmas, listener);
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            DealDetailBean dealDetailBean = JSON.parseObject(result, DealDetailBean.class);
            if (dealDetailBean.getCode() == 200) {
                // The server's info text is toasted on success as well as on failure.
                AppUtils.showToast(context,dealDetailBean.getInfo());
                // Rows are appended, not replaced, so each successful reply adds to what is
                // already listed.
                listBeen.addAll(dealDetailBean.getList());
                detailAdapter.notifyDataSetChanged();
            }else {
                AppUtils.showToast(context,dealDetailBean.getInfo());
            }
        }

        // On failure nothing is shown and the list stays as it was.
        @Override
        public void onFailure() {

        }
    };

    private void initView() {
        tvCenterTitle.setText("交易明细");
        // The adapter gets listBeen itself, which ties its contents to the list the listener
        // fills.
        detailAdapter = new DealDetailAdapter(context, listBeen);
        dealRecycler.setLayoutManager(new SyLinearLayoutManager(context));
        dealRecycler.setAdapter(detailAdapter);
    }

    private void listener() {
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
