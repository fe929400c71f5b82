/*
 * Lets the user choose the stores something applies to and returns that choice to the calling
 * screen. onCreate binds views, builds the adapter over storeidsBeen, requests the store list from
 * the server and then wires the listeners. The adapter reports each row toggle to the handler,
 * which mirrors it into map, while the select-all checkbox rewrites map directly. The done button
 * returns map under the extra "sid" with result code 1005, and the back key returns an empty map
 * with the same code.
 */
package com.garlevik.ui.activity.shop.selcetShop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.ui.activity.shop.ShopBean;
import com.garlevik.util.AppUtils;
import com.garlevik.util.Preferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvailableStoreActivity extends AppCompatActivity {

    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.store_recycler)
    RecyclerView storeRecycler;
    private AvailableStoreListAdapter availableStoreListAdapter;
    /**
     * The adapter is given this same list instance, so the response handler refills it in place
     * instead of assigning a new list.
     */
    private List<ShopBean> storeidsBeen = new ArrayList<>();
    /**
     * Selected store ids, each stored as both key and value; this map is the result sent back to
     * the caller.
     */
    private Map<String, String> map = new HashMap<>();
    private Context context;
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.all_store)
    CheckBox allStore;



    /**
     * Built during construction on the main thread, so adapter messages are handled there: what 2
     * adds the id, what 1 removes it, and any other value leaves map unchanged.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String storeIds = bundle.getString("storeIds");
            switch (msg.what) {
                case 2:
                    map.put(storeIds, storeIds);
                    Log.d("123456", map.size() + "");

                    break;

                case 1:
                    map.remove(storeIds);
                    Log.d("123456", map.size() + "");

                    break;

            }
            // Returning false lets Handler.handleMessage run after this callback as well.
            return false;
        }
    });
    private Preferences preferences;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_store);
        ButterKnife.bind(this);
        context = AvailableStoreActivity.this;
        // initView comes first because the response listener and the select-all listener both use
        // the adapter it creates.
        initView();
        resolveData();
        listener();
    }

    private void resolveData() {
        // The request is sent with an empty parameter list.
        ArrayList list=new ArrayList<>();
        NetRequestUtil.httpRequest(this, ServerConfig.DEBUG_URL+ServerConfig.GETSHOPLIST,list,getDatalistener);
    }
    NetRequestUtil.OnAuthSuccessListener getDatalistener=new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String s) {
            Log.e("fx","适用门店"+s);
            AvailableStoreBean availableStoreBean = JSON.parseObject(s, AvailableStoreBean.class);
            // Only code 200 updates the rows; other codes and onFailure leave the list as it was.
            if (availableStoreBean.getCode()==200){
                if (storeidsBeen.size()>0){
                    storeidsBeen.clear();
                }
                storeidsBeen.addAll(availableStoreBean.getList());
                availableStoreListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void listener() {
        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty map blocks finishing and shows a toast instead, so at least one store
                // must be selected.
                if (map.size()>0){
                    intent = new Intent();
                    // The cast holds because map is a HashMap, which is Serializable.
                    intent.putExtra("sid", (Serializable) map);
                    setResult(1005, intent);
                    finish();
                }else {
                    AppUtils.showToast(AvailableStoreActivity.this,"请选择店铺后提交");
                }



            }
        });
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        allStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking puts every loaded store id into map, so three loaded stores give size
                // 3, and unchecking empties it; isAllSelect then sets the row ticks without
                // sending handler messages, so map is not changed a second time.
                if (isChecked) {
                    map.clear();
                    // If the store list has not loaded yet, map stays empty here.
                    for (int i = 0; i < storeidsBeen.size(); i++) {
                        map.put(storeidsBeen.get(i).getStoreid(), storeidsBeen.get(i).getStoreid());
                    }
                    availableStoreListAdapter.isAllSelect(true);
                    Log.d("123456", map.size() + "");

                } else {
                    map.clear();
                    availableStoreListAdapter.isAllSelect(false);
                    Log.d("123456", map.size() + "");


                }
            }
        });
    }

    private void initView() {
        preferences = new Preferences(getApplicationContext());
        tvCenterTitle.setText("适用门店");
        tvRightComplete.setVisibility(View.VISIBLE);
        tvRightComplete.setText("完成");
        availableStoreListAdapter = new AvailableStoreListAdapter(context, storeidsBeen);
        availableStoreListAdapter.setHandler(handler);

        availableStoreListAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });

        storeRecycler.setLayoutManager(new SyLinearLayoutManager(context));
        storeRecycler.setAdapter(availableStoreListAdapter);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns an empty map rather than the current choice, with the same 1005 result
        // code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intent = new Intent();
            intent.putExtra("sid", (Serializable) new HashMap<String,String>());
            setResult(1005, intent);
            finish();

        }
        return true;
    }
}
