/*
 * Edits an existing card of type 1 or 2, using the cid and ctype intent extras. onCreate binds the
 * views and asks CARD_EDIT for the card's fields. It then sets the labels for ctype and attaches
 * the click handlers. The listener field copies the response into the form. Save checks the fields
 * with isNull, then posts the form to SAVE_CARD, adding one storeid[] pair for each id in list. A
 * confirmed pick from the store picker (request 1005) replaces list, so list is shared by loading,
 * picking and saving.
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
    @BindView(R.id.save_card)
    Button saveCard;
    @BindView(R.id.descount_layout)
    LinearLayout descountLayout;
    private Context context;
    /**
     * Card id from the "cid" extra, or 0 when the extra is absent. It is sent as cardid both when
     * loading and when saving.
     */
    private int cid;
    /**
     * Card type from the "ctype" extra. Only 1 is tested for most branches, so any other value,
     * including the default 0, takes the count-card paths in getData, editCard and isNull.
     */
    private int ctype;
    /**
     * Store ids of the card. The load response sets it, and a confirmed store pick replaces its
     * ids. Each id is sent as its own storeid[] pair.
     */
    List<String> list;
    /**
     * Last store selection from the picker. Its values, not its keys, are copied into list as
     * store ids.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_chuzhi_jici);
        ButterKnife.bind(this);
        context = this;
        cid = getIntent().getIntExtra("cid", 0);
        ctype = getIntent().getIntExtra("ctype", 0);
        getData();
        initView();
        listener();


    }

    /**
     * For ctype 2, the amount row is relabelled as a count with its unit, and the discount row is
     * hidden. Type 1 keeps the layout's own labels and only changes the background.
     */
    private void initView() {
        if (ctype == 2) {
            cardAmount.setText("卡片次数");
            company.setText("次");
            descountLayout.setVisibility(View.GONE);
            cardBack.setBackground(getResources().getDrawable(R.drawable.jicika));
        } else if (ctype == 1) {
            cardBack.setBackground(getResources().getDrawable(R.drawable.chuzhika));
        }
        tvCenterTitle.setText("会员卡详情");


    }

    private void listener() {
        llLeftGoBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sets the same result code, 101, as the hardware back key in onKeyDown.
                setResult(101);
                finish();
            }
        });

        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNull returns true when every required field is filled, so editCard runs only
                // after all the checks pass.
                if (isNull()) {
                    editCard();
                }
            }
        });
        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, AvailableStoreActivity.class);
                // 1005 is both the request code here and the result code that onActivityResult
                // waits for.
                startActivityForResult(mIntent, 1005);
            }
        });
    }

    /**
     * Returns true for every key, so no key reaches the default handling. Back ends the activity
     * with result 101.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(101);
            finish();
        }
        return true;
    }



    /**
     * Sends only cardid. The reply arrives in the listener field declared below.
     */
    private void getData() {
        List<KeyValue> pairs = new ArrayList<>();
        pairs.add(new KeyValue("cardid", cid));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.CARD_EDIT, pairs, listener);
    }

    /**
     * Walks the name/value entries in returninfo and puts each known name into its field. Unknown
     * names are ignored. amount goes to inputPrice. price goes to inputMoney only for ctype 1.
     * rule goes to inputDiscount for ctype 1, or otherwise to inputMoney. For example, a ctype 2
     * card with rule 10 shows 10 in inputMoney as its count.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String returnInfo) {
            Log.e("fx", "储值、计次编辑卡片==" + returnInfo);
            EditCardBean mEditCardBean = JSON.parseObject(returnInfo, EditCardBean.class);
            if (mEditCardBean.getCode() == 200) {
                for (int i = 0; i < mEditCardBean.getReturninfo().size(); i++) {
                    if ("cardname".equals(mEditCardBean.getReturninfo().get(i).getName())) {
                        inputName.setText(mEditCardBean.getReturninfo().get(i).getValue().toString());
                    } else if ("storeid".equals(mEditCardBean.getReturninfo().get(i).getName())) {
                        // Unchecked cast of the storeid value to a list. Its size becomes the
                        // label, so three ids show "3家".
                        list = (List<String>) mEditCardBean.getReturninfo().get(i).getValue();
                        selectStore.setText(list.size() + "家");

                    } else if ("amount".equals(mEditCardBean.getReturninfo().get(i).getName())) {
                        inputPrice.setText(mEditCardBean.getReturninfo().get(i).getValue().toString());
                    } else if ("lastday".equals(mEditCardBean.getReturninfo().get(i).getName())) {
                        trueTime.setText(mEditCardBean.getReturninfo().get(i).getValue().toString());
                    } else if ("desc".equals(mEditCardBean.getReturninfo().get(i).getName())) {
                        description.setText(mEditCardBean.getReturninfo().get(i).getValue().toString());
                    } else if ("price".equals(mEditCardBean.getReturninfo().get(i).getName())) {
                        if (ctype == 1) {
                            inputMoney.setText(mEditCardBean.getReturninfo().get(i).getValue().toString());
                        }

                    } else if ("rule".equals(mEditCardBean.getReturninfo().get(i).getName())) {
                        if (ctype == 1) {
                            inputDiscount.setText(mEditCardBean.getReturninfo().get(i).getValue().toString());
                        }else{
                            inputMoney.setText(mEditCardBean.getReturninfo().get(i).getValue().toString());
                        }
                    }
                }
            } else {
                // Any code other than 200 only shows the server's message and leaves the form
                // empty.
                AppUtils.showToast(context, mEditCardBean.getInfo());
            }

        }

        @Override
        public void onFailure() {
        }
    };

    /**
     * Mirrors the load mapping so that a later load shows the same values. For example, a ctype 2
     * card with 10 in inputMoney sends rule=10 and no price pair. cardtype, cardid and
     * addtype=edit are added so the save endpoint updates this card.
     */
    private void editCard(){
        List<KeyValue> pairs = new ArrayList<>();
        pairs.add(new KeyValue("cardname", inputName.getText().toString()));
        pairs.add(new KeyValue("amount", inputPrice.getText().toString()));
        // A count card (ctype 2) keeps its count in rule, as it was created and loaded.
        if (ctype == 1) {
            pairs.add(new KeyValue("price", inputMoney.getText().toString()));
        }
        pairs.add(new KeyValue("lastday", trueTime.getText().toString()));
        pairs.add(new KeyValue("rule", (ctype == 1 ? inputDiscount : inputMoney).getText().toString()));
        pairs.add(new KeyValue("cardtype", ctype + ""));
        pairs.add(new KeyValue("desc", description.getText().toString()));
        pairs.add(new KeyValue("cardid", cid +""));
        pairs.add(new KeyValue("addtype", "edit"));
        // Adds one pair per id, all under the same key. Two stores add two storeid[] pairs.
        for (int i = 0; i < list.size(); i++) {
            String shopId = list.get(i);
            pairs.add(new KeyValue("storeid[]", shopId));
        }
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, pairs, editListener);
    }
    NetRequestUtil.OnAuthSuccessListener editListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String returnInfo) {
            // UserInfoBean is used here only to read the code and the info text.
            UserInfoBean mUserInfo = JSON.parseObject(returnInfo, UserInfoBean.class);
            // On code 200, broadcasts action "com.garlevik.cardupdta" and finishes without
            // setting a result code. Otherwise the activity stays open and only the server's
            // message is shown.
            if (mUserInfo.getCode() == 200) {
                AppUtils.showToast(context, mUserInfo.getInfo());
                Intent intent = new Intent();
                intent.setAction("com.garlevik.cardupdta");
                sendBroadcast(intent);
                finish();
            } else {
                AppUtils.showToast(context, mUserInfo.getInfo());
            }
        }

        @Override
        public void onFailure() {
        }
    };

    /**
     * Despite the name, returns true when all required fields are non-blank after trimming. Fields
     * are checked in a fixed order, and the first blank one shows its own toast and returns false.
     * The store check reads the label text, which is "N家" after a load or a pick, and empty after
     * a cancelled pick.
     */
    private boolean isNull() {

        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(context, "名称不能为空");
            return false;
        } else if (TextUtils.isEmpty(selectStore.getText().toString().trim())) {
            AppUtils.showToast(context, "适用门店不能为空");
            return false;
        } else if (TextUtils.isEmpty(inputMoney.getText().toString().trim())) {
            // The same inputMoney field holds the face value for type 1 and the count for other
            // types, so only the toast text changes.
            if (ctype == 1) {
                AppUtils.showToast(context, "卡片面额不能为空");
            } else {
                AppUtils.showToast(context, "卡片次数不能为空");
            }
            return false;
        } else if (TextUtils.isEmpty(inputPrice.getText().toString().trim())) {
            AppUtils.showToast(context, "卡片售价不能为空");
            return false;
        } else if (TextUtils.isEmpty(trueTime.getText().toString().trim())) {
            AppUtils.showToast(context, "有效期不能为空");
            return false;
        } else if (ctype == 1 && TextUtils.isEmpty(inputDiscount.getText().toString().trim())) {
            AppUtils.showToast(context, "折扣不能为空");
            return false;
        } else if (TextUtils.isEmpty(description.getText().toString().trim())) {
            AppUtils.showToast(context, "使用说明不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request or result codes are ignored, so leaving the picker any other way keeps the
        // old stores and label.
        if (requestCode == 1005 && resultCode == 1005) {
            // The "sid" extra is cast to a map of selected stores.
            map = (Map<String, String>) data.getSerializableExtra("sid");
            if (map != null && map.size() > 0) {
                selectStore.setText(map.size() + "家");
                // A confirmed pick replaces the old stores instead of adding to them.
                list = new ArrayList<>();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    list.add(entry.getValue().toString());
                }
            } else {
                // An empty or missing map clears the label, so isNull blocks saving until a new
                // pick. list keeps its previous ids.
                selectStore.setText(null);
                AppUtils.showToast(context, "您已取消店铺选择");
            }
        }
    }
}
