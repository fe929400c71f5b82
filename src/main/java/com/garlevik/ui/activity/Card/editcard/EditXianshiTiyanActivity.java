/*
 * Loads an existing membership card of type 3 or 4 from the server, fills an edit form with it,
 * lets the user pick stores, then posts the edited card back. onCreate binds the views, reads
 * "cid" and "ctype" from the intent, then calls getData, whose response callback fills the form
 * fields and the shared store-id list. The store picker result in onActivityResult replaces that
 * same list. editCard reads it and the form when the save button passes isNull. A successful save
 * sends the "com.garlevik.cardupdta" broadcast and closes the screen.
 */
package com.garlevik.ui.activity.Card.editcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.EditCardBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.ui.activity.shop.selcetShop.AvailableStoreActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class EditXianshiTiyanActivity extends BaseActivity {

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
    /**
     * cid is sent as "cardid" on load and save and defaults to 0 when absent; ctype picks the
     * background and is sent as "cardtype".
     */
    private int cid, ctype;
    private Context context;
    /**
     * Store ids sent as repeated "storeid[]" pairs; it starts empty, is replaced by the load
     * response's list, and is cleared and refilled by the store picker.
     */
    List<String> list = new ArrayList<>();
    /**
     * Last store picker result; only its values are copied into list.
     */
    private Map<String, String> map = new HashMap<String, String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_xianshi_tiyan);
        // Binding must come before getData and initView, because both they and the response
        // callback write into the bound views.
        ButterKnife.bind(this);
        context = this;
        //由会员卡传递过来和当前卡片卡id。
        cid = getIntent().getIntExtra("cid", 0);
        ctype = getIntent().getIntExtra("ctype", 0);
        getData();
        initView();
        listener();
    }

    private void initView() {

        // Only types 3 and 4 swap the background; any other value, including the default 0, keeps
        // the layout's own.
        if (ctype == 3) {
            cardBack.setBackground(getResources().getDrawable(R.drawable.xianshika));

        } else if (ctype == 4) {
            cardBack.setBackground(getResources().getDrawable(R.drawable.tiyanka));
        }
        tvCenterTitle.setText("会员卡详情");
    }

    private void listener() {
        llLeftGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 101 is returned to the caller both here and on the hardware back
                // key.
                setResult(101);
               finish();
            }
        });
        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isNull returns true only when every required field is non-blank, so editCard
                // runs only then.
                if (isNull()) {
                    editCard();
                }
            }
        });

        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AvailableStoreActivity.class);
                // Request code 1005 is matched in onActivityResult, which also requires result
                // code 1005.
                startActivityForResult(intent, 1005);
            }
        });
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key code, so each key event is reported as handled, not only
        // back.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            setResult(101);
            finish();
        }
        return true;
    }

    /**
     * 获取数据
     */
    private void getData() {
        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("cardid", cid));

        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.CARD_EDIT, params, listener);
    }

    /**
     * Applies the response only when its code is 200, walking returninfo as name/value pairs; five
     * names are matched and the rest are skipped, and a repeated name overwrites the earlier
     * field. For example, a "storeid" entry holding three ids makes list that list and the label
     * "3家".
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String paramString) {
            Log.e("fx","限时、体验编辑卡片=="+paramString);
            EditCardBean editCardBean = JSON.parseObject(paramString, EditCardBean.class);
            if (editCardBean.getCode() == 200) {
                for (int i = 0; i < editCardBean.getReturninfo().size(); i++) {
                    if ("cardname".equals(editCardBean.getReturninfo().get(i).getName())) {
                        inputName.setText(editCardBean.getReturninfo().get(i).getValue().toString());
                    } else if ("storeid".equals(editCardBean.getReturninfo().get(i).getName())) {
                         // The response's value object itself becomes list, so later picker
                         // results clear and refill it.
                         list = (List<String>) editCardBean.getReturninfo().get(i).getValue();
                        selectStore.setText(list.size() + "家");
                    } else if ("amount".equals(editCardBean.getReturninfo().get(i).getName())) {
                        inputPrice.setText(editCardBean.getReturninfo().get(i).getValue().toString());
                    } else if ("lastday".equals(editCardBean.getReturninfo().get(i).getName())) {
                        trueTime.setText(editCardBean.getReturninfo().get(i).getValue().toString());
                    } else if ("desc".equals(editCardBean.getReturninfo().get(i).getName())) {
                        description.setText(editCardBean.getReturninfo().get(i).getValue().toString());

                    }
                }
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * 保存修改的信息
     */
    private void editCard() {
        // Field texts are sent as typed; the int ids go as decimal strings, and "addtype" "edit"
        // marks an update rather than a new card.
        List<KeyValue> params = new ArrayList<KeyValue>();
        params.add(new KeyValue("cardname", inputName.getText().toString()));
        params.add(new KeyValue("amount", inputPrice.getText().toString()));
        params.add(new KeyValue("lastday", trueTime.getText().toString()));
        params.add(new KeyValue("cardtype", ctype + ""));
        params.add(new KeyValue("desc", description.getText().toString()));
        params.add(new KeyValue("cardid", cid + ""));//会员卡id
        params.add(new KeyValue("addtype", "edit"));
        // One pair per store id, so ids "7" and "9" add two "storeid[]" pairs; an empty list adds
        // none.
        for (int i=0;i<list.size();i++){
            String sid=list.get(i);
            params.add(new KeyValue("storeid[]",sid));
        }
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, params, editListener);
    }

    /**
     * On code 200 it broadcasts the update action and finishes without setting a result; any other
     * code shows the server's info text.
     */
    NetRequestUtil.OnAuthSuccessListener editListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String json) {
            UserInfoBean mModel = JSON.parseObject(json, UserInfoBean.class);
            if (mModel.getCode() == 200) {
                Intent intent = new Intent();
                intent.setAction("com.garlevik.cardupdta");
                sendBroadcast(intent);
                finish();
            } else {

                AppUtils.showToast(context, mModel.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Checks name, store label, price, validity period and description in that order; the first
     * blank one shows its toast and returns false. Trimming makes whitespace-only input count as
     * blank, and the store check reads the label text, not list.
     */
    private boolean isNull() {
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(context, "名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(selectStore.getText().toString().trim())) {
            AppUtils.showToast(context, "适用门店不能为空");
            return false;
        }
        if (TextUtils.isEmpty(inputPrice.getText().toString().trim())) {
            AppUtils.showToast(context, "卡片售价不能为空");
            return false;
        }
        if (TextUtils.isEmpty(trueTime.getText().toString().trim())) {
            AppUtils.showToast(context, "有效期不能为空");
            return false;
        }
        if (TextUtils.isEmpty(description.getText().toString().trim())) {
            AppUtils.showToast(context, "使用说明不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 && resultCode == 1005) {
            map = (Map) data.getSerializableExtra("sid");
            // A non-empty pick replaces both label and list; a null or empty pick blanks the
            // label, so the next save fails the store check, while list keeps its earlier ids.
            if (map != null && map.size() > 0) {
                selectStore.setText(map.size() + "家");
                // The pick replaces the old ids, which are dropped first.
                list.clear();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // Only the map's values are used as store ids; its keys are ignored.
                    list.add(entry.getValue().toString());
                }
            }else {
                selectStore.setText(null);
                AppUtils.showToast(context, "您已取消店铺选择");
            }
        }
    }
}
