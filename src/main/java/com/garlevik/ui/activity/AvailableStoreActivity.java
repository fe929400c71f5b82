/*
 * Lets the user pick stores and returns the picked store ids to the caller. The store list comes
 * from a JSON array saved in Preferences under storeids and is shown through
 * AvailableStoreListAdapter. Selection is tracked in a map keyed by store id. The adapter updates
 * it through Handler messages, and the all-select box fills or clears it. Complete returns the map
 * under sid with result code 1005, while the back icon and the back key return an empty map with
 * the same code.
 */
package com.garlevik.ui.activity;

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

import com.garlevik.R;
import com.garlevik.adapter.AvailableStoreListAdapter;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.util.Preferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 适用门店
 */
public class AvailableStoreActivity extends AppCompatActivity {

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
    @BindView(R.id.all_store)
    CheckBox allStore;
    @BindView(R.id.store_recycler)
    RecyclerView storeRecycler;
    List<String> list = new ArrayList<>();
    private Context context;
    private AvailableStoreListAdapter availableStoreListAdapter;
    private Preferences preferences;
    /**
     * The adapter is built on this very list instance, so resolveData appends to it in place and
     * then notifies the adapter.
     */
    private List<UserInfoBean.ResultBean.StoreidsBean> storeidsBeen = new ArrayList<>();
    /**
     * Key and value are both the store id, so selecting the same store twice keeps one entry.
     */
    private Map<String, String> map = new HashMap<>();
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_store);
        ButterKnife.bind(this);
        context = this;
        // initView must run first because it creates preferences and the adapter that resolveData
        // uses.
        initView();
        resolveData();
        listener();
    }

    /**
     * 解析用户信息
     **/
    private void resolveData() {
        // With no saved value the default is null, so nothing loads and the list stays empty.
        String jsonStr = preferences.getStringConfig("storeids", null);
        if (jsonStr != null) {
            List<UserInfoBean.ResultBean.StoreidsBean> storeidsBeans = new ArrayList<>();
            try {
                // Each element needs storeid, name and logo. A missing key throws inside the loop,
                // and since addAll runs only after the loop, a failure leaves the shown list
                // unchanged.
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    UserInfoBean.ResultBean.StoreidsBean bean = new UserInfoBean.ResultBean.StoreidsBean();
                    JSONObject object = jsonArray.getJSONObject(i);
                    String storeid = object.getString("storeid");
                    String name = object.getString("name");
                    String logo = object.getString("logo");
                    bean.setLogo(logo);
                    bean.setName(name);
                    bean.setStoreid(storeid);
                    storeidsBeans.add(bean);
                }
                storeidsBeen.addAll(storeidsBeans);
                availableStoreListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void listener() {
        //完成
        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent();
                // HashMap is Serializable, so the whole selection travels as one extra that the
                // caller reads back under sid.
                intent.putExtra("sid", (Serializable) map);
                setResult(1005, intent);
                finish();
            }
        });
        //返回
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent();
                // The back icon returns an empty map with the same code 1005, so the caller can
                // tell a cancel only by the empty selection.
                intent.putExtra("sid", new HashMap<String, String>());
                setResult(1005, intent);
                finish();
            }
        });
        //全选
        allStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking rebuilds the map from every loaded store, so three stores give a size
                // of 3. Unchecking empties the map, including stores that were picked one by one.
                if (isChecked) {
                    map.clear();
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
        // The handler is a field initialized during construction, so it is already set when
        // onCreate reaches this call.
        availableStoreListAdapter.setHandler(handler);
        // Both callbacks are empty, so selection here changes only through handler messages and
        // the all-select box.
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

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The store id travels in the message's data Bundle under storeIds. what is 2 for
            // selected and 1 for unselected, and other values leave the map unchanged.
            String clId = msg.getData().getString("storeIds");
            switch (msg.what) {
                case 2:
                    map.put(clId, clId);
                    Log.d("123456", map.size() + "");
                    //选中
                    break;
                case 1:
                    //未选中
                    map.remove(clId);
                    Log.d("123456", map.size() + "");
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too.
            return false;
        }
    });

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the back icon and returns an empty selection.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                intent = new Intent();
                intent.putExtra("sid", new HashMap<String, String>());
                setResult(1005, intent);
                finish();
                break;
        }
        // Returns true for every key, so all key presses are consumed here rather than passed to
        // the default handling.
        return true;
    }

}
