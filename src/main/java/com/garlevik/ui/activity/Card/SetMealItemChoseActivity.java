/*
 * Shows a checkable list of items fetched from the server, lets the user add a new item by name
 * and price, and returns the checked items to the caller. Items chosen earlier arrive in the
 * "listBeen" extra. Each fetch handled by getlistener flags the fetched items whose xmid matches a
 * chosen one. A successful add makes addlistener fetch again. Before a reload replaces the list,
 * backdata captures the current checks so they survive. Tapping complete returns the checked items
 * under "sid" with result code 1006.
 */
package com.garlevik.ui.activity.Card;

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

public class SetMealItemChoseActivity extends BaseActivity {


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
    private Context context;
    @BindView(R.id.item_name)
    EditText itemName;
    @BindView(R.id.item_price)
    EditText itemPrice;
    @BindView(R.id.item_recycler)
    RecyclerView itemRecycler;
    Intent intent;
    private SetMealItemChoseAdapter mealItemAdapter;
    /**
     * Items shown in the adapter; this same list object is handed to setData, so the activity and
     * the adapter share it.
     */
    private List<SetMealItemBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Items to flag as checked on the next fetch: first the caller's list, later the adapter's
     * checked items captured before a reload.
     */
    private List<SetMealItemBean.ListBean> listBeenChose = new ArrayList<>();
    @BindView(R.id.send_item)
    TextView send_item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_meal_item);
        ButterKnife.bind(this);

        context = this;

        // Unchecked cast, so the caller must put a list of ListBean under "listBeen".
        listBeenChose = (List<SetMealItemBean.ListBean>) getIntent().getSerializableExtra("listBeen");
        getData();
        initView();
        lisenter();

    }

    /**
     * Handles the reply to adding an item: on code 200 it fetches the list again so the new item
     * appears, and in both cases the server's info text is shown.
     */
    NetRequestUtil.OnAuthSuccessListener addlistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            AdminBean bean = JSON.parseObject(result, AdminBean.class);
            if (bean.getCode() == 200) {
                getData();
                AppUtils.showToast(context, bean.getInfo());
            } else {
                AppUtils.showToast(context, bean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    NetRequestUtil.OnAuthSuccessListener getlistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            final SetMealItemBean bean = JSON.parseObject(result, SetMealItemBean.class);
            if (bean.getCode() == 200) {
                // On a reload, capture what is checked now before clearing, because clearing
                // empties the very list the adapter is showing.
                if (listBeen.size() > 0) {
                    listBeenChose = backdata();
                    listBeen.clear();
                }

                listBeen.addAll(bean.getList());

                // Mark items that are already chosen
                for (int i = 0; i < listBeen.size(); i++) {
                    // For example, fetched xmids 1, 2 and 3 with chosen xmid 2 flag only item 2;
                    // break stops at the first match.
                    for (int j = 0; j < listBeenChose.size(); j++) {
                        if (listBeen.get(i).getXmid() == listBeenChose.get(j).getXmid()) {
                            listBeen.get(i).setChoseType(true);
                            break;
                        }
                    }
                }


                // Passes the same listBeen object each time; the adapter only clears a list that
                // differs from the one it already holds.
                mealItemAdapter.setData(listBeen);
            } else {
                AppUtils.showToast(context, bean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void sendData() {
        List<KeyValue> params = new ArrayList<>();
        // Sends the raw text, while the click check trims it.
        params.add(new KeyValue("name", itemName.getText().toString()));
        params.add(new KeyValue("price", itemPrice.getText().toString()));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.ADD_XMLIST, params, addlistener);
    }

    private void getData() {
        List<KeyValue> params = new ArrayList<>();
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.GET_XMLIST, params, getlistener);
    }

    private void lisenter() {

        send_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    // Both fields must be non-blank after trimming before anything is sent.
                    if (!TextUtils.isEmpty(itemName.getText().toString().trim()) && !TextUtils.isEmpty(itemPrice.getText().toString().trim())) {
                        sendData();
                    } else {
                        AppUtils.showToast(context, "请项目名称以及价格");
                    }
                }
            }
        });


        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent();
                // The ArrayList from backdata is cast to Serializable so it can go into the
                // intent.
                intent.putExtra("sid", (Serializable) backdata());
                // The caller must match result code 1006 to read "sid".
                setResult(1006, intent);
                finish();
            }
        });


        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Collects, in list order, the adapter's items whose chosen flag is set; the result is empty
     * when nothing is checked.
     */
    private List<SetMealItemBean.ListBean> backdata() {
        List<SetMealItemBean.ListBean> list = new ArrayList<>();
        for (SetMealItemBean.ListBean bean : mealItemAdapter.getData()) {
            if (bean.isChoseType()) {
                list.add(bean);
            }
        }

        return list;
    }

    private void initView() {
        tvCenterTitle.setText("项目列表");
        tvRightComplete.setVisibility(View.VISIBLE);
        mealItemAdapter = new SetMealItemChoseAdapter(context);
        itemRecycler.setLayoutManager(new SyLinearLayoutManager(context));
        itemRecycler.setAdapter(mealItemAdapter);
        // The callbacks do nothing, but because the listener is non-null the adapter adds its
        // whole-row tap toggle.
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
