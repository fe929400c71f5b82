/*
 * Lets the user add items with a name and a price to a list held on the server, shows that list,
 * and returns the items picked from it to the caller. getData fetches the list and getlistener
 * replaces listBeen with the result. sendData posts a new item and, on success, fetches the list
 * again. The adapter reports picks through the shared handler, which keeps map in step, and the
 * save button returns map under "sid" with result code 1005. getlistener uses mealItemAdapter, so
 * its response has to be handled after initView has created the adapter.
 */
package com.garlevik.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.SetMealItemAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class SetMealItemActivity extends BaseActivity {


    /**
     * Reassigned on each save click; it holds only the result of that click.
     */
    Intent intent;
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightCancel)
    TextView tvRightCancel;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    private Context context;

    private List<SetMealItemBean.ListBean> listBeen = new ArrayList<>();
    private List<SetMealItemBean.ListBean> selectlist = new ArrayList<>();
    /**
     * Picked items keyed by the string the adapter sends under "itemPositon"; a second pick with
     * the same key replaces the earlier entry.
     */
    private Map<String, SetMealItemBean.ListBean> map = new HashMap<>();

    private SetMealItemAdapter mealItemAdapter;

    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.item_recycler)
    RecyclerView itemRecycler;
    @BindView(R.id.item_name)
    EditText itemName;
    @BindView(R.id.item_price)
    EditText itemPrice;
    @BindView(R.id.send_item)
    TextView send_item;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_meal_item);
        ButterKnife.bind(this);
        // context is set before getData because the request is made with it.
        context = SetMealItemActivity.this;
        getData();
        initView();
        lisenter();

    }

    private void sendData() {
        List<KeyValue> params = new ArrayList<>();
        // Values are sent untrimmed; the click handler checks only that the trimmed text is not
        // empty, so " 12 " is sent with its spaces.
        params.add(new KeyValue("name", itemName.getText().toString()));
        params.add(new KeyValue("price", itemPrice.getText().toString()));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.ADD_XMLIST, params, addlistener);

    }


    NetRequestUtil.OnAuthSuccessListener addlistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            AdminBean bean = JSON.parseObject(result, AdminBean.class);
            // Only code 200 reloads the list; in both cases the server's info text is shown as a
            // toast.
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


    private void getData() {
        List<KeyValue> params = new ArrayList<>();
        // The list request sends no parameters.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.GET_XMLIST, params, getlistener);
    }


    NetRequestUtil.OnAuthSuccessListener getlistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            SetMealItemBean bean = JSON.parseObject(result, SetMealItemBean.class);
            if (bean.getCode() == 200) {
                // Clearing before addAll replaces the list instead of appending to it, so a reload
                // after adding an item shows each item once.
                if (listBeen.size() > 0) {
                    listBeen.clear();
                }
                listBeen.addAll(bean.getList());
                mealItemAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(context, bean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };


    private void lisenter() {
        send_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is acted on only when AppUtils.isFastClick returns true; otherwise it
                // is ignored.
                if (AppUtils.isFastClick()) {
                    // Both name and price must be non-blank after trimming; the price is not
                    // checked to be a number here.
                    if (!TextUtils.isEmpty(itemName.getText().toString().trim()) && !TextUtils.isEmpty(itemPrice.getText().toString().trim())) {
                        sendData();
                    } else {
                        AppUtils.showToast(context, "请项目名称以及价格");
                    }
                }
            }
        });
        //保存
        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent();
                // The HashMap goes in as a Serializable extra, so its ListBean values are
                // serialized along with it.
                intent.putExtra("sid", (Serializable) map);
                // 1005 is this screen's result code; the back button finishes without a result, so
                // the caller then sees RESULT_CANCELED.
                setResult(1005, intent);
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

    private void initView() {
        tvCenterTitle.setText("项目列表");
        tvRightComplete.setVisibility(View.VISIBLE);

        mealItemAdapter = new SetMealItemAdapter(context, listBeen);
        itemRecycler.setLayoutManager(new SyLinearLayoutManager(SetMealItemActivity.this));
        // The adapter reports item picks through this handler, which updates map.
        mealItemAdapter.setHandler(handler);
        itemRecycler.setAdapter(mealItemAdapter);
        mealItemAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });

    }


    /**
     * Created on the main thread with no looper given, so it runs there; the message data carries
     * the key under "itemPositon" and the item under "itemEntity".
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String sid = bundle.getString("itemPositon");
            SetMealItemBean.ListBean entity = new SetMealItemBean.ListBean();
            SetMealItemBean.ListBean itemEntity = (SetMealItemBean.ListBean) bundle.getSerializable("itemEntity");

            // what 1 removes the key and 2 stores the item under it; other values leave map
            // unchanged. For example, picking and then unpicking key "3" brings the map size back
            // to zero.
            switch (msg.what) {
                case 1:
                    map.remove(sid);
                    Log.d("123456", "" + map.size());
                    break;
                case 2:
                    map.put(sid, itemEntity);
                    Log.d("123456", "" + map.size());
                    break;

            }
            // Returning false also passes the message on to the Handler's own handleMessage, which
            // does nothing here.
            return false;
        }
    });

}
