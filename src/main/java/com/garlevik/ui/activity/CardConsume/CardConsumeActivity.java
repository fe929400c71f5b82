/*
 * Shows a paged list of card consumption records with a collapsible filter panel. getDataList
 * builds request parameters from page and from the options selected in orderChoseAdapter, then
 * sends them. listener parses the reply into OrderAllBean, replaces or extends the list, toggles
 * the empty view, and loads the filter options the first time they arrive. Pull-to-refresh,
 * load-more and the submit button each set page and upData before calling getDataList, because the
 * reply handler reads both fields to decide what to show.
 */
package com.garlevik.ui.activity.CardConsume;

import android.content.Context;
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
import com.garlevik.ui.activity.Order.ChoseSava;
import com.garlevik.ui.activity.Order.OrderAllBean;
import com.garlevik.ui.activity.Order.OrderChoseAdapter;
import com.garlevik.ui.activity.Order.OrderChoseBean;
import com.garlevik.ui.activity.Order.OrderChoseListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class CardConsumeActivity extends BaseActivity {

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
     * The filter panel is hidden when this is 0 and shown when it is 1.
     */
    private int chooseType = 0;//默认是不选择   1说明是选择

    private int width = 0;
    private OrderChoseAdapter orderChoseAdapter;
    private CardConsumListAdapter orderListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared order-list layout is used; the texts set below adapt it to consumption
        // records.
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        tvTitle.setText("消费");
        tvRight.setText("筛选");
        titleInfo.setText("暂无消费记录");
        tvRight.setTextColor(getResources().getColor(R.color.c_4277FF));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The display width in pixels is passed to OrderChoseAdapter.
        width = wm.getDefaultDisplay().getWidth();//屏幕的宽度
        listView.setLayoutManager(new LinearLayoutManager(this));
        orderListAdapter = new CardConsumListAdapter(this);
        listView.setAdapter(orderListAdapter);
        //选择的列表
        choseList.setLayoutManager(new LinearLayoutManager(this));
        orderChoseAdapter = new OrderChoseAdapter(this, width);
        choseList.setAdapter(orderChoseAdapter);
        getDataList();
        upData = 0;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The spinner closes after 1000 ms whatever the request does; the reply handler
                // never stops it.
                refreshlayout.finishRefresh(1000);
                page = 1;
                upData = 0;
                getDataList();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more leaves page as it is and reuses the value that the last non-empty
                // reply stored.
                refreshlayout.finishLoadMore(1000);
                upData = 1;
                getDataList();
            }
        });


    }

    /**
     * Holds the next page to request. A value of 1 makes the reply replace the list, and each
     * non-empty reply increments it. Example: refresh asks for page 1, rows arrive and page
     * becomes 2; load-more then asks for page 2, appends the rows and page becomes 3.
     */
    int page = 1;
    /**
     * Is 0 for a fresh load and 1 for load-more. It is read only when a reply has no rows, to
     * choose between the empty view and keeping the current rows.
     */
    private int upData = 0;//是否进行上拉

    /*请求数据*/
    private void getDataList() {
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("page", "" + page));
        // Filter options exist only after a successful reply has filled orderChoseAdapter, so the
        // first request sends only the page.
        if (orderChoseAdapter.getData().size() > 0) {
            List<ChoseSava> choseSavas = new ArrayList<>();
            for (int i = 0; i < orderChoseAdapter.getData().size(); i++) {
                List<String> savas = new ArrayList<>();
                for (int m = 0; m < orderChoseAdapter.getData().get(i).getOptions().size(); m++) {
                    // An option counts as chosen only when its select flag equals 1.
                    if (1 == orderChoseAdapter.getData().get(i).getOptions().get(m).getSelect()) {
                        savas.add(orderChoseAdapter.getData().get(i).getOptions().get(m).getId());
                    }
                }
                // A group with nothing selected adds no parameter at all.
                if (savas.size() > 0) {
                    ChoseSava sava = new ChoseSava();
                    sava.setName(orderChoseAdapter.getData().get(i).getPostname());
                    sava.setList(savas);
                    choseSavas.add(sava);
                }
            }
            for (int m = 0; m < choseSavas.size(); m++) {
                // Each selected id becomes its own pair under the group's postname plus "[]".
                // Example: group "type" with ids a and b sends type[]=a and type[]=b.
                String name = choseSavas.get(m).getName() + "[]";
                String[] ids = new String[choseSavas.get(m).getList().size()];
                for (int u = 0; u < choseSavas.get(m).getList().size(); u++) {
                    ids[u] = choseSavas.get(m).getList().get(u);
                    values.add(new KeyValue("" + name, choseSavas.get(m).getList().get(u)));
                }
            }
        }
        Log.e("fx", "values==" + values.toString());
        // The request URL is ServerConfig.DEBUG_URL followed by ORDER_CARDUSE, and listener
        // receives the reply.
        NetRequestUtil.httpRequest(this, ServerConfig.DEBUG_URL + ServerConfig.ORDER_CARDUSE, values, listener);
    }

    /*回调*/
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override public void onSuccess(String msg) {
            Log.e("fx", "数据==" + msg);
            OrderAllBean bean = JSON.parseObject(msg, OrderAllBean.class);
            // Any code other than 200 only shows the server's info text and leaves the list and
            // the filters unchanged.
            if (200 == bean.getCode()) {
                if (bean.getList().size() > 0) {
                    defulLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);

                    // Both branches increment page, so the next load-more asks for the following
                    // page.
                    if (1 == page) {//刷新
                        page++;
                        orderListAdapter.setData(bean.getList(), false);
                    } else {//加载更多
                        page++;
                        orderListAdapter.setData(bean.getList(), true);
                    }
                } else {
                    // On a fresh load, an empty reply shows the empty view and clears old rows by
                    // passing the empty list with isMore false. On load-more, the rows already
                    // shown stay visible.
                    if (upData == 0) {
                        //显示默认界面
                        defulLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        orderListAdapter.setData(bean.getList(), false);//数据清空
                    } else {
                        defulLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Filter options are loaded only from the first successful reply, so later replies
                // never overwrite the user's selections.
                if (orderChoseAdapter.getData().size() <= 0) {
                    orderChoseAdapter.setData(bean.getSelectinfo());
                }
            } else {
                toastShow("" + bean.getInfo());
            }
        }

        @Override public void onFailure() {

        }
    };


    @OnClick({R.id.relativeBack, R.id.relactiveRegistered, R.id.resetChose, R.id.sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeBack:
                finish();
                break;
            case R.id.relactiveRegistered:
                // Each tap swaps the panel's visibility together with the title and right-button
                // texts.
                if (chooseType == 0) {
                    tvRight.setText("收起");
                    tvTitle.setText("订单筛选");
                    chooseType = 1;
                    choseLayout.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText("筛选");
                    tvTitle.setText("消费");
                    chooseType = 0;
                    choseLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.resetChose:
                // This branch sends no request itself; the selections are applied on submit.
                orderChoseAdapter.resertData();
                break;
            case R.id.sumbit:
                // Resetting page and upData makes the filtered reply replace the list; the panel
                // then closes as if collapsed by hand.
                page = 1;
                upData = 0;
                getDataList();
                tvRight.setText("筛选");
                tvTitle.setText("消费");
                chooseType = 0;
                choseLayout.setVisibility(View.GONE);
                break;
        }
    }


}
