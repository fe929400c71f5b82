/*
 * Shows the stores saved in preferences under "storeids" as a selectable list and returns the
 * chosen store ids to the caller. onCreate binds the views, builds the adapter in initView, fills
 * the adapter's list from the stored JSON in resolveData, then sets the titles and click handlers.
 * The adapter reports each selection change through the shared handler, which adds the id to map
 * or removes it. The confirm button sends map back under "sid" with result code 1004, while the
 * back button closes without setting a result.
 */
package com.garlevik.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.adapter.SelectStoreListAdapter;
import com.garlevik.base.BaseActivity;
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

public class SelectStoreActivity extends BaseActivity {


    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    private Context context;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.select_store_recycler)
    RecyclerView selectStoreRecycler;
    private SelectStoreListAdapter storeListAdapter;
    /**
     * Works as a set of selected store ids: each key maps to itself, so selecting the same id
     * twice leaves one entry.
     */
    private Map<String, String> map = new HashMap<>();

    private Preferences preferences;

    /**
     * The adapter is constructed with this list, and resolveData appends to it rather than
     * assigning a new one.
     */
    private List<UserInfoBean.ResultBean.StoreidsBean> storeidsBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store);

        ButterKnife.bind(this);
        preferences = new Preferences(getApplicationContext());
        context = SelectStoreActivity.this;
        // initView must run before resolveData, because resolveData calls notifyDataSetChanged on
        // the adapter that initView creates.
        initView();
        resolveData();
        listener();

    }

    private void resolveData() {
        // A missing key yields null and leaves the list empty; otherwise the value is read as a
        // JSON array of objects with storeid, name and logo strings.
        String sss = preferences.getStringConfig("storeids", null);
        if (sss != null) {
            // Elements are parsed into a local list first, so if any element fails the field list
            // stays unchanged instead of being half filled.
            List<UserInfoBean.ResultBean.StoreidsBean> storeidsBeen = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(sss);
                for (int i = 0; i < jsonArray.length(); i++) {
                    UserInfoBean.ResultBean.StoreidsBean storeidsBean = new UserInfoBean.ResultBean.StoreidsBean();
                    JSONObject object = jsonArray.getJSONObject(i);
                    // getString throws JSONException when a key is missing, which ends the whole
                    // parse in the catch below; for example, three stores where the second lacks
                    // logo give an empty list.
                    String sid = object.getString("storeid");
                    String name = object.getString("name");
                    String logo = object.getString("logo");
                    storeidsBean.setLogo(logo);
                    storeidsBean.setName(name);
                    storeidsBean.setStoreid(sid);
                    storeidsBeen.add(storeidsBean);
                }
                this.storeidsBeen.addAll(storeidsBeen);
                storeListAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                // The failure is only printed; the user sees an empty list and no message.
                e.printStackTrace();
            }
        }
    }

    private void listener() {
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenterTitle.setText("选择店铺");
        tvRightComplete.setText("确定");
        tvRightComplete.setVisibility(View.VISIBLE);
        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // HashMap is Serializable, so the caller receives the selected ids as a map under
                // "sid".
                intent.putExtra("sid", (Serializable) map);
                // 1004 is the result code for a confirmed choice; the back button finishes without
                // setResult, which leaves the default RESULT_CANCELED.
                setResult(1004, intent);
                finish();
            }
        });
    }


    /**
     * Created on the main thread with no looper given, so it handles the adapter's messages there;
     * the store id arrives in the message data under "storeIds".
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String sid = bundle.getString("storeIds");

            // what 1 deselects and 2 selects; any other value changes nothing.
            switch (msg.what) {
                case 1:
                    map.remove(sid);
                    Log.d("123456", "" + map.size());
                    break;
                case 2:
                    map.put(sid, sid);
                    Log.d("123456", "" + map.size());
                    break;

            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    private void initView() {

        storeListAdapter = new SelectStoreListAdapter(context, storeidsBeen);
        // Shares the handler with the adapter so that the adapter's messages update map.
        storeListAdapter.setHandler(handler);
        storeListAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {


            }

            @Override
            public void onLongClick(int position) {

            }
        });
        selectStoreRecycler.setLayoutManager(new SyLinearLayoutManager(context));
        selectStoreRecycler.setAdapter(storeListAdapter);

    }

}
