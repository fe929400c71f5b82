/*
 * Lets the user edit an existing package card. On creation it requests the card's current values
 * by its id, fills the form and the item list from the reply, and sums a total price over the
 * items. Item counts and the total then change through the handler, which the list adapter is
 * given, and through the item-picking screen's result; store choices come back from the store
 * screen. Saving first checks every field, then posts the form with the chosen store ids and item
 * counts. On success it broadcasts a card-update action and closes.
 */
package com.garlevik.ui.activity.Card.editcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.garlevik.ui.activity.Card.SetMealItemChoseActivity;
import com.garlevik.ui.activity.shop.selcetShop.AvailableStoreActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.util.BigDecimalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class EditTaoCanKaActivity extends BaseActivity {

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
    @BindView(R.id.card_back)
    RelativeLayout cardBack;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.select_store)
    TextView selectStore;
    @BindView(R.id.input_price)
    EditText inputPrice;
    @BindView(R.id.true_time)
    EditText trueTime;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.save_card)
    Button saveCard;
    @BindView(R.id.select_item)
    TextView selectItem;
    @BindView(R.id.item_recycler)
    RecyclerView itemRecycler;
    @BindView(R.id.show_price)
    TextView show_price;
    /**
     * cid is the card id sent to both the load and the save request; it is 0 when the starting
     * intent carries no cid.
     */
    private int ctype, cid;
    /**
     * Store ids from the load reply, used only to fill map.
     */
    List<String> list;
    private Context context;
    /**
     * Chosen store ids; each key equals its value, so a repeated id is kept once. Its values
     * become the storeid[] parameters, and an empty map blocks saving.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Items shown by the adapter; passed to the item-picking screen so it can start from the
     * current set.
     */
    private List<SetMealItemBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Item id to count, both as strings; every entry is sent as one xmid[]/num[] pair, and an
     * empty map blocks saving.
     */
    private Map<String, String> sendMap = new HashMap<>();

    private Map<String, SetMealItemBean.ListBean> itemMap = new HashMap<>();

    private TaoCanKaItemAdapter itemAdapter;
    /**
     * Running total of price times count over the items, rebuilt from scratch on load and on item
     * selection, and moved by one unit price per handler message.
     */
    double countPrice;

    /**
     * Receives count changes from the adapter; each message's bundle carries the item id, its new
     * count, its name and its single price.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            //编号
            String xmId = bundle.getString("xmId");
            //单个数量
            String itemCount = bundle.getString("itemCount");
            //项目名称
            String xmName = bundle.getString("xmName");
            //项目价格
            String xmPrice = bundle.getString("xmPrice");

            switch (msg.what) {
                // One more of an item: its new count is stored and one unit price added, e.g.
                // total 30.00 plus price 12.50 gives 42.50. BigDecimalUtils does the sum to two
                // decimals, and the resulting string is parsed back into countPrice.
                case 1:
                    sendMap.put(xmId, itemCount);
                    show_price.setVisibility(View.VISIBLE);
                    show_price.setText("合计" + BigDecimalUtils.add(xmPrice, String.valueOf(countPrice), 2) + "元");

                    String ss = BigDecimalUtils.add(xmPrice, String.valueOf(countPrice), 2);
                    countPrice = Double.valueOf(ss);
                    break;
                // One fewer of an item: the count is overwritten and one unit price subtracted,
                // e.g. 42.50 minus 12.50 gives 30.00.
                case 2:
                    sendMap.remove(xmId);
                    sendMap.put(xmId, itemCount);
                    show_price.setVisibility(View.VISIBLE);
                    show_price.setText("合计" + BigDecimalUtils.sub(String.valueOf(countPrice), xmPrice, 2) + "元");
                    String sb = BigDecimalUtils.sub(String.valueOf(countPrice), xmPrice, 2);
                    countPrice = Double.valueOf(sb);
                    break;
            }
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_taocanka);
        ButterKnife.bind(this);

        context = this;
        cid = getIntent().getIntExtra("cid", 0);
        ctype = getIntent().getIntExtra("ctype", 0);

        // The reply handler writes into itemAdapter, which initView creates.
        getData();
        initView();
        listener();
    }

    private void initView() {
        tvCenterTitle.setText("会员卡详情");
        itemAdapter = new TaoCanKaItemAdapter(this);
        itemRecycler.setLayoutManager(new SyLinearLayoutManager(this));
        // The adapter reports count changes through handler messages with what 1 and 2.
        itemAdapter.setHandler(handler);
        itemRecycler.setAdapter(itemAdapter);
    }

    private void listener() {
        llLeftGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 101 is set here and on the hardware back key; neither path saves the
                // card.
                setResult(101);
                finish();
            }
        });

        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1005; the outcome is handled in onActivityResult by the result code
                // the store screen sets.
                startActivityForResult(new Intent(EditTaoCanKaActivity.this, AvailableStoreActivity.class), 1005);
            }
        });

        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNull returns true only when every required field is filled, so the request is
                // sent only then.
                if (isNull()) {
                    editCard();
                }
            }
        });
        selectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditTaoCanKaActivity.this, SetMealItemChoseActivity.class);
                intent.putExtra("listBeen", (Serializable) listBeen);
                startActivityForResult(intent, 1006);
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets result 101 and finishes; true is returned for every key, so no key press
        // reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(101);
            finish();
        }

        return true;
    }

    private void getData() {
        List<KeyValue> params = new ArrayList<>();
        // The card id is sent as cardid; the reply lands in listener.
        params.add(new KeyValue("cardid", cid));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.CARD_EDIT, params, listener);
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            Log.e("fx", "套餐编辑卡片==" + result);
            // The reply's returninfo is a list of name/value entries; each known name fills one
            // part of the form and other names are ignored. A code other than 200 leaves the form
            // unchanged.
            SetMealItemBean itemBean = JSON.parseObject(result, SetMealItemBean.class);
            if (itemBean.getCode() == 200) {
                for (int i = 0; i < itemBean.getReturninfo().size(); i++) {
                    if ("cardname".equals(itemBean.getReturninfo().get(i).getName())) {
                        inputName.setText(itemBean.getReturninfo().get(i).getValue().toString());
                    } else if ("storeid".equals(itemBean.getReturninfo().get(i).getName())) {
                        // storeid's value is a list of store ids; each becomes both key and value
                        // in map, so the count shown is the number of ids received.
                        list = (List<String>) itemBean.getReturninfo().get(i).getValue();
                        selectStore.setText(list.size() + "家");
                        for (int l = 0; l < list.size(); l++) {
                            map.put("" + list.get(l), list.get(l));
                        }

                    } else if ("amount".equals(itemBean.getReturninfo().get(i).getName())) {
                        inputPrice.setText(itemBean.getReturninfo().get(i).getValue().toString());
                    } else if ("lastday".equals(itemBean.getReturninfo().get(i).getName())) {
                        trueTime.setText(itemBean.getReturninfo().get(i).getValue().toString());
                    } else if ("desc".equals(itemBean.getReturninfo().get(i).getName())) {
                        description.setText(itemBean.getReturninfo().get(i).getValue().toString());
                    } else if ("xmlist".equals(itemBean.getReturninfo().get(i).getName())) {
                        // countPrice is zeroed only when a previous item list held entries; the
                        // list reference is then replaced by the reply's list.
                        if (listBeen != null && listBeen.size() > 0) {
                            listBeen.clear();
                            countPrice = 0.00;
                        }
                        if (itemBean.getReturninfo().get(i).getName() != null) {
                            listBeen = itemBean.getReturninfo().get(i).getXmlist();
                            selectItem.setText(listBeen.size() + "条");
                            itemAdapter.setdata(listBeen);
                            // Builds counts and total from the reply, e.g. items priced 20 with
                            // count 2 and 15 with count 1 give a total of 55.
                            for (SetMealItemBean.ListBean bean : listBeen) {
                                sendMap.put(bean.getXmid() + "", bean.getNum() + "");
                                countPrice += bean.getPrice() * bean.getNum();
                            }
                            show_price.setVisibility(View.VISIBLE);
                            show_price.setText("合计:" + countPrice + "元");
                        }
                    }
                }
            }

        }

        @Override
        public void onFailure() {

        }
    };

    private void editCard() {
        // Store ids are copied out of map into an array to add one storeid[] parameter each.
        String[] split = new String[map.size()];
        Collection<String> valueCollection = map.values();
        valueCollection.toArray(split);

        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("cardname", inputName.getText().toString()));
        params.add(new KeyValue("amount", inputPrice.getText().toString()));
        params.add(new KeyValue("lastday", trueTime.getText().toString()));
        // cardtype 5 and addtype edit are fixed values; cid identifies the card being edited.
        params.add(new KeyValue("cardtype", "5"));
        params.add(new KeyValue("cardid", cid + ""));
        params.add(new KeyValue("addtype", "edit"));
        params.add(new KeyValue("desc", description.getText().toString()));
        for (int i = 0; i < split.length; i++) {
            String ts = split[i];
            params.add(new KeyValue("storeid[]", ts));
        }
        // Each key and its count are added one right after the other, so the n-th xmid[] pairs
        // with the n-th num[].
        Iterator<String> iterator = sendMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            params.add(new KeyValue("xmid[]", key));
            params.add(new KeyValue("num[]", sendMap.get(key)));
        }
        NetRequestUtil.httpRequest(this, ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, params, editListener);
    }

    NetRequestUtil.OnAuthSuccessListener editListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean cardBean = JSON.parseObject(result, UserInfoBean.class);
            // Code 200 shows the reply's info, broadcasts the card-update action and closes; any
            // other code only shows the info and keeps the form open.
            if (cardBean.getCode() == 200) {
                AppUtils.showToast(context, cardBean.getInfo());
                Intent intent = new Intent();
                intent.setAction("com.garlevik.cardupdta");
                sendBroadcast(intent);
                finish();
            } else
                AppUtils.showToast(context, cardBean.getInfo());
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Checks in order name, stores, items, price, validity period and description; the first
     * failure shows its message and returns false, so one tap shows at most one message. Text is
     * trimmed first, so spaces alone count as empty.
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
        } else
            return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code the child screen set, not on the request code.
        switch (resultCode) {
//            选择门店
            case 1005:
                // The store screen's sid extra replaces the whole store map; a null or empty
                // result is kept as is, so saving stays blocked until stores are chosen again.
                map = (Map<String, String>) data.getSerializableExtra("sid");
                if (map != null && map.size() > 0) {
                    selectStore.setText(map.size() + "家");
                } else {
                    AppUtils.showToast(this, "您已取消店铺选择");
                }
                break;

//            选择项目
            case 1006:
                List<SetMealItemBean.ListBean> sendList = (List<SetMealItemBean.ListBean>) data.getSerializableExtra("sid");

                // A null list changes nothing and shows no message.
                if (sendList != null) {
                    if (sendList.size() > 0) {
                        // An item the card already had keeps its count; a newly chosen one starts
                        // at 1. The list the adapter shows is replaced, not emptied.
                        Map<String, String> counts = new HashMap<>(sendMap);
                        // counts was copied first because sendMap is cleared here. Example:
                        // sendMap holds 7 to 3 and the picker returns items 7 (price 10) and 9
                        // (price 20); 7 keeps 3, 9 gets 1, and the total is rebuilt as 3 x 10 + 1
                        // x 20 = 50. Items not returned drop out of sendMap.
                        sendMap.clear();
                        countPrice = 0.00;
                        listBeen = sendList;
                        for (int i = 0; i < listBeen.size(); i++) {
                            String num = counts.containsKey(listBeen.get(i).getXmid() + "") ? counts.get(listBeen.get(i).getXmid() + "") : "1";
                            listBeen.get(i).setNum(Integer.parseInt(num));
                            countPrice += listBeen.get(i).getPrice() * listBeen.get(i).getNum();
                            sendMap.put(listBeen.get(i).getXmid() + "", num);
                        }
                        selectItem.setText(listBeen.size() + "条");
                        show_price.setVisibility(View.VISIBLE);
                        show_price.setText("合计:" + countPrice + "元");
                        itemAdapter.setdata(listBeen);
                    } else {
                        // An empty selection keeps the card's items.
                        AppUtils.showToast(this, "您已取消项目编辑");
                    }
                }
                break;
        }


    }
}
