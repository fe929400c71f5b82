/*
 * Loads one coupon by the id passed in the launching intent, fills the edit form from the server
 * reply, and posts the edited fields back. onCreate binds views, sends the load request through
 * getData, and wires clicks in listener(). The load reply handler fills couponBean, map, startTime
 * and endTime, and saveQuan later reads all four. Store ids in map come first from the reply and
 * are then replaced wholesale by the store picker result in onActivityResult. Saving runs only
 * after isNull passes, and a successful save broadcasts an action and closes the screen.
 */
package com.garlevik.ui.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.EditCouponBean;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.mvp.base.BaseActivity;
import com.garlevik.ui.activity.shop.selcetShop.AvailableStoreActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.view.CustomDatePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class EditCouponActivity extends BaseActivity {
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
    @BindView(R.id.counpon_back)
    ImageView counponBack;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.select_store)
    TextView selectStore;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.input_money)
    EditText inputMoney;
    @BindView(R.id.company_yuan)
    TextView companyYuan;
    @BindView(R.id.company_zhe)
    TextView companyZhe;
    @BindView(R.id.leftlayout)
    LinearLayout leftlayout;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title5)
    TextView title5;
    @BindView(R.id.usage_rule)
    EditText usageRule;
    @BindView(R.id.title6)
    TextView title6;
    @BindView(R.id.explain_edit)
    EditText explainEdit;
    @BindView(R.id.add_quan)
    Button addQuan;
    /**
     * Id read from the launching intent under "quanId" and sent as "quanid" in the load request.
     */
    private String quanId;
    private CustomDatePicker mDatePicker;
    /**
     * Last parsed load reply; saveQuan takes the coupon id and type from it, so until a reply
     * arrives saveQuan returns without sending anything.
     */
    private EditCouponBean couponBean;
    /**
     * Store ids keyed by themselves, so a repeated id is stored once; its size drives the store
     * count label and the empty-store check in isNull.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Validity range sent on save; set from the load reply and overwritten by the date picker
     * callback, so an unchanged range is still sent.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_coupon);
        ButterKnife.bind(this);
        quanId = getIntent().getStringExtra("quanId");
        tvCenterTitle.setText("优惠券详情");
        getData();
        listener();
    }

    private void getData() {
        List<KeyValue> keyValueList = new ArrayList<KeyValue>();
        keyValueList.add(new KeyValue("quanid", quanId));
        // The reply goes to the listener field below, which is set at construction and so exists
        // before this call.
        NetRequestUtil.httpRequest(this, ServerConfig.DEBUG_URL + ServerConfig.QUAN_EDIT, keyValueList, listener);
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {

            Log.e("fx","编辑优惠券=="+result);
            couponBean = JSON.parseObject(result, EditCouponBean.class);
            // Only code 200 fills the form; any other code leaves the fields empty and shows the
            // server's info text.
            if (couponBean.getCode() == 200) {
                inputName.setText(couponBean.getReturninfo().getQuaninfo().getQuanname());
                // Puts the cursor after the loaded name.
                inputName.setSelection(couponBean.getReturninfo().getQuaninfo().getQuanname().length());
                // Each id of the joined storeid ("3,5,7") becomes its own entry, so saveQuan sends
                // one storeid[] value per store.
                for (String id : couponBean.getReturninfo().getQuaninfo().getStoreid().split(",")) {
                    map.put(id, id);
                }
                // Count shown on the store label: "3,5,7" splits into 3 entries, and a single id
                // such as "3" is added as 1 entry.
                List<String> store = new ArrayList<>();
                if (couponBean.getReturninfo().getQuaninfo().getStoreid().contains(",")) {
                    store = Arrays.asList(couponBean.getReturninfo().getQuaninfo().getStoreid().split(","));
                } else {
                    store.add(couponBean.getReturninfo().getQuaninfo().getStoreid());
                }
                selectStore.setText(store.size() + "家");
                inputMoney.setText(couponBean.getReturninfo().getQuaninfo().getAmount() + "");
                // Type 1 shows amount with the companyYuan unit and one background; any other type
                // shows rule with the companyZhe unit and another background.
                if (couponBean.getReturninfo().getQuaninfo().getType() == 1) {
                    inputMoney.setText(couponBean.getReturninfo().getQuaninfo().getAmount() + "");
                    usageRule.setText(couponBean.getReturninfo().getQuaninfo().getMinprice() + "");
                    counponBack.setBackground(getResources().getDrawable(R.drawable.diyongquan2));
                    companyYuan.setVisibility(View.VISIBLE);
                    companyZhe.setVisibility(View.GONE);
                } else {
                    inputMoney.setText(couponBean.getReturninfo().getQuaninfo().getRule() + "");
                    usageRule.setText(couponBean.getReturninfo().getQuaninfo().getMinprice() + "");
                    counponBack.setBackground(getResources().getDrawable(R.drawable.zhekouquan2));
                    companyYuan.setVisibility(View.GONE);
                    companyZhe.setVisibility(View.VISIBLE);
                }
                startTime = couponBean.getReturninfo().getQuaninfo().getStarttime();
                endTime = couponBean.getReturninfo().getQuaninfo().getEndtime();
                usageRule.setText(couponBean.getReturninfo().getQuaninfo().getMinprice() + "");
                // isNull checks this label's text, so a loaded range already counts as chosen.
                time.setText(couponBean.getReturninfo().getQuaninfo().getStarttime() + "至" + couponBean.getReturninfo().getQuaninfo().getEndtime());
                explainEdit.setText(couponBean.getReturninfo().getQuaninfo().getDesc());
            } else {
                AppUtils.showToast(EditCouponActivity.this, couponBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };
    private void listener() {
        llLeftGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNull returns true only when every field check passes; the name reads the other
                // way round.
                if (isNull()) {
                    saveQuan();
                }
            }
        });
        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1004 is matched in onActivityResult together with result code 1005.
                startActivityForResult(new Intent(EditCouponActivity.this, AvailableStoreActivity.class), 1004);
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime(EditCouponActivity.this, new InputStrCallBack() {
                    @Override
                    public void backStr(String stringTime, String endTime) {
                        startTime = stringTime;
                        // Qualified with the outer instance because the callback parameter endTime
                        // hides the field.
                        EditCouponActivity.this.endTime = endTime;
                        time.setText(stringTime + "至" + endTime);
                    }
                });
            }
        });
    }

    private void saveQuan() {
        if (couponBean == null || couponBean.getReturninfo() == null
                || couponBean.getReturninfo().getQuaninfo() == null) {
            return;
        }
        List<KeyValue> keyValueList = new ArrayList<KeyValue>();
        // Copies the map values out so each selected store becomes one storeid[] entry further
        // down.
        String[] array = new String[map.size()];
        map.values().toArray(array);
        keyValueList.add(new KeyValue("quanid", couponBean.getReturninfo().getQuaninfo().getId() + ""));
        keyValueList.add(new KeyValue("quanname", inputName.getText()));
        keyValueList.add(new KeyValue("amount", inputMoney.getText()));
        // The single money field is sent as both amount and rule, mirroring the load handler,
        // which fills it from amount or rule depending on the coupon type.
        keyValueList.add(new KeyValue("rule", inputMoney.getText()));
        keyValueList.add(new KeyValue("minprice", usageRule.getText()));
        keyValueList.add(new KeyValue("starttime", startTime));
        keyValueList.add(new KeyValue("endtime", endTime));
        keyValueList.add(new KeyValue("desc", explainEdit.getText()));
        // The type is not editable on this screen and is sent back unchanged from the loaded
        // coupon.
        keyValueList.add(new KeyValue("typeid", couponBean.getReturninfo().getQuaninfo().getType() + ""));
        keyValueList.add(new KeyValue("addtype", "edit"));
        for (int i=0; i<array.length; i++) {
            String storeId =  array[i];
            keyValueList.add(new KeyValue("storeid[]", storeId));
        }

        NetRequestUtil.httpRequest(this, ServerConfig.DEBUG_URL + ServerConfig.QUAN_SAVE, keyValueList, saveQuanListener);
    }


    NetRequestUtil.OnAuthSuccessListener saveQuanListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            HttpResultBean httpResultBean = JSON.parseObject(result, HttpResultBean.class);
            if (httpResultBean.getCode() == 200) {
                Intent intent = new Intent();
                // Receivers registered for this action can reload their coupon data; the screen
                // closes only after a code 200 reply.
                intent.setAction("com.garlevik.couponupdta");
                sendBroadcast(intent);
                finish();
            } else {
                AppUtils.showToast(EditCouponActivity.this, httpResultBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Checks run in a fixed order and stop at the first missing value, showing one toast for it
     * and returning false.
     */
    private boolean isNull() {
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(this, "请输入名称");
            return false;
        }
        if (map.size() == 0) {
            AppUtils.showToast(this, "请选择店铺");
            return false;
        }
        if (TextUtils.isEmpty(inputMoney.getText().toString().trim())) {
            AppUtils.showToast(this, "请输入金额或折扣");
            return false;
        }
        if (TextUtils.isEmpty(time.getText().toString().trim())) {
            AppUtils.showToast(this, "请选择券有效期");
            return false;
        }
        if (TextUtils.isEmpty(usageRule.getText().toString().trim())) {
            AppUtils.showToast(this, "请输入使用规则");
            return false;
        }
        if (TextUtils.isEmpty(explainEdit.getText().toString().trim())) {
            AppUtils.showToast(this, "请输入使用说明");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the store picker's 1004/1005 pair is handled; other results are ignored.
        if (1004 == requestCode && 1005 == resultCode) {
            if (data.getSerializableExtra("sid") != null) {
                // Replaces the whole selection rather than merging it. If the picker returns an
                // empty map, the label keeps its old count, but map is now empty, so isNull blocks
                // saving until stores are picked again.
                map = (Map<String, String>) data.getSerializableExtra("sid");
                if (map != null && map.size() > 0) {
                    selectStore.setText(map.size() + "家");
                } else {
                    AppUtils.showToast(this, "您未选择店铺");
                }
            }
        }
    }
}
