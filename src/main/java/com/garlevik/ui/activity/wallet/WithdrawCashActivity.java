/*
 * Runs the withdrawal form: it shows the bank account and wallet balance, takes an amount and
 * opens PayPasswordDialog to confirm it. It expects a ReturninfoBean under the "bankInfo" extra
 * and fills the bank line and the balance from it at creation. The balance is then fetched again
 * on every resume, and listener replaces both the displayed text and currentBalance with the
 * server's figure. The broadcast receiver is registered in onCreate and unregistered in onDestroy,
 * so it lives exactly as long as the activity.
 */
package com.garlevik.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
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
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.dialog.PayPasswordDialog;
import com.garlevik.entity.BalanceBean;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.receiver.MyReceiver;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

/**
 * 提现
 */
public class WithdrawCashActivity extends BaseActivity {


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
    @BindView(R.id.input_meoney)
    EditText inputMeoney;
    @BindView(R.id.bank_no)
    TextView bankNo;
    @BindView(R.id.wallet_balance)
    TextView walletBalance;
    @BindView(R.id.tixian)
    Button tixian;

    private Context context;
    private HttpResultBean.ReturninfoBean returninfoBean;
    private PayPasswordDialog passwordDialog;
    private MyReceiver myReceiver;
    /**
     * Holds the balance as text, first taken from the intent and then from each successful
     * refresh.
     */
    private String currentBalance;

    @BindView(R.id.bank_layout)
    LinearLayout bankLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        ButterKnife.bind(this);
        context = this;
        // This must run before initView(), which reads the bank name, account and balance from
        // this bean.
        returninfoBean = (HttpResultBean.ReturninfoBean) getIntent().getSerializableExtra("bankInfo");
        initView();
        listener();
        // PayPasswordDialog broadcasts a successful withdrawal; MyReceiver then reloads the balance.
        myReceiver = new MyReceiver(this);
        registerReceiver(myReceiver, new IntentFilter(MyReceiver.ACTION));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it, the destroyed activity would still
        // hold a registered receiver.
        unregisterReceiver(myReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume, so the intent's balance shown by initView() is
        // replaced as soon as the server answers, and returning from BankActivity reloads it as
        // well.
        getData();
    }

    //重新获取余额
    public void getData() {
        List<KeyValue> params = new ArrayList<>();
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.BALANCE_INDEX, params, listener);
    }

    private void listener() {
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenterTitle.setText("提现");

        tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and is rejected, but the dialog still
                // receives the untrimmed text.
                if (TextUtils.isEmpty(inputMeoney.getText().toString().trim())) {
                    AppUtils.showToast(context, "金额不能为空");
                    return;
                }

                showPayDialog();
            }
        });

        bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BankActivity.class);
                intent.putExtra("bankInfo", returninfoBean);
                startActivity(intent);
            }
        });

        walletBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in the latest balance, as refreshed by getData().
                inputMeoney.setText(currentBalance);
            }
        });
    }

    private void showPayDialog() {
        // A new dialog is built on each tap and carries the amount text; its no-button handler
        // dismisses it.
        passwordDialog = new PayPasswordDialog(context, inputMeoney.getText().toString());
        passwordDialog.setNoOnclickListener(new PayPasswordDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                passwordDialog.dismiss();
            }
        });
        passwordDialog.show();
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        // On code 200 the balance is stored and rendered through Html.fromHtml, which tints the
        // trailing part, so a balance of 12.5 reads 钱包余额￥12.5 followed by 全部提现 in the font colour.
        // Any other code toasts the server's info.
        @Override
        public void onSuccess(String result) {
            BalanceBean balanceBean = JSON.parseObject(result, BalanceBean.class);
            if (balanceBean.getCode() == 200) {
                currentBalance = "" + balanceBean.getBalance();
                String money = "钱包余额￥" + balanceBean.getBalance() + ",<font color='#88B9FF'>全部提现</font>";
                walletBalance.setTextSize(18);
                walletBalance.setText(Html.fromHtml(money));
            } else {
                AppUtils.showToast(context, balanceBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void initView() {
        // The start index for the account is clamped at zero, so a 16-character account shows its
        // characters from index 12 on, while a 3-character one appears whole.
        String account = returninfoBean.getAccount();
        // 只显示卡号后四位
        bankNo.setText(returninfoBean.getBankname() + "(" + account.substring(Math.max(0, account.length() - 4)) + ")");
        // Seeds currentBalance so the fill-all tap works before the first refresh returns.
        currentBalance = "" + returninfoBean.getBalance();
        String money = "钱包余额￥" + returninfoBean.getBalance() + ",<font color='#88B9FF'>全部提现</font>";
        walletBalance.setTextSize(18);
        walletBalance.setText(Html.fromHtml(money));
    }
}
