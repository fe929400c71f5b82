/*
 * Loads one card's details from the server by the card id passed in the launching intent, fills an
 * edit form with them, checks the form, and posts the edited values back. The intent's ctype picks
 * the card background and labels, and also decides which position in the server's returninfo array
 * feeds which field. The store ids to save are kept in `list`: the detail response fills it first,
 * and the store picker (request 1005) replaces it. A save response with code 200 sends the
 * "com.garlevik.cardupdta" broadcast and closes the screen. Leaving through the header back button
 * or the back key sets result code 101 first.
 */
package com.garlevik.ui.activity.editcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.EditCardBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.ui.activity.AvailableStoreActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class EditChuzhiJiciActivity extends BaseActivity {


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
    @BindView(R.id.input_money)
    EditText inputMoney;
    @BindView(R.id.input_price)
    EditText inputPrice;
    @BindView(R.id.true_time)
    EditText trueTime;
    @BindView(R.id.input_discount)
    EditText inputDiscount;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.card_amount)
    TextView cardAmount;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.descount_layout)
    LinearLayout descountLayout;
    @BindView(R.id.save_card)
    Button saveCard;
    private Context context;
    /**
     * Card id read from the "cid" extra, defaulting to 0. It is sent as "cardid" in both the
     * detail request and the save request.
     */
    private int cid;
    /**
     * Card type from the "ctype" extra. The values 1 and 2 choose the layout, the response field
     * mapping and the validation. Any other value keeps the default layout, and the detail
     * listener then fills no fields.
     */
    private int ctype;
    /**
     * Last store selection returned by the picker. Only its values (store ids) are copied into
     * `list`.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Store ids posted on save, one "storeid[]" entry each. This list is replaced by the detail
     * response, cleared when the picker opens, and refilled from the picker result.
     */
    List<String> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_chuzhi_jici);
        ButterKnife.bind(this);
        context=this;
        cid = getIntent().getIntExtra("cid",0);
        ctype=getIntent().getIntExtra("ctype",0);
        getData();
        initView();
        listener();
    }

    private void initView() {
        //改变背景
        if (ctype == 2) {
            cardAmount.setText("卡片次数");
            company.setText("次");
            descountLayout.setVisibility(View.GONE);
            cardBack.setBackground(getResources().getDrawable(R.drawable.jicika));
        } else if (ctype == 1) {
            cardBack.setBackground(getResources().getDrawable(R.drawable.chuzhika));
        }

        //界面头部
        tvCenterTitle.setText("会员卡详情");
    }

    private void listener() {
        llLeftGoBack.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View view) {
                // Result code 101 is set before finishing so the caller's onActivityResult can
                // tell this screen was left.
                setResult(101);
                finish();
            }
        });

        saveCard.setOnClickListener(new View.OnClickListener() {//保存修改后数据
            @Override
            public void onClick(View view) {
                // The save request is sent only when every required field passed the checks.
                if (isNull()){
                    editCard();
                }
            }
        });

        selectStore.setOnClickListener(new View.OnClickListener() {//选择适用门店
            @Override
            public void onClick(View view) {
                // Clearing the list before opening the picker makes a new selection replace the
                // earlier ids instead of adding to them. If the picker returns nothing, the list
                // stays empty.
                list.clear();
                Intent intent = new Intent(context, AvailableStoreActivity.class);
                // Request code 1005 is matched in onActivityResult.
                startActivityForResult(intent, 1005);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键功能
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(101);
            finish();
        }
        // Returns true for every key code, so every key event is reported as handled here.
        return true;
    }

    private void getData() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("cardid",cid));
        // The `listener` field is initialized when the object is constructed, before onCreate
        // runs, so it is already set when this request is made.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.CARD_EDIT, keyValueList, listener);
    }

    /**
     * 获取详情数据监听
     */
    NetRequestUtil.OnAuthSuccessListener listener=new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String success) {
            // Code 200 means success. The server's info text is shown as a toast in both branches.
            EditCardBean editCardBean = JSON.parseObject(success, EditCardBean.class);
            if (editCardBean.getCode() == 200) {
                AppUtils.showToast(context, editCardBean.getInfo());
                // Fields are read by position in returninfo. For type 1 the order is name, amount,
                // store list, price, time, discount, description. For type 2, position 1 holds the
                // store list, position 2 holds the amount, and there is no discount.
                if (ctype==1){
                    //储值卡的设置数据
                    inputName.setText(editCardBean.getReturninfo().get(0).getValue().toString());
                    inputMoney.setText(editCardBean.getReturninfo().get(1).getValue().toString());
                    // The store value is cast to a list of id strings, and its size sets the
                    // label. For example, three ids show "3家".
                    list = (List<String>) editCardBean.getReturninfo().get(2).getValue();
                    selectStore.setText(list.size()+"家");
                    inputPrice.setText(editCardBean.getReturninfo().get(3).getValue().toString());
                    trueTime.setText(editCardBean.getReturninfo().get(4).getValue().toString());
                    inputDiscount.setText(editCardBean.getReturninfo().get(5).getValue().toString());
                    description.setText(editCardBean.getReturninfo().get(6).getValue().toString());
                }else if (ctype==2){
                    //计次卡的设置卡片数据
                    inputName.setText(editCardBean.getReturninfo().get(0).getValue().toString());
                    inputMoney.setText(editCardBean.getReturninfo().get(2).getValue().toString());
                    list = (List<String>) editCardBean.getReturninfo().get(1).getValue();
                    selectStore.setText(list.size()+"家");
                    inputPrice.setText(editCardBean.getReturninfo().get(3).getValue().toString());
                    trueTime.setText(editCardBean.getReturninfo().get(4).getValue().toString());
                    description.setText(editCardBean.getReturninfo().get(5).getValue().toString());
                }
            } else {
                AppUtils.showToast(context, editCardBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };


    /**
     * Builds the save parameters from the current form text, sending cardtype and cardid as
     * strings and addtype as "edit". The discount is sent for both types; for type 2 its row is
     * hidden and the detail listener never fills it. Each store id is added under the same key, so
     * two ids give two "storeid[]" entries.
     */
    private void editCard() {
        List<KeyValue> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("cardname",inputName.getText().toString()));
        keyValueList.add(new KeyValue("amount",inputMoney.getText().toString()));
        keyValueList.add(new KeyValue("price",inputPrice.getText().toString()));
        keyValueList.add(new KeyValue("lastday",trueTime.getText().toString()));
        keyValueList.add(new KeyValue("rule",inputDiscount.getText().toString()));
        keyValueList.add(new KeyValue("cardtype",ctype+""));
        keyValueList.add(new KeyValue("desc",description.getText().toString()));
        keyValueList.add(new KeyValue("cardid",cid+""));
        keyValueList.add(new KeyValue("addtype","edit"));
        for(int i=0;i<list.size();i++){
            String store=list.get(i);
            keyValueList.add(new KeyValue("storeid[]",store));
        }
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, keyValueList, editListener);
    }


    /**
     * 编辑数据监听
     */
    NetRequestUtil.OnAuthSuccessListener editListener=new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String success) {
            // The save response is parsed only for its code and info.
            UserInfoBean bean = JSON.parseObject(success, UserInfoBean.class);
            if (bean.getCode() == 200) {
                AppUtils.showToast(context, bean.getInfo());
                Intent intent = new Intent();
                // Receivers registered for this action are notified of the update. No result code
                // is set on this path before finish.
                intent.setAction("com.garlevik.cardupdta");
                sendBroadcast(intent);
                finish();
            } else {
                AppUtils.showToast(context, bean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Returns true only when every required field is non-empty after trimming. Checks run in the
     * listed order, and only the first missing field shows a toast. The store check reads the
     * label text, not `list`, so "0家" from an empty server list still passes.
     */
    private boolean isNull() {
        boolean isNull=true;
        String name = inputName.getText().toString().trim();
        String number = selectStore.getText().toString().trim();
        String money = inputMoney.getText().toString().trim();
        String price = inputPrice.getText().toString().trim();
        String time = trueTime.getText().toString().trim();
        String use = inputDiscount.getText().toString().trim();
        String goods=description.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            isNull=false;
            AppUtils.showToast(context, "名称不能为空");
        } else if (TextUtils.isEmpty(number)) {
            isNull=false;
            AppUtils.showToast(context, "适用门店不能为空");
        } else if (TextUtils.isEmpty(money)) {
            isNull=false;
            // The toast wording follows the amount label chosen in initView for the card type.
            if (ctype==1){
                AppUtils.showToast(context, "卡片面额不能为空");
            }else {
                AppUtils.showToast(context, "卡片次数不能为空");
            }

        } else if (TextUtils.isEmpty(price)) {
            isNull=false;
            AppUtils.showToast(context, "卡片售价不能为空");
        } else if (TextUtils.isEmpty(time)) {
            isNull=false;
            AppUtils.showToast(context, "有效期不能为空");
        } else if (ctype==1 && TextUtils.isEmpty(use)) {
            isNull=false;
            AppUtils.showToast(context, "折扣不能为空");
        }else if (TextUtils.isEmpty(goods)){
            isNull=false;
            AppUtils.showToast(context, "使用说明不能为空");
        }
        return isNull;
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1005:
                // The picker returns a serializable map under "sid", and its values are store ids.
                // The label shows the map size, and each value is appended to the list that was
                // cleared when the picker opened.
                map = (Map<String, String>) data.getSerializableExtra("sid");
                if (map != null && map.size() > 0) {
                    selectStore.setText(map.size()+"家");
                    Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = iter.next();
                        list.add(entry.getValue().toString());
                    }

                } else {
                    // Clearing the label makes isNull's store check fail until a new selection is
                    // made.
                    selectStore.setText(null);
                    AppUtils.showToast(context, "您已取消店铺选择");
                }
                break;
        }
    }
}
