/*
 * Runs the password-recovery screen in two network steps. Tapping the countdown label posts the
 * typed phone number to the SMS endpoint, and a reply code of 200 starts a 60-second timer that
 * locks that label. Tapping next posts the phone and the typed code to the check endpoint, and a
 * 200 reply opens ResetPasswordActivity with both values and closes this screen. Each step has its
 * own NetRequestUtil listener field, and any other reply code shows the server's info text as a
 * toast.
 */
package com.garlevik.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.util.AppUtils;
import com.garlevik.view.NewAppTitle;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class ForgetPassWordActivity extends BaseActivity {

    @BindView(R.id.turnback)
    LinearLayout turnback;
    @BindView(R.id.register)
    LinearLayout register;
    @BindView(R.id.myNewAppTitle)
    NewAppTitle myNewAppTitle;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.idCardNum)
    EditText idCardNum;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.auth_code)
    LinearLayout authCode;
    @BindView(R.id.next_page)
    LinearLayout nextPage;

    private Context context;
    private String sms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        // Every toast goes through this context, so it must be set before a click can fire;
        // listener() attaches the handlers only after this line.
        context = this;

        initView();
        listener();
    }

    private void initView() {
        myNewAppTitle.setAppTitle("忘记密码");
    }

    private void listener() {
        myNewAppTitle.setOnLeftButtonClickListener(new NewAppTitle.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                finish();
            }
        });
        countDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness after trimming is checked here; getVerify sends the untrimmed
                // text.
                if (TextUtils.isEmpty(phoneNum.getText().toString().trim())){
                    AppUtils.showToast(context,"手机号不能为空");
                }else {
                    getVerify();
                }
            }
        });
        nextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check request runs only when AppUtils.isFastClick() allows the tap, which
                // gates repeated taps; the SMS label above has no such gate.
                if (AppUtils.isFastClick()){
                    if (TextUtils.isEmpty(code.getText().toString().trim())){
                        AppUtils.showToast(context,"请输入验证码");
                    }else {
                        checkVerify();
                    }
                }
            }
        });
    }

    private void getVerify(){
        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("phone",phoneNum.getText().toString()));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL+ServerConfig.FIND_SMS, params, listener);
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
            // Only a code of 200 starts the countdown; any other code leaves the label enabled and
            // shows the server's info text, so the user can retry at once.
            if (userInfoBean.getCode() == 200) {
                timer.start();
            } else {
                AppUtils.showToast(context,userInfoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {
            AppUtils.showToast(context,"请检查网络");
        }
    };

    private void checkVerify(){
        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("phone",phoneNum.getText().toString()));
        params.add(new KeyValue("verify",code.getText().toString()));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL+ServerConfig.CHECK_VER, params, checkListener);
    }

    NetRequestUtil.OnAuthSuccessListener checkListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
            if (userInfoBean.getCode() == 200) {
                // On success the phone and code go along as the phone and verify extras, and
                // finish() drops this screen so back navigation skips it.
                Intent intent = new Intent(context,ResetPasswordActivity.class);
                intent.putExtra("phone",phoneNum.getText().toString());
                intent.putExtra("verify",code.getText().toString());
                startActivity(intent);
                finish();
            } else {
                AppUtils.showToast(context,userInfoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {
            AppUtils.showToast(context,"请检查网络");
        }
    };

    /**
     * Runs for 60 000 ms with a tick every 1 000 ms; it is a field so the SMS listener can start
     * it after a successful send.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // The label is disabled on each tick rather than when the request is sent, so it stays
            // tappable until the first tick.
            countDown.setEnabled(false);
            // Whole seconds come from integer division: 45 300 ms left shows 45.
            countDown.setText("已发送" + l / 1000);
        }

        @Override
        public void onFinish() {
            // Re-enables the label and replaces the seconds with a retry prompt so another code
            // can be requested.
            countDown.setEnabled(true);
            countDown.setText("重新获取");
        }
    };

}
