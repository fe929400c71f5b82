/*
 * Shows the details of one order. onCreate reads the order id and pay type from the intent, sets
 * up two single-column lists, and sends a request for the order. The success callback parses the
 * JSON reply. On code 200 it appends one amount to each list and fills the image and text fields;
 * on any other code it shows the server's message as a toast. The two string lists are shared with
 * the adapters created in initView, which is why setData changes the lists and then notifies those
 * adapters.
 */
package com.garlevik.ui.activity.Order;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.order.OrderBalanceAdapter;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.OrderDetailBean;
import com.garlevik.util.AppUtils;
import com.garlevik.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class OrderDetailActivity extends BaseActivity {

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
    @BindView(R.id.amount_recycler)
    RecyclerView amountRecycler;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.pay_name)
    TextView payName;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.member_acount)
    TextView memberAcount;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.card_balance_recycler)
    RecyclerView cardBalanceRecycler;
    @BindView(R.id.order_img)
    ImageView orderImg;
    private Context context;
    /**
     * Both default to 0 if the intent lacks the extra. A payStyle of 10000 overrides the card-type
     * display in setData.
     */
    private int id, payStyle;
    private List<String> consumptionList = new ArrayList<>();
    private List<String> balanceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        context = this;
        id = getIntent().getIntExtra("orderId", 0);
        payStyle = getIntent().getIntExtra("payType", 0);
        // initView must run before getData so that both adapters exist when the reply arrives;
        // setData calls getAdapter() on each list.
        initView();
        getData();
    }

    private void initView() {
        amountRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this list object, so appending to consumptionList later and notifying
        // the adapter shows the new row.
        amountRecycler.setAdapter(new OrderBalanceAdapter(this, consumptionList));
        cardBalanceRecycler.setLayoutManager(new LinearLayoutManager(this));
        cardBalanceRecycler.setAdapter(new OrderBalanceAdapter(this, balanceList));
    }

    private void getData() {
        List<KeyValue> list = new ArrayList<>();
        // Sends the order id under the key "id". If the intent had no id, 0 is sent.
        list.add(new KeyValue("id", id));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.ORDER_DETAIL, list, listener);
    }

    /**
     * Created during field initialisation, but it only uses context once the reply arrives, and
     * context is set in onCreate before getData.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            OrderDetailBean bean = JSON.parseObject(result, OrderDetailBean.class);
            // Only code 200 fills the screen. Any other code shows the info text and leaves the
            // views as they are.
            if (bean.getCode() == 200) {
                setData(bean);
            } else {
                AppUtils.showToast(context, bean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void setData(OrderDetailBean bean) {
        // Adding "" turns each number into its string form. Each successful reply appends one more
        // row, so a second reply would show two rows.
        consumptionList.add(bean.getReturninfo().getPayamount() + "");
        balanceList.add(bean.getReturninfo().getAmount() + "");
        amountRecycler.getAdapter().notifyDataSetChanged();
        cardBalanceRecycler.getAdapter().notifyDataSetChanged();
        // A card type outside 1 to 5 leaves the image and type text unchanged.
        switch (bean.getReturninfo().getCardtype()) {
            case 1:
                orderImg.setImageDrawable(getResources().getDrawable(R.drawable.chuzhika_icon));
                orderType.setText("储值卡");

                break;
            case 2:
                orderImg.setImageDrawable(getResources().getDrawable(R.drawable.jicika_icon));
                orderType.setText("计次卡");
                break;
            case 3:
                orderImg.setImageDrawable(getResources().getDrawable(R.drawable.xianshika_icon));
                orderType.setText("限时卡");
                break;
            case 4:
                orderImg.setImageDrawable(getResources().getDrawable(R.drawable.tiyanka_icon));
                orderType.setText("体验卡");
                break;
            case 5:
                orderImg.setImageDrawable(getResources().getDrawable(R.drawable.taocanka_icon));
                orderType.setText("套餐卡");
                break;
        }
        // This runs after the switch, so pay type 10000 replaces whatever the card type chose. For
        // example, card type 2 with payStyle 10000 ends with the 入账金额 text and the gouka icon.
        if (payStyle == 10000) {
            orderType.setText("入账金额");
            orderImg.setImageDrawable(getResources().getDrawable(R.drawable.gouka_icon));
        }
        orderNo.setText(bean.getReturninfo().getOutsn());
        payType.setText(bean.getReturninfo().getPaytype());
        // Long.parseLong below throws if addtime is not a whole number. For example, "60" becomes
        // 60000 before formatting.
        payName.setText(bean.getReturninfo().getCardname());
        // seconds to milliseconds
        payTime.setText(TimeUtil.stampToDate("" + Long.parseLong(bean.getReturninfo().getAddtime()) * 1000L));
    }
}
