/*
 * Shows a paged list of orders fetched from the server, with a filter panel whose option groups
 * come from the first successful reply. Every fetch goes through getDataList, which sends the
 * current page plus each selected filter option, and the shared listener parses the JSON reply
 * into the list adapter. The fields page and upData carry state from a request to its reply: page
 * 1 replaces the list and later pages append, while upData separates an empty fresh load (show the
 * empty view) from an empty load-more (keep the list). Pull-to-refresh and the filter's submit
 * button reset page to 1 before fetching, while load-more keeps it.
 */
package com.garlevik.ui.activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.mvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {
    private OrderListAdapter orderListAdapter;
    private OrderChoseAdapter orderChoseAdapter;
    @BindView(R.id.shopIamge)
    ImageView shopIamge;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.relativeBack)
    RelativeLayout relativeBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.relactiveRegistered)
    RelativeLayout relactiveRegistered;
    @BindView(R.id.head_top)
    RelativeLayout headTop;
    @BindView(R.id.swipe_target)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listLayout)
    RelativeLayout listLayout;
    @BindView(R.id.choseList)
    RecyclerView choseList;
    @BindView(R.id.choseLayout)
    RelativeLayout choseLayout;
    @BindView(R.id.titleInfo)
    TextView titleInfo;
    @BindView(R.id.defulLayout)
    RelativeLayout defulLayout;
    @BindView(R.id.resetChose)
    TextView resetChose;
    @BindView(R.id.sumbit)
    TextView sumbit;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    /**
     * Kept in step with the header texts: open means tvRight reads 收起 and the title 订单筛选, closed
     * restores 筛选 and 订单列表.
     */
    private int chooseType = 0;//0隐藏，1显示

    /**
     * Screen width in pixels, read in onCreate before OrderChoseAdapter is built because that
     * adapter takes it in its constructor.
     */
    private int width = 0;

    /**
     * Next page to request; only the listener advances it, and only after a non-empty page, so an
     * empty reply leaves it unchanged.
     */
    int page = 1;
    /**
     * 0 for a fresh load (first open, refresh, submit) and 1 for load-more; the listener reads it
     * only when the reply list is empty.
     */
    private int upData = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        tvTitle.setText("订单列表");
        tvRight.setText("筛选");
        titleInfo.setText("暂无订单信息");
        tvRight.setTextColor(getResources().getColor(R.color.c_4277FF));
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        listView.setLayoutManager(new LinearLayoutManager(this));
        orderListAdapter = new OrderListAdapter(this);
        listView.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(OrderBean bean) {
                // Order/order lists card purchases, shown in the detail as 入账金额 (payType 10000).
                startActivity(new Intent(OrderListActivity.this, OrderDetailActivity.class)
                        .putExtra("orderId", bean.getId()).putExtra("payType", 10000));
            }
        });
        choseList.setLayoutManager(new LinearLayoutManager(this));
        orderChoseAdapter = new OrderChoseAdapter(this, width);
        choseList.setAdapter(orderChoseAdapter);
        // The first request runs while the filter adapter is still empty, so only the page
        // parameter is sent.
        getDataList();
        upData = 0;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The header is closed after a fixed 1000 ms delay, whatever the reply turns out
                // to be.
                refreshlayout.finishRefresh(1000);
                page = 1;
                upData = 0;
                getDataList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
                // page is not reset here, so the request asks for the page the last non-empty
                // reply advanced it to: after page 1 returns items, page is 2 and load-more
                // requests page 2.
                upData = 1;
                getDataList();
            }
        });
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String s) {
            Log.e("fx", "数据==" + s);
            OrderAllBean bean = JSON.parseObject(s, OrderAllBean.class);
            // Code 200 means success; any other code shows the server's info text as a toast and
            // leaves the list and page untouched.
            if (bean.getCode() == 200) {
                if (bean.getList().size() > 0) {
                    defulLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Worked case: page 1 returns 20 orders, the list is replaced and page becomes
                    // 2; the next load-more returns 5, they are appended and page becomes 3.
                    if (1 == page) {
                        orderListAdapter.setData(bean.getList(), false);
                        page++;
                    } else {
                        page++;
                        orderListAdapter.setData(bean.getList(), true);
                    }
                } else {
                    // An empty fresh load clears the list and swaps in the empty-state layout; an
                    // empty load-more only keeps the list visible, marking the end of the data.
                    if (upData == 0) {
                        orderListAdapter.setData(bean.getList(), false);
                        defulLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        defulLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }

                }
                // Filter groups are taken only from the first successful reply, so later replies
                // never overwrite options the user has already selected.
                if (orderChoseAdapter.getData().size() <= 0) {
                    orderChoseAdapter.setData(bean.getSelectinfo());
                }
            } else {
                toastShow("" + bean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void getDataList() {
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("page", "" + page));
        // For each filter group, collects the ids of options whose select flag is 1; groups with
        // nothing selected send no parameter at all.
        if (orderChoseAdapter.getData().size() > 0) {
            List<ChoseSava> choseSavas = new ArrayList<>();
            for (int i = 0; i < orderChoseAdapter.getData().size(); i++) {
                List<String> chosestring = new ArrayList<>();
                for (int s = 0; s < orderChoseAdapter.getData().get(i).getOptions().size(); s++) {
                    if (1 == orderChoseAdapter.getData().get(i).getOptions().get(s).getSelect()) {
                        chosestring.add(orderChoseAdapter.getData().get(i).getOptions().get(s).getId());
                    }
                }
                if (chosestring.size() > 0) {
                    ChoseSava choseSava = new ChoseSava();
                    choseSava.setName(orderChoseAdapter.getData().get(i).getPostname());
                    choseSava.setList(chosestring);
                    choseSavas.add(choseSava);
                }
            }
            // Each selected id becomes its own key-value pair under the group's postname plus
            // "[]": a group "status" with options A and C selected adds status[]=A and status[]=C.
            for (int i = 0; i < choseSavas.size(); i++) {
                String name = choseSavas.get(i).getName() + "[]";
                String values1[] = new String[choseSavas.get(i).getList().size()];
                for (int j = 0; j < choseSavas.get(i).getList().size(); j++) {

                    values1[j] = choseSavas.get(i).getList().get(j);
                    values.add(new KeyValue("" + name, choseSavas.get(i).getList().get(j)));
                }

            }
        }

        Log.e("fx", "values==" + values.toString());
        // Every request shares the same listener, which tells replies apart only through the
        // current page and upData values.
        NetRequestUtil.httpRequest(this, ServerConfig.DEBUG_URL + ServerConfig.ORDER, values, listener);
    }

    @OnClick({R.id.relativeBack, R.id.relactiveRegistered, R.id.resetChose, R.id.sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeBack:
                finish();
                break;
            case R.id.relactiveRegistered:
                if (chooseType == 0) {
                    tvRight.setText("收起");
                    tvTitle.setText("订单筛选");
                    chooseType = 1;
                    choseLayout.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText("筛选");
                    tvTitle.setText("订单列表");
                    chooseType = 0;
                    choseLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.resetChose:
                // Only clears the selections in the panel; the list keeps its current results
                // until submit fetches again.
                orderChoseAdapter.resertData();
                break;
            case R.id.sumbit:
                // Submit restarts from page 1 as a fresh load so the filtered results replace the
                // list, then closes the panel the same way the header toggle does.
                page = 1;
                upData = 0;
                getDataList();
                tvRight.setText("筛选");
                tvTitle.setText("订单列表");
                chooseType = 0;
                choseLayout.setVisibility(View.GONE);
                break;
        }
    }
}
