/*
 * Builds a set-meal card from a form: the user picks stores and items in other activities, and
 * those choices come back through onActivityResult. The save button validates the form with isNull
 * and then posts it with sendData. Three pieces of state are shared across these steps: map holds
 * the chosen stores, sendMap holds each item id with its count, and countPrice holds the running
 * total. Both the item list's handler and onActivityResult update countPrice. A successful save
 * broadcasts a card-update action and finishes the host activity.
 */
package com.garlevik.ui.activity.Card.addCard;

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
import com.garlevik.ui.activity.SetMealItemActivity;
import com.garlevik.ui.activity.shop.selcetShop.AvailableStoreActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.util.BigDecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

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
    @BindView(R.id.item_recycler)
    RecyclerView itemRecycler;
    Unbinder unbinder;
    private ItemAdapter itemAdapter;
    /**
     * Store selection returned under the "sid" extra; its values are sent as storeid[] entries. It
     * is replaced on each result and may become null, which isNull checks.
     */
    private Map<String, String> map = new HashMap<>();
    private Map<String, SetMealItemBean.ListBean> itemMap = new HashMap<>();
    /**
     * Backing list handed to ItemAdapter in initView, so it is cleared and refilled in place
     * rather than reassigned, and notifyDataSetChanged then redraws it.
     */
    private List<SetMealItemBean.ListBean> listBeen = new ArrayList<>();
    @BindView(R.id.show_price)
    TextView show_price;
    /**
     * Item id to count, sent as paired xmid[] and num[] entries; ids are kept as strings.
     */
    private Map<String, String> sendMap = new HashMap<>();
    /**
     * Running total shown in show_price; a new item selection rebuilds it from zero, and handler
     * messages then move it up or down.
     */
    double countPrice;
    /**
     * Given to ItemAdapter in initView; each message carries xmId, itemCount and xmPrice in its
     * data bundle. What 1 records the new count and adds xmPrice to countPrice, and what 2 records
     * the new count and subtracts it, so each message moves the total by one unit price. For
     * example, a total of 55 with an xmPrice of 20 becomes 75 on what 1 and 35 on what 2.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String xmId = bundle.getString("xmId");
            String itemCount = bundle.getString("itemCount");
            bundle.getString("xmName");
            String xmPrice = bundle.getString("xmPrice");
            switch (msg.what) {
                case 1:
                    sendMap.put(xmId, itemCount);
                    show_price.setVisibility(View.VISIBLE);
                    show_price.setText("合计" + BigDecimalUtils.add(xmPrice, String.valueOf(countPrice), 2) + "元");
                    // The result is computed again from the same old countPrice, so the stored
                    // value matches the text just shown; it is parsed back to a double for later
                    // arithmetic.
                    String add = BigDecimalUtils.add(xmPrice, String.valueOf(countPrice), 2);
                    countPrice = Double.valueOf(add);
                    break;
                case 2:
                    sendMap.remove(xmId);
                    sendMap.put(xmId, itemCount);
                    show_price.setVisibility(View.VISIBLE);
                    show_price.setText("合计" + BigDecimalUtils.sub(String.valueOf(countPrice), xmPrice, 2) + "元");
                    String subtract = BigDecimalUtils.sub(String.valueOf(countPrice), xmPrice, 2);
                    countPrice = Double.valueOf(subtract);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_meal, container, false);
        // Binding must happen before initView and listener, which use the bound views; the
        // Unbinder is kept for onDestroyView.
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

    private void listener() {
        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1009 is matched in onActivityResult together with result code 1005.
                startActivityForResult(new Intent(getActivity(), AvailableStoreActivity.class), 1009);
            }
        });
        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts only when every required field passes; otherwise isNull has already shown
                // a toast for the first missing one.
                if (isNull()) {
                    sendData();
                }
            }
        });
        selectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), SetMealItemActivity.class), 1010);
            }
        });
    }

    private void sendData() {
        // Only the map values are sent; with two stores chosen, two storeid[] entries follow the
        // fixed fields.
        String[] sid = new String[map.size()];
        map.values().toArray(sid);
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("cardname", inputName.getText().toString()));
        list.add(new KeyValue("amount", inputPrice.getText().toString()));
        list.add(new KeyValue("lastday", trueTime.getText().toString()));
        list.add(new KeyValue("cardtype", "5"));//套餐卡
        list.add(new KeyValue("desc", description.getText().toString()));
        for (int i = 0; i < sid.length; i++) {
            String storeid = sid[i];
            list.add(new KeyValue("storeid[]", storeid));
        }
        // Each key and its count are added in the same iteration, so the n-th num[] belongs to the
        // n-th xmid[].
        for (String key : sendMap.keySet()) {
            list.add(new KeyValue("xmid[]", key));
            list.add(new KeyValue("num[]", sendMap.get(key)));
        }
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, list, listener);
    }

    /**
     * Handles the save response: code 200 shows the server message, broadcasts the
     * com.garlevik.cardupdta action and finishes the activity. Any other code only shows the
     * message and leaves the form open for another try.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
            if (userInfoBean.getCode() == 200) {
                AppUtils.showToast(getContext(), userInfoBean.getInfo());
                Intent intent = new Intent();
                intent.setAction("com.garlevik.cardupdta");
                getActivity().sendBroadcast(intent);
                getActivity().finish();
            } else {
                AppUtils.showToast(getActivity(), userInfoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches accept only result code 1005; any other result code leaves the current
        // selection untouched.
        if (1009 == requestCode && resultCode == 1005) {
            // The extra replaces map entirely, so a missing extra leaves map null until the next
            // selection; isNull treats that as no stores.
            map = (Map<String, String>) data.getSerializableExtra("sid");
            if (map != null && map.size() > 0) {
                selectStore.setText(map.size() + "家");
            } else {
                AppUtils.showToast(getContext(), "您已取消店铺选择");
            }
        } else if (1010 == requestCode && resultCode == 1005) {
            itemMap = (Map<String, SetMealItemBean.ListBean>) data.getSerializableExtra("sid");
            if (itemMap != null && itemMap.size() > 0) {
                // A new selection replaces the old one; an empty one keeps it.
                listBeen.clear();
                sendMap.clear();
                countPrice = 0;
                selectItem.setText(itemMap.size() + "条");
                // Each selected item starts with a count of 1 in sendMap, keyed by its xmid turned
                // into a string.
                for (Object object :
                        itemMap.keySet()) {
                    String str = object.toString();
                    listBeen.add(itemMap.get(str));
                    sendMap.put(itemMap.get(str).getXmid() + "", "1");
                }
                // Adds every selected item's price once; e.g. items priced 20 and 35 give 55.
                for (int i = 0; i < listBeen.size(); i++) {
                    countPrice += listBeen.get(i).getPrice();
                }
                show_price.setVisibility(View.VISIBLE);
                show_price.setText("合计" + ":" + countPrice + "元");
                itemAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(getContext(), "您已取消项目编辑");
            }
        }
    }


    /**
     * Returns true only when every field is filled. Checks run in form order and stop at the first
     * empty one, so only one toast appears; whitespace-only text counts as empty because of trim.
     */
    private boolean isNull() {
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "名称不能为空");
            return false;
        }
        if (map == null || map.size() <= 0) {
            AppUtils.showToast(getContext(), "适用门店不能为空");
            return false;
        }
        if (sendMap == null || sendMap.size() <= 0) {
            AppUtils.showToast(getContext(), "请选择套餐卡项目");
            return false;
        }
        if (TextUtils.isEmpty(inputPrice.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "卡片售价不能为空");
            return false;
        }
        if (TextUtils.isEmpty(trueTime.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "有效期不能为空");
            return false;
        }
        if (TextUtils.isEmpty(description.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "使用说明不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing may touch them once the view is
        // gone.
        unbinder.unbind();
    }
}
