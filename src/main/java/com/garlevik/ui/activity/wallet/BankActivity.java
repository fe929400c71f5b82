/*
 * Shows the user's bank account number, partly masked, and opens a screen to change it. onCreate
 * binds the views, then getData posts an empty parameter list to the bank-info endpoint.
 * getlistener parses the reply into resultBean and writes the masked number into bankNo on code
 * 200, or toasts the server's info text otherwise. listener() wires the change button to
 * EditBankActivity and the back icon to finish(). onRestart calls getData again, so coming back
 * from the edit screen shows the updated number.
 */
package com.garlevik.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class BankActivity extends BaseActivity {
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
    @BindView(R.id.bank_icon)
    ImageView bankIcon;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_type)
    TextView bankType;
    @BindView(R.id.bank_no)
    TextView bankNo;
    @BindView(R.id.chang_bank)
    Button changBank;
    private Context context;
    /**
     * Last parsed bank-info reply; it is replaced on every successful parse.
     */
    private HttpResultBean resultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        // Binding must come before getData and listener(), which use the bound views.
        ButterKnife.bind(this);
        context = this;
        getData();
        initView();
        listener();
    }

    private void getData() {
        List<KeyValue> parmas = new ArrayList<>();
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.BANK_INFO, parmas, getlistener);
    }

    /**
     * Created as a field initializer, so it already exists when onCreate passes it to httpRequest.
     */
    NetRequestUtil.OnAuthSuccessListener getlistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            resultBean = JSON.parseObject(result, HttpResultBean.class);
            // Only code 200 counts as success; any other code shows the server's info message
            // instead.
            if (resultBean.getCode() == 200) {
                String bno = resultBean.getReturninfo().getAccount();

                // Mask the account number for display
                StringBuilder sBno = new StringBuilder(bno);
                // Only the last four digits stay visible.
                sBno.replace(0, Math.max(0, bno.length() - 4), "**** **** **** ");

                // For "6222021234567890" the first 12 characters are replaced, giving "**** ****
                // **** 7890". With 4 or fewer characters the end index clamps to 0, so the mask is
                // inserted in front, e.g. "123" becomes "**** **** **** 123".
                bankNo.setText(sBno.toString());

            } else {
                AppUtils.showToast(context, resultBean.getInfo());
            }
        }

        // A failed request leaves the screen as it was, with no message.
        @Override
        public void onFailure() {

        }
    };

    private void listener() {
        changBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EditBankActivity.class);
                startActivity(intent);
            }
        });
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title is set here rather than in initView, which does nothing.
        tvCenterTitle.setText("银行卡");
    }

    private void initView() {
    }

    /**
     * Runs when the user returns from EditBankActivity, so the masked number reflects any saved
     * change.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }
}
