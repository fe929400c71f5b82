/*
 * Loads an existing package card by the id passed in the intent, fills the form from the server
 * reply, lets the user change stores and items in picker screens, and posts the edited card back.
 * onCreate calls getData, whose reply handler fills the fields and the shared state: map (store
 * ids), listBeen (shown items), sendMap (item id to count) and countPrice (running total). The
 * adapter's handler messages and onActivityResult keep that state in step, and editCard reads it
 * once isNull passes. A successful save broadcasts an update action and closes the screen, while
 * both back paths return result 101.
 */
package com.garlevik.ui.activity.editcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.TaoCanKaItemAdapter;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.SetMealItemBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.newUi.card.SetMealItemChoseActivity;
import com.garlevik.ui.activity.AvailableStoreActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.util.BigDecimalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class EditTaoCanKaActivity extends BaseActivity {
    @BindView(R.id.card_back)
    RelativeLayout cardBack;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.select_store)
    TextView selectStore;//门店
    @BindView(R.id.input_price)
    EditText inputPrice;//价格
    @BindView(R.id.true_time)
    EditText trueTime;//有效期
    @BindView(R.id.description)
    EditText description;//说明
    @BindView(R.id.save_card)
    Button saveCard;//保存
    @BindView(R.id.select_item)
    TextView selectItem;
    @BindView(R.id.item_recycler)
    RecyclerView itemRecycler;
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;//返回鍵
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;//返回
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;//完成鍵
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;//完成
    @BindView(R.id.tvRightCancel)
    TextView tvRightCancel;//取消
    @BindView(R.id.llRight)
    LinearLayout llRight;//右边布局

    @BindView(R.id.show_price)
    TextView show_price;
    private int cid;
    private Context context;
    /**
     * Store ids, keyed by themselves when loaded from the server and replaced wholesale by the
     * store picker's result; its values become the storeid[] entries on save.
     */
    private Map<String, String> map = new HashMap<>();//申请的门店
    /**
     * Items currently shown; handed to the item picker and replaced by what it returns.
     */
    private List<SetMealItemBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Item id to count, both as strings; one entry per id, so a repeated id keeps only its last
     * count, and each entry becomes one xmid[]/num[] pair on save.
     */
    private Map<String, String> sendMap = new HashMap<>();
    private TaoCanKaItemAdapter itemAdapter;
    /**
     * Total shown in show_price; rebuilt from price times count on load and on picker return, then
     * moved by one unit price per handler message.
     */
    double countPrice;
    private Map<String, SetMealItemBean.ListBean> itemMap = new HashMap<>();
    private int ctype;
    /**
     * Receives count changes from the item adapter, with item id, new count and unit price as
     * strings in the message Bundle. what 1 adds one unit price and what 2 subtracts one; both
     * store the new count in sendMap. Example: total 30.0 and price "12.5" with what 1 give 42.50.
     * Returning false leaves the message unconsumed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String xmId = bundle.getString("xmId");//id
            String count = bundle.getString("itemCount"); //数量
            String xmName = bundle.getString("xmName");//名称
            String xmPrice = bundle.getString("xmPrice");//价格

            switch (msg.what) {
                // 数量增加
                case 1:
                    sendMap.put(xmId, count);
                    show_price.setVisibility(View.VISIBLE);
                    show_price.setText("合计" + BigDecimalUtils.add(xmPrice, String.valueOf(countPrice), 2) + "元");
                    String currentPrice = BigDecimalUtils.add(xmPrice, String.valueOf(countPrice), 2);
                    // The sum passes through a two-decimal string before going back into the
                    // double, so the total stays rounded after each step.
                    countPrice = Double.valueOf(currentPrice);
                    break;

                // 数量减少
                case 2:
                    sendMap.remove(xmId);
                    sendMap.put(xmId, count);
                    show_price.setVisibility(View.VISIBLE);
                    show_price.setText("合计" + BigDecimalUtils.sub(String.valueOf(countPrice), xmPrice, 2) + "元");
                    String currentPrice2 = BigDecimalUtils.sub(String.valueOf(countPrice), xmPrice, 2);
                    countPrice = Double.valueOf(currentPrice2);
                    break;
            }


            return false;
        }
    });
    List<String> list;

    /**
     * Parses the card detail reply and reads returninfo by position: 0 name, 1 store id list, 2
     * items, 3 price, 4 validity, 5 description; fewer than six entries throw
     * IndexOutOfBoundsException.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            SetMealItemBean cardBean = JSON.parseObject(result, SetMealItemBean.class);
            if (cardBean.getCode() == 200) {
                AppUtils.showToast(context, cardBean.getInfo());
                inputName.setText(cardBean.getReturninfo().get(0).getValue().toString());
                // Store ids are put into map keyed by themselves, so duplicates collapse into one
                // store.
                list = (List<String>) cardBean.getReturninfo().get(1).getValue();
                selectStore.setText(list.size() + "家");
                for (int i = 0; i < list.size(); i++) {
                    map.put("" + list.get(i), list.get(i));
                }
                inputPrice.setText(cardBean.getReturninfo().get(3).getValue().toString());
                trueTime.setText(cardBean.getReturninfo().get(4).getValue().toString());
                description.setText(cardBean.getReturninfo().get(5).getValue().toString());
                // Emptying the old items and zeroing the total keeps a repeated load from adding
                // onto the earlier sum.
                if (listBeen != null && listBeen.size() > 0) {
                    listBeen.clear();
                    countPrice = 0;
                }
                // Items are applied only when entry 2 has a name; otherwise the list, item count
                // and total keep their old values. Example: 10.0 times 2 plus 5.5 times 1 shows
                // 25.5, without the handler's two-decimal rounding.
                if (cardBean.getReturninfo().get(2).getName() != null) {
                    listBeen = cardBean.getReturninfo().get(2).getXmlist();
                    selectItem.setText(listBeen.size() + "条");
                    itemAdapter.setdata(listBeen);
                    for (SetMealItemBean.ListBean bean : listBeen) {
                        sendMap.put("" + bean.getXmid(), "" + bean.getNum());
                        countPrice = countPrice + bean.getPrice() * bean.getNum();
                    }
                    show_price.setVisibility(View.VISIBLE);
                    show_price.setText("合计:" + countPrice + "元");
                }

            } else {
                AppUtils.showToast(context, cardBean.getInfo());
            }

        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * On code 200, broadcasts the update action so receivers registered for it can refresh, then
     * closes; any other code only shows the server message and leaves the form open.
     */
    NetRequestUtil.OnAuthSuccessListener editListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
            if (infoBean.getCode() == 200) {
                AppUtils.showToast(context, infoBean.getInfo());
                Intent intent = new Intent();
                intent.setAction("com.garlevik.cardupdta");//action与接收器相同
                sendBroadcast(intent);
                finish();
            } else {
                AppUtils.showToast(context, infoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_taocanka);
        ButterKnife.bind(this);
        context = this;
        // cid is 0 when the extra is missing; it is the card id for both the load and the save
        // request.
        cid = getIntent().getIntExtra("cid", 0);
        ctype = getIntent().getIntExtra("ctype", 0);

        // The reply handler uses itemAdapter, which initView creates, so the reply has to arrive
        // after onCreate finishes.
        getData();

        initView();
        listener();
    }

    private void initView() {
        tvCenterTitle.setText("会员卡详情");
        itemAdapter = new TaoCanKaItemAdapter(this);
        //此处需要布局管理器。否则crash   设置适配器的时候要注意先设置布局管理器
        itemRecycler.setLayoutManager(new SyLinearLayoutManager(this));
        // Count changes in the list reach the total and sendMap only through this handler.
        itemAdapter.setHandler(handler);
        itemRecycler.setAdapter(itemAdapter);
    }

    private void listener() {
        llLeftGoBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(101);
                finish();
            }
        });
        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store picker's answer is matched in onActivityResult by its result code
                // 1005.
                startActivityForResult(new Intent(EditTaoCanKaActivity.this, AvailableStoreActivity.class), 1005);
            }
        });
        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNull()) {
                    editCard();
                }

            }
        });
        selectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditTaoCanKaActivity.this, SetMealItemChoseActivity.class);
                // The picker starts from the current items; its answer is matched by result code
                // 1006.
                intent.putExtra("listBeen", (Serializable) listBeen);
                startActivityForResult(intent, 1006);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so no key event reaches default handling, and back always
        // returns 101.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(101);
            finish();
        }
        return true;

    }

    private void getData() {
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("cardid", cid));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.CARD_EDIT, values, listener);
    }

    /**
     * Builds the save form from the field texts, sent untrimmed, with cardtype "5" and addtype
     * "edit". Stores go as repeated storeid[] entries, and each sendMap entry as xmid[] then
     * num[], in map iteration order; sendMap {"7":"2"} adds xmid[]=7, num[]=2.
     */
    private void editCard() {
        String[] strs = new String[map.size()];
        map.values().toArray(strs);
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("cardname", inputName.getText().toString()));
        values.add(new KeyValue("amount", inputPrice.getText().toString()));
        values.add(new KeyValue("lastday", trueTime.getText().toString()));
        values.add(new KeyValue("cardtype", "5"));
        values.add(new KeyValue("cardid", "" + cid));
        values.add(new KeyValue("addtype", "edit"));
        values.add(new KeyValue("desc", description.getText().toString()));
        for (int i = 0; i < strs.length; i++) {
            String str = strs[i];
            values.add(new KeyValue("storeid[]", str));
        }
        for (String key : sendMap.keySet()) {
            values.add(new KeyValue("xmid[]", key));
            values.add(new KeyValue("num[]", sendMap.get(key)));
        }

        NetRequestUtil.httpRequest(this, ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, values, editListener);
    }

    /**
     * Returns true only when every text field is non-blank after trimming and at least one store
     * and one item are chosen. Checks run in order name, stores, items, price, validity,
     * description, and the first failure shows its toast and stops.
     */
    private boolean isNull() {
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(context, "名称不能为空");
            return false;
        } else if (map == null || map.size() <= 0) {
            AppUtils.showToast(context, "适用门店不能为空");
            return false;
        } else if (sendMap == null || sendMap.size() <= 0) {
            AppUtils.showToast(context, "请选择套餐卡项目");
            return false;
        } else if (TextUtils.isEmpty(inputPrice.getText().toString().trim())) {
            AppUtils.showToast(context, "卡片售价不能为空");
            return false;
        } else if (TextUtils.isEmpty(trueTime.getText().toString().trim())) {
            AppUtils.showToast(context, "有效期不能为空");
            return false;
        } else if (TextUtils.isEmpty(description.getText().toString().trim())) {
            AppUtils.showToast(context, "使用说明不能为空");
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code set by the child screen; both pickers return their data
        // under the extra "sid".
        switch (resultCode) {
            case 1005:
                // A null or empty result still replaces the previous stores, so isNull then blocks
                // saving until stores are picked again.
                map = (Map<String, String>) data.getSerializableExtra("sid");
                if (map != null && map.size() > 0) {
                    selectStore.setText(map.size() + "家");
                } else {
                    AppUtils.showToast(this, "您已取消店铺选择");
                }

                break;
            case 1006:
                List<SetMealItemBean.ListBean> list = (List<SetMealItemBean.ListBean>) data.getSerializableExtra("sid");
                if (list != null) {

                    // Old items and counts are cleared only when the new list has items and the
                    // old one is not empty.
                    if (list.size() > 0 && listBeen != null && listBeen.size() > 0) {
                        listBeen.clear();
                        sendMap.clear();

                    }

                    listBeen = (List<SetMealItemBean.ListBean>) data.getSerializableExtra("sid");
                    if (listBeen.size() > 0) {
                        // The total is rebuilt from scratch, not adjusted from its old value.
                        countPrice = 0;
                        for (int i = 0; i < listBeen.size(); i++) {
                            countPrice = countPrice + listBeen.get(i).getPrice() * listBeen.get(i).getNum();
                            sendMap.put("" + listBeen.get(i).getXmid(), "" + listBeen.get(i).getNum());
                        }
                        selectItem.setText(listBeen.size() + "条");
                        show_price.setVisibility(View.VISIBLE);
                        show_price.setText("合计:" + countPrice + "元");

                        itemAdapter.setdata(listBeen);
                    } else {
                        // On an empty result, listBeen goes back to the adapter's current list,
                        // leaving sendMap and the total as they were.
                        listBeen = itemAdapter.getData();
                        AppUtils.showToast(this, "您已取消项目编辑");
                    }

                }
                break;
        }
    }
}
