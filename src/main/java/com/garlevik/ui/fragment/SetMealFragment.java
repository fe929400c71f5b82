/*
 * Collects the fields of a package card and posts them to the server. Stores are picked in
 * AvailableStoreActivity (request 1005) and items in SetMealItemActivity (request 1006); each
 * returns a map under "sid". Picking items fills listBeen for the item list, gives every item a
 * count of "1" in sendMap, and sets countPrice to the sum of the item prices. Messages to handler
 * then adjust the count and the total. Saving runs isNull before sendData; a successful reply
 * sends a broadcast and finishes the host activity.
 */
package com.garlevik.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.ItemAdapter;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.SetMealItemBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.ui.activity.AvailableStoreActivity;
import com.garlevik.ui.activity.SetMealItemActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.util.BigDecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SetMealFragment extends Fragment {

    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.select_store)
    TextView selectStore;
    @BindView(R.id.select_item)
    TextView selectItem;
    @BindView(R.id.input_price)
    EditText inputPrice;
    @BindView(R.id.true_time)
    EditText trueTime;
    @BindView(R.id.save_card)
    Button saveCard;
    @BindView(R.id.description)
    EditText description;
    Unbinder unbinder;
    /**
     * Store selection returned under request 1005. Only its values are sent, each as one storeid[]
     * entry. It is null after a cancelled pick.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Item selection returned under request 1006, used to rebuild listBeen and sendMap.
     */
    private Map<String, SetMealItemBean.ListBean> itemMap = new HashMap<>();
    @BindView(R.id.item_recycler)
    RecyclerView itemRecycler;
    @BindView(R.id.show_price)
    TextView show_price;
    private List<SetMealItemBean.ListBean> listBeen = new ArrayList<>();
    private ItemAdapter itemAdapter;
    /**
     * Running total of the selected item prices, shown in show_price.
     */
    double countPrice;
    /**
     * Item xmid mapped to its count as a string. Each pair becomes matching xmid[] and num[]
     * entries in sendData.
     */
    private Map<String, String> sendMap = new HashMap<>();

    public SetMealFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_set_meal, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        listener();
        return view;
    }

    private void initView() {
        itemAdapter = new ItemAdapter(getActivity(), listBeen);
        itemRecycler.setLayoutManager(new SyLinearLayoutManager(getActivity()));
        itemAdapter.setHandler(handler);
        itemRecycler.setAdapter(itemAdapter);


    }

    /**
     * Handler given to itemAdapter. Each message's data supplies "xmId", "itemCount" and
     * "xmPrice", and msg.what selects whether the price is added to or taken from countPrice.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String xmId = bundle.getString("xmId");
            String count = bundle.getString("itemCount");
            bundle.getString("xmName");
            String xmPrice = bundle.getString("xmPrice");
            String currentPrice;
            switch (msg.what) {
                // Records the item's new count and adds its price to the total with
                // BigDecimalUtils, then parses the result string back into countPrice.
                case 1:
                    sendMap.put(xmId, count);
                    show_price.setVisibility(View.VISIBLE);
                    show_price.setText("合计" + BigDecimalUtils.add(xmPrice, String.valueOf(countPrice), 2) + "元");
                    currentPrice = BigDecimalUtils.add(xmPrice, String.valueOf(countPrice), 2);
                    countPrice = Double.valueOf(currentPrice);
                    break;
                // Replaces the item's stored count and takes its price off the total with
                // BigDecimalUtils.
                case 2:
                    sendMap.remove(xmId);
                    sendMap.put(xmId, count);
                    show_price.setVisibility(View.VISIBLE);
                    show_price.setText("合计" + BigDecimalUtils.sub(String.valueOf(countPrice), xmPrice, 2) + "元");
                    currentPrice = BigDecimalUtils.sub(String.valueOf(countPrice), xmPrice, 2);
                    countPrice = Double.valueOf(currentPrice);
                    break;
            }
            return false;
        }
    });

    private void listener() {
        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result codes 1005 and 1006 are the keys onActivityResult uses to tell the store
                // pick from the item pick.
                startActivityForResult(new Intent(getActivity(), AvailableStoreActivity.class), 1005);
            }
        });
        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when isNull returns true.
                if (isNull()) {
                    sendData();
                }
            }
        });

        selectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), SetMealItemActivity.class), 1006);

            }
        });
    }

    /**
     * Reply to the save request. On code 200 it shows the info text, broadcasts the action
     * "com.garlevik.cardupdta" and finishes the host activity; any other code shows the info text
     * only.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
            if (infoBean.getCode() == 200) {
                AppUtils.showToast(getContext(), infoBean.getInfo());
                Intent intent = new Intent();
                intent.setAction("com.garlevik.cardupdta");
                getActivity().sendBroadcast(intent);
                getActivity().finish();
            } else {
                AppUtils.showToast(getActivity(), infoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };


    /**
     * Builds the form body. Cardtype is fixed at "5", and the other text fields are sent
     * untrimmed.
     */
    private void sendData() {
        String[] strs = new String[map.size()];
        map.values().toArray(strs);
        List<org.xutils.common.util.KeyValue> keyValues = new ArrayList<>();
        keyValues.add(new org.xutils.common.util.KeyValue("cardname", inputName.getText().toString()));
        keyValues.add(new org.xutils.common.util.KeyValue("amount", inputPrice.getText().toString()));
        keyValues.add(new org.xutils.common.util.KeyValue("lastday", trueTime.getText().toString()));
        keyValues.add(new org.xutils.common.util.KeyValue("cardtype", "5"));
        keyValues.add(new org.xutils.common.util.KeyValue("desc", description.getText().toString()));

        // Adds one storeid[] entry for each store value, so three stores give three entries.
        for (String str : strs)
            keyValues.add(new org.xutils.common.util.KeyValue("storeid[]", str));

        // Adds each item's xmid[] and num[] together, so the two arrays stay aligned by index. For
        // example, sendMap {"7":"2"} yields xmid[]=7 and num[]=2.
        Iterator<String> it = sendMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            keyValues.add(new org.xutils.common.util.KeyValue("xmid[]", key));
            keyValues.add(new org.xutils.common.util.KeyValue("num[]", sendMap.get(key)));
        }


        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, keyValues, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1005:
                // A null intent leaves map null, which shows the cancel toast here and fails the
                // store check in isNull.
                map = data == null ? null : (Map<String, String>) data.getSerializableExtra("sid");
                if (map != null && map.size() > 0) {
                    selectStore.setText(map.size() + "家");
                } else {
                    AppUtils.showToast(getContext(), "您已取消店铺选择");
                }
                break;
            case 1006:
                // listBeen is cleared before the result is checked.
                listBeen.clear();
                itemMap = data == null ? null : (Map<String, SetMealItemBean.ListBean>) data.getSerializableExtra("sid");
                if (itemMap != null && itemMap.size() > 0) {
                    selectItem.setText(itemMap.size() + "条");
                    sendMap.clear();
                    countPrice = 0;
                    Iterator<String> it = itemMap.keySet().iterator();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        listBeen.add(itemMap.get(key));
                        // Each newly picked item starts with a count of "1", keyed by its xmid as
                        // a string.
                        sendMap.put(itemMap.get(key).getXmid() + "", "1");
                    }
                    // Sums the item prices from zero. For example, items priced 20 and 15 give
                    // countPrice 35.0 and the text "合计:35.0元".
                    for (int i = 0; i < listBeen.size(); i++) {
                        countPrice += listBeen.get(i).getPrice();
                    }
                    show_price.setVisibility(View.VISIBLE);
                    show_price.setText("合计:" + countPrice + "元");

                    itemAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(getContext(), "您已取消项目编辑");
                }
                break;
        }
    }


    /**
     * Returns true only when every check passes. Checks run in order: name, stores, items, price,
     * validity and description. The first failing one shows its toast and stops.
     */
    private boolean isNull() {
        boolean have = false;
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "名称不能为空");
        } else if (map == null || map.size() <= 0) {
            AppUtils.showToast(getContext(), "适用门店不能为空");
        } else if (sendMap == null || sendMap.size() <= 0) {
            AppUtils.showToast(getContext(), "请选择套餐卡项目");
        } else if (TextUtils.isEmpty(inputPrice.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "卡片售价不能为空");
        } else if (TextUtils.isEmpty(trueTime.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "有效期不能为空");
        } else if (TextUtils.isEmpty(description.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "使用说明不能为空");
        } else {
            have = true;
        }
        return have;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
