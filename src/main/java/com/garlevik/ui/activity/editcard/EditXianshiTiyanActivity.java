/*
 * Loads one card by id, shows it in an edit form, and sends the edited card back to the server.
 * onCreate reads cid and ctype from the intent, requests the card, styles the card background and
 * wires the click handlers. The response listener then fills the form by position in the returned
 * list. The shared field list holds the store ids: it is filled from the loaded card, cleared when
 * the store picker opens, refilled from the picker result, and sent as repeated storeid[] pairs on
 * save. A successful save broadcasts an update action and closes the screen.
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

/**
 * 编辑体验卡、限时卡
 */

public class EditXianshiTiyanActivity extends BaseActivity {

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
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.tvRightCancel)
    TextView tvRightCancel;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;

    /**
     * Store ids that editCard sends. The loaded card's list replaces it wholesale and
     * onActivityResult appends to it, so it must be cleared before a new pick.
     */
    List<String> list = new ArrayList<>();

    /**
     * Card id from the intent extra "cid", or 0 when the extra is absent; sent as cardid both to
     * load and to save.
     */
    private int cid;

    /**
     * Card kind from the extra "ctype". Only 3 and 4 change the background and the form fill, and
     * it is also sent as cardtype on save.
     */
    private int ctype;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_xianshi_tiyan);
        ButterKnife.bind(this);
        context = this;
        //获取是卡券状态

        cid = getIntent().getIntExtra("cid", 0);
        ctype = getIntent().getIntExtra("ctype", 0);
        // cid and ctype must be set before these calls, since getData sends cid and both initView
        // and the response listener branch on ctype.
        getData();
        initView();
        listener();
    }

    private void initView() {
        // Any other ctype keeps the layout's own background.
        if (ctype==3){
            cardBack.setBackground(getResources().getDrawable(R.drawable.xianshika));
        }else if (ctype==4){
            cardBack.setBackground(getResources().getDrawable(R.drawable.tiyanka));
        }

        tvCenterTitle.setText("会员卡详情");

    }

    private void listener() {
        llLeftGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 101 is returned on leaving this way and from the hardware back key;
                // the save path finishes without setting it.
                setResult(101);
                finish();
            }
        });

        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNull returns true only when every field has text, so a save request goes out
                // only then.
                if (isNull()){
                    //保存数据
                    editCard();
                }
            }
        });


        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker result is appended in onActivityResult, so clearing here makes the
                // new choice replace the old store ids instead of adding to them.
                list.clear();
                Intent intent = new Intent(context, AvailableStoreActivity.class);
                startActivityForResult(intent, 1005);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key closes the screen, with result 101.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(101);
            finish();
        }
        // True is returned for every key, so each press is reported as handled.
        return true;
    }

    private void getData(){
        List<KeyValue> listKv = new ArrayList<>();
        listKv.add(new KeyValue("cardid",cid));

        // The reply goes to the listener field below; field initializers run before onCreate, so
        // it is already assigned here.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.CARD_EDIT , listKv, listener);
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            EditCardBean editCardBean = JSON.parseObject(result, EditCardBean.class);
            List<EditCardBean.ReturninfoBean> returninfoBeen = editCardBean.getReturninfo();
            // Nothing is shown when the code is not 200.
            if (editCardBean.getCode() == 200){
                AppUtils.showToast(context, editCardBean.getInfo());
                if (ctype == 3){
                    // Entries are read by position: 0 name, 1 store id list, 2 price, 3 validity,
                    // 4 description.
                    inputName.setText(returninfoBeen.get(0).getValue().toString());
                    // The value at position 1 is cast unchecked to a list of strings, and its size
                    // becomes the store label; for example, three ids show as 3家.
                    list = (List<String>) returninfoBeen.get(1).getValue();
                    selectStore.setText(list.size()+"家");
                    inputPrice.setText(returninfoBeen.get(2).getValue().toString());
                    trueTime.setText(returninfoBeen.get(3).getValue().toString());
                    description.setText(returninfoBeen.get(4).getValue().toString());

                }else if (ctype ==4){
                    inputName.setText(returninfoBeen.get(0).getValue().toString());
                    list = (List<String>) returninfoBeen.get(1).getValue();
                    selectStore.setText(list.size()+"家");
                    // For ctype 4 the price field shows 200 and the value at position 2 is not
                    // read.
                    inputPrice.setText("200");
                    trueTime.setText(returninfoBeen.get(3).getValue().toString());
                    description.setText(returninfoBeen.get(4).getValue().toString());
                }else {
                    // Reached for any ctype other than 3 or 4, after the toast above, so the same
                    // info text appears twice.
                    AppUtils.showToast(context, editCardBean.getInfo());
                }

            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void editCard() {
        List<KeyValue> listKv = new ArrayList<>();
        listKv.add(new KeyValue("cardname", inputName.getText().toString()));

        // amount is sent as 200 whatever inputPrice holds.
        listKv.add(new KeyValue("amount", "200"));
        listKv.add(new KeyValue("lastday", trueTime.getText().toString()));
        listKv.add(new KeyValue("cardtype", ctype+""));
        listKv.add(new KeyValue("desc", description.getText().toString()));
        listKv.add(new KeyValue("cardid", cid+""));
        listKv.add(new KeyValue("addtype", "edit"));
        // Each store id becomes its own storeid[] pair; for example, ids 7 and 9 add two pairs.
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            listKv.add(new KeyValue("storeid[]",s));
        }


        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, listKv, editListener);
    }

    private boolean isNull() {
        // Checks run in order and only the first empty field gets a toast. The store check passes
        // once the label holds a count and fails after a cancelled pick clears it.
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(context, "名称不能为空");
        }else if (TextUtils.isEmpty(selectStore.getText().toString().trim())) {
            AppUtils.showToast(context, "适用门店不能为空");
        }else if (TextUtils.isEmpty(inputPrice.getText().toString().trim())) {
            AppUtils.showToast(context, "卡片售价不能为空");
        } else if (TextUtils.isEmpty(trueTime.getText().toString().trim())) {
            AppUtils.showToast(context, "有效期不能为空");
        } else if (TextUtils.isEmpty(description.getText().toString().trim())) {
            AppUtils.showToast(context, "使用说明不能为空");
        } else {
            return true;
        }
        return false;
    }

    NetRequestUtil.OnAuthSuccessListener editListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
            // On code 200 an update broadcast goes out before finish. Other codes keep the screen
            // open and show the server's info.
            if (userInfoBean.getCode() == 200) {
                Intent updateCard = new Intent();
                updateCard.setAction("com.garlevik.cardupdta");
                sendBroadcast(updateCard);
                finish();
            } else {
                AppUtils.showToast(context, userInfoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Last store selection from the picker; only its values are used as store ids.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request 1005 from the store picker is handled; other request codes are ignored.
            case 1005://选择门店
                map = (Map<String, String>) data.getSerializableExtra("sid");
                if (map != null && map.size() > 0) {
                    // The label shows the number of picked stores; for example, two entries show
                    // 2家. Each entry's value is then appended to list.
                    selectStore.setText(map.size() + "家");
                    Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        list.add(entry.getValue().toString());
                    }
                } else {
                    // An empty or missing selection clears the label, so isNull blocks saving
                    // until stores are picked again.
                    selectStore.setText(null);
                    AppUtils.showToast(context, "您已取消店铺选择");
                }
                break;
        }
    }

}
