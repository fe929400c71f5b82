/*
 * Screen for creating a coupon. The user picks voucher or discount mode, fills in the name,
 * stores, amount, validity period and rules, then submits. A mode change flips viewId and quanType
 * together and clears the form. Store ids come back from AvailableStoreActivity through
 * onActivityResult into map, and the date picker callback fills startTime and endTime. On submit,
 * isNull checks the fields in order and addJuan posts them. listener then shows the server's info
 * and, on code 200, broadcasts a refresh and closes the screen.
 */
package com.garlevik.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.garlevik.entity.UserInfoBean;
import com.garlevik.mvp.base.BaseActivity;
import com.garlevik.ui.activity.shop.selcetShop.AvailableStoreActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

/**
 * 创建优惠券
 */
public class CreateCounponActivity extends BaseActivity {

    private Context context;

    /**
     * Sent as typeid: 1 for amount, 2 for discount. Every mode switch sets it opposite to viewId,
     * so viewId 2 pairs with quanType 1.
     */
    private int quanType = 1;
    private int viewId = 2;// 2 代金券、 1 折扣券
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
    @BindView(R.id.llRight)
    LinearLayout llRight;

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.center_img)
    ImageView centerImg;
    @BindView(R.id.right_img)
    ImageView rightImg;

    @BindView(R.id.input_name)
    EditText inputName;//名称
    @BindView(R.id.select_store)
    TextView selectStore;//选择店铺
    @BindView(R.id.input_money)
    EditText inputMoney;//金额、折扣
    @BindView(R.id.company_yuan)
    TextView companyYuan;//金额单位
    @BindView(R.id.company_zhe)
    TextView companyZhe;//折扣单位

    @BindView(R.id.time)
    TextView time;//有效期
    @BindView(R.id.usage_rule)
    EditText usageRule;//使用规则

    @BindView(R.id.explain_edit)
    EditText explainEdit;// 描述
    @BindView(R.id.add_quan)
    Button addQuan;//创建优惠卷


    /**
     * Selected store ids, of which only the values are posted. onActivityResult replaces the whole
     * map with the one returned by the store picker.
     */
    private Map<String, String> map = new HashMap<>();//存放店铺id
    /**
     * Set only by the date picker callback. Switching mode clears the displayed validity text but
     * leaves these values as they are.
     */
    private String startTime = "";//有效期开始时间
    private String endTime = "";//有效期结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // it. listener() runs after binding because it uses those fields.
        setContentView(R.layout.activity_create_counpon);
        ButterKnife.bind(this);
        this.context = this;

        initView();
        listener();
    }

    private void listener() {
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //左边优惠卷
        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewId == 1) {
                    quanType = 1;
                    viewId = 2;
                    centerImg.setImageDrawable(getResources().getDrawable(R.drawable.diyongquan2));
                    companyYuan.setVisibility(View.VISIBLE);
                    companyZhe.setVisibility(View.GONE);
                    inputMoney.setHint("请输入金额");
                } else {
                    viewId = 1;
                    quanType = 2;
                    centerImg.setImageDrawable(getResources().getDrawable(R.drawable.zhekouquan2));
                    companyYuan.setVisibility(View.GONE);
                    inputMoney.setHint("请输入折扣");
                    companyZhe.setVisibility(View.VISIBLE);
                    // In this handler the validity text is cleared only when switching into
                    // discount mode.
                    time.setText(null);//有效期
                }

                //清除输入内容
                inputName.setText(null);//名称
                selectStore.setText(null);//选择店铺
                // Clearing map along with the label stops isNull from accepting stores chosen
                // under the other mode.
                map.clear();
                inputMoney.setText(null);//金额、折扣
                usageRule.setText(null);//使用规则
                explainEdit.setText(null);// 描述
            }
        });

        // Performs the same toggle as the left image, and also always clears the validity text.
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewId == 1) {
                    viewId = 2;
                    quanType = 1;
                    centerImg.setImageDrawable(getResources().getDrawable(R.drawable.diyongquan2));
                    companyYuan.setVisibility(View.VISIBLE);
                    companyZhe.setVisibility(View.GONE);
                    inputMoney.setHint("请输入金额");
                } else {
                    viewId = 1;
                    quanType = 2;
                    centerImg.setImageDrawable(getResources().getDrawable(R.drawable.zhekouquan2));
                    companyYuan.setVisibility(View.GONE);
                    inputMoney.setHint("请输入折扣");
                    companyZhe.setVisibility(View.VISIBLE);
                }
                //清除输入内容
                inputName.setText(null);//名称
                map.clear();
                inputMoney.setText(null);//金额、折扣
                selectStore.setText(null);//选择店铺
                time.setText(null);//有效期
                usageRule.setText(null);//使用规则
                explainEdit.setText(null);// 描述
            }
        });

        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onActivityResult matches request code 1004 to read the chosen stores.
                startActivityForResult(new Intent(context,AvailableStoreActivity.class),1004);
            }
        });

        addQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isNull returns true only when every required field is filled, so the coupon is
                // submitted only in that case.
                if (isNull()) {
                    addJuan();
                }
            }
        });


        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime(CreateCounponActivity.this, new InputStrCallBack() {
                    @Override
                    public void backStr(String start, String end) {
                        startTime = start;
                        endTime = end;
                        // isNull checks this displayed text, not startTime or endTime.
                        time.setText(start + "至" + end);
                    }
                });
            }
        });

    }

    // 接口回调
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String s) {
            UserInfoBean parseObject = JSON.parseObject(s, UserInfoBean.class);
            if (parseObject.getCode() == 200) {
                AppUtils.showToast(context, parseObject.getInfo());
                //发送广播刷新优惠券
                Intent intent = new Intent();
                intent.setAction("com.garlevik.couponupdta");
                sendBroadcast(intent);

                finish();
            } else {
                AppUtils.showToast(context, parseObject.getInfo());
            }
        }

        // A failed request does nothing here, so the form stays as it is.
        @Override
        public void onFailure() {
        }
    };


    /**
     * 添加优惠券
     */
    private void addJuan() {
        // Store ids are copied out of the map's values so each one can be posted as its own entry.
        String[] mapKey = new String[map.size()];
        map.values().toArray(mapKey);

        List<org.xutils.common.util.KeyValue> data = new ArrayList<org.xutils.common.util.KeyValue>();

        data.add(new KeyValue("quanname", inputName.getText()));//优惠券名称

        // The same input text is posted under both amount and rule.
        data.add(new KeyValue("amount", inputMoney.getText()));
        data.add(new KeyValue("rule", inputMoney.getText()));//金额/百分比
        data.add(new KeyValue("minprice", usageRule.getText()));//消费金额
        data.add(new KeyValue("starttime", startTime));
        data.add(new KeyValue("endtime", endTime));
        data.add(new KeyValue("desc", explainEdit.getText()));//优惠券描述
        data.add(new KeyValue("typeid", quanType + ""));//1金额，2折扣
        // Every id reuses the storeid[] key, so two stores produce two entries with that same key.
        for (int i = 0; i < mapKey.length; i++) {
            String s = mapKey[i];
            data.add(new KeyValue("storeid[]", s));//店铺id
        }

        // Posts to ServerConfig.DEBUG_URL joined with QUAN_SAVE, and hands the response to
        // listener.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.QUAN_SAVE, data, listener);
    }


    /**
     * 非空判断
     */
    private boolean isNull() {
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(context, "请输入名称");
            return false;
        } else if (map.size() == 0) {
            AppUtils.showToast(context, "请选择店铺");
            return false;
        } else if (TextUtils.isEmpty(inputMoney.getText().toString().trim())) {
            AppUtils.showToast(context, "请输入金额或折扣");
            return false;
        } else if (TextUtils.isEmpty(time.getText().toString().trim())) {
            AppUtils.showToast(context, "请选择券有效期");
            return false;
        } else if (TextUtils.isEmpty(usageRule.getText().toString().trim())) {
            AppUtils.showToast(context, "请输入使用规则");
            return false;
        } else if (TextUtils.isEmpty(explainEdit.getText().toString().trim())) {
            AppUtils.showToast(context, "请输入使用说明");
            return false;
        }
        return true;
    }

    private void initView() {
        tvCenterTitle.setText("创建优惠券");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 1005 from request 1004 is read. Any other result leaves the
        // current selection unchanged.
        if (1004 == requestCode && 1005 == resultCode) {
            if (data.getSerializableExtra("sid") != null) {
                // 得到新Activity 关闭后返回的数据
                map = (Map<String, String>) data.getSerializableExtra("sid");
                if (map != null && map.size() > 0) {
                    selectStore.setText(map.size() + "家");
                } else {
                    AppUtils.showToast(context, "您未选择店铺");
                }
            }
        }
    }
}
