/*
 * Shows the user's wallet balance and decides what a withdraw tap leads to from the server's
 * answer. The balance is fetched when the activity is created and again on each restart, and
 * listener writes it into the balance view. A withdraw tap first queries the withdraw endpoint,
 * and showListener then opens WithdrawCashActivity, RealnameAuthActivity, RealnameMessageActivity
 * or SetPayPasswordActivity depending on the response code. The other taps open DealDetailActivity
 * or BankActivity, or close the activity.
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
import com.garlevik.entity.BalanceBean;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

/**
 * 钱包页面
 */
public class WalletActivity extends BaseActivity {


    private Context context;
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
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.pay_detail)
    Button payDetail;
    @BindView(R.id.withdraw_cash)
    TextView withdrawCash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        context = this;
        // getData() needs only the bound views and context, both set just above, so it can run
        // before initView() and listener().
        getData();
        initView();
        listener();
    }

    private void getData() {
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

        payDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,DealDetailActivity.class);
                startActivity(intent);
            }
        });

        withdrawCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuth();
            }
        });

        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BankActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        // The title bar's right-hand text is made visible here and labelled as the bank card
        // entry, which the handler in listener() opens.
        tvRightComplete.setVisibility(View.VISIBLE);
        tvRightComplete.setText("银行卡");
        tvCenterTitle.setText("钱包");
    }

    //获取提现权限
    private void getAuth() {
        // No parameters are sent, and what the user may do next depends only on the response code
        // that showListener reads.
        List<KeyValue> params = new ArrayList<>();

        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.WITHDRAW, params, showListener);
    }

    /**
     * 获取余额的请求
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        // A code of 200 puts the string form of getBalance() into the balance view; any other code
        // shows the server's info text as a toast.
        @Override
        public void onSuccess(String result) {
            BalanceBean balanceBean = JSON.parseObject(result, BalanceBean.class);
            if (balanceBean.getCode() == 200) {

                balance.setText("" + balanceBean.getBalance());
            } else {
                AppUtils.showToast(context, balanceBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * 提现的请求
     */
    NetRequestUtil.OnAuthSuccessListener showListener = new NetRequestUtil.OnAuthSuccessListener() {
        // Code 200 opens WithdrawCashActivity with the returned bank info under "bankInfo", which
        // that screen reads back as a Serializable, and passes the info text along. Code 500 opens
        // RealnameAuthActivity. Codes 501 and 502 open RealnameMessageActivity with the code
        // itself as the int "status" extra, so a 502 reply arrives there as status 502. Code 503
        // opens SetPayPasswordActivity, and any other code does nothing visible.
        @Override
        public void onSuccess(String result) {
            HttpResultBean httpResultBean = JSON.parseObject(result, HttpResultBean.class);
            if (httpResultBean.getCode() == 200) {

                Intent intent = new Intent(context, WithdrawCashActivity.class);
                intent.putExtra("bankInfo", httpResultBean.getReturninfo());
                intent.putExtra("info", httpResultBean.getInfo());
                startActivity(intent);
            } else if (httpResultBean.getCode() == 500) {
                //跳转实名认证
                Intent intent = new Intent(context, RealnameAuthActivity.class);
                startActivity(intent);
            } else if (httpResultBean.getCode() == 501 || httpResultBean.getCode() == 502) {
                //显示实名认证状态
                Intent intent = new Intent(context, RealnameMessageActivity.class);
                intent.putExtra("status", httpResultBean.getCode());
                intent.putExtra("info", httpResultBean.getInfo());
                startActivity(intent);
            } else if (httpResultBean.getCode() == 503) {
                //未设置支付密码
                Intent intent = new Intent(context, SetPayPasswordActivity.class);
                startActivity(intent);
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * onRestart runs only when the activity returns after being stopped, such as coming back from
     * WithdrawCashActivity, so the balance is refreshed at that point; the first load comes from
     * onCreate.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }
}
