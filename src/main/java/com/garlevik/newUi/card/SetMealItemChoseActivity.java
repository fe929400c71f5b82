/*
 * Lets the user tick items from the server's item list, add new items, and return the ticked rows
 * to the caller. onCreate takes the pre-ticked items from the "listBeen" extra, then getData
 * requests the list. getlistener ticks the matching rows and hands listBeen to the adapter. A
 * successful add through sendData saves the current ticks and reloads the list. Complete returns
 * backdata() under "sid" with result code 1006, while the back arrow finishes without setting a
 * result.
 */
package com.garlevik.newUi.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.AdminBean;
import com.garlevik.entity.SetMealItemBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

/**
 * 项目列表 选择以及添加
 */
public class SetMealItemChoseActivity extends BaseActivity {
    Intent intent;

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
    @BindView(R.id.item_name)
    EditText itemName;
    @BindView(R.id.item_price)
    EditText itemPrice;
    @BindView(R.id.send_item)
    TextView send_item;
    @BindView(R.id.item_recycler)
    RecyclerView itemRecycler;
    private SetMealItemChoseAdapter mealItemAdapter;

    /**
     * After the first setData the adapter holds this same list object, and getlistener refills it
     * in place.
     */
    private List<SetMealItemBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Holds the items whose xmid should show ticked when the list loads. It starts as the caller's
     * extra and is replaced by backdata() after each successful add.
     */
    private List<SetMealItemBean.ListBean> listBeenChose = new ArrayList<>();
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_meal_item);
        ButterKnife.bind(this);
        context = this;
        // The caller passes a serializable list under "listBeen"; its items serve only as xmid
        // keys for pre-ticking.
        listBeenChose = (List<SetMealItemBean.ListBean>) getIntent().getSerializableExtra("listBeen");
        // The request goes out before initView, yet the response handler uses mealItemAdapter,
        // which initView assigns.
        getData();
        initView();
        lisenter();
    }

    /**
     * 添加项目名称 以及价格
     */
    private void sendData() {
        List<KeyValue> requestValue = new ArrayList<>();
        requestValue.add(new KeyValue("name", itemName.getText().toString()));
        requestValue.add(new KeyValue("price", itemPrice.getText().toString()));
        // Name and price are sent untrimmed. The click handler only checks that their trimmed text
        // is not empty, so the price is not checked as a number.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.ADD_XMLIST, requestValue, addlistener);
    }

    /**
     * 添加项目名称以及价格回调
     */
    NetRequestUtil.OnAuthSuccessListener addlistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String json) {
            AdminBean adminBean = JSON.parseObject(json, AdminBean.class);
            if (adminBean.getCode() == 200) {
                // Reloading replaces the rows with fresh objects. Ticks come back only for items
                // in listBeenChose, so the rows ticked on this screen are stored there first.
                listBeenChose = backdata();
                getData();
                AppUtils.showToast(context, adminBean.getInfo());
            } else {
                // A failed add keeps the current rows and ticks and only shows the server's
                // message.
                AppUtils.showToast(context, adminBean.getInfo());
            }
        }
    };

    /**
     * 获取项目名字 以及 价格
     */
    private void getData() {
        List<KeyValue> requestValue = new ArrayList<>();
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.GET_XMLIST, requestValue, getlistener);
    }

    NetRequestUtil.OnAuthSuccessListener getlistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String json) {
            SetMealItemBean itemBean = JSON.parseObject(json, SetMealItemBean.class);
            if (itemBean.getCode() == 200) {
                // Refills the same list object the adapter holds, so setData below sees the same
                // reference and skips its clear.
                if (listBeen.size() > 0) {
                    listBeen.clear();
                }
                listBeen.addAll(itemBean.getList());
                // Ticks each loaded row whose xmid matches any chosen item. For example, rows 3, 5
                // and 8 with chosen items 5 and 9 tick only row 5, and item 9 is lost the next
                // time backdata() runs.
                for (int i = 0; i < listBeen.size(); i++) {
                    for (int j = 0; j < listBeenChose.size(); j++) {
                        if (listBeen.get(i).getXmid() == listBeenChose.get(j).getXmid()) {
                            listBeen.get(i).setChoseType(true);
                            // One match is enough, so the rest of the chosen list is skipped for
                            // this row.
                            break;
                        }
                    }
                }

                mealItemAdapter.setData(listBeen);
            } else {
                // On a non-200 code the old rows stay on screen.
                AppUtils.showToast(context, itemBean.getInfo());
            }
        }
    };

    private void lisenter() {
        send_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when AppUtils.isFastClick() returns true.
                if (!AppUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(itemName.getText().toString().trim()) || TextUtils.isEmpty(itemPrice.getText().toString().trim())) {
                    AppUtils.showToast(context, "请项目名称以及价格");
                } else {
                    sendData();
                }
            }
        });
        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent();
                // backdata builds an ArrayList, which makes the cast valid; the caller reads the
                // ticked rows under "sid".
                intent.putExtra("sid", (Serializable) backdata());
                // The caller has to check for result code 1006, not RESULT_OK.
                setResult(1006, intent);
                finish();
            }
        });
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller receives no "sid" list.
                finish();
            }
        });
    }

    /**
     * 返回已经选择的项目数据
     */
    private List<SetMealItemBean.ListBean> backdata() {
        // Reads ticks from the adapter's rows, which checkbox and row clicks change directly. The
        // returned list holds those same row objects, not copies.
        List<SetMealItemBean.ListBean> dataList = new ArrayList<>();
        for (SetMealItemBean.ListBean data : mealItemAdapter.getData()) {
            if (data.isChoseType()) {
                dataList.add(data);
            }
        }
        return dataList;
    }

    private void initView() {
        tvCenterTitle.setText("项目列表");
        tvRightComplete.setVisibility(View.VISIBLE);
        mealItemAdapter = new SetMealItemChoseAdapter(context);
        itemRecycler.setLayoutManager(new SyLinearLayoutManager(context));
        itemRecycler.setAdapter(mealItemAdapter);
        // Both methods are empty, but the adapter wires whole-row tapping only when some listener
        // is set.
        mealItemAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });

    }
}
