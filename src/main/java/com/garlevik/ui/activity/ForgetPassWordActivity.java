/*
 * Runs the forgot-password flow: the user asks for an SMS code for a phone number, enters it, and
 * once the server accepts it moves to ResetPasswordActivity. Tapping countDown calls getVerify,
 * whose reply goes to listener, which starts a 60-second timer that locks the button. Tapping
 * nextPage calls checkVerify, whose reply goes to checkListener, which passes the phone and code
 * on and closes this screen. Both replies are parsed as UserInfoBean and only a code of 200 counts
 * as success; anything else shows the server's info text.
 */
package com.garlevik.ui.activity;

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
    /**
     * Set in onCreate before any listener is attached, so the toasts and requests in the callbacks
     * always get a non-null Context.
     */
    private Context context;
    private String sms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must follow setContentView so the views exist, and precede initView and listener, which
        // dereference the bound fields.
        ButterKnife.bind(this);
        context=this;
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
                // The trim is only for the emptiness test; getVerify sends the untrimmed text, so
                // a number with surrounding spaces passes this check and goes out with them.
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
                // The code check runs only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                // Only the code field is checked here; the phone number is sent as-is even if
                // empty.
                if (TextUtils.isEmpty(code.getText().toString().trim())){
                    AppUtils.showToast(context,"请输入验证码");
                }else {
                    checkVerify();
                }
                }
            }
        });
    }

    /**
     * 60000 ms in 1000 ms steps; each tick shows the whole seconds left by integer division, e.g.
     * 59400 ms gives "已发送59".
     */
    CountDownTimer timer=new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button disabled for the whole countdown so another code cannot be
            // requested; onFinish is the only place it is re-enabled.
            countDown.setEnabled(false);
            countDown.setText("已发送"+millisUntilFinished/1000);
        }

        @Override
        public void onFinish() {
            countDown.setEnabled(true);
            countDown.setText("重新获取");
        }
    } ;

    /**
     * Handles the send-code reply; the timer starts only on code 200, so after a network failure
     * or a refusal the button stays tappable for an immediate retry.
     */
    NetRequestUtil.OnAuthSuccessListener listener=new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {
            AppUtils.showToast(context,"请检查网络");
        }

        @Override
        public void onSuccess(String result) {
            // Only getCode() and getInfo() of the parsed bean are used.
            UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
            if (infoBean.getCode() == 200){
                timer.start();
            }else {
                AppUtils.showToast(context,infoBean.getInfo());
            }
        }
    };

    /**
     * Handles the code-check reply; on success it opens the reset screen and calls finish() so
     * Back does not return here.
     */
    NetRequestUtil.OnAuthSuccessListener checkListener=new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {
            AppUtils.showToast(context,"请检查网络");
        }

        @Override
        public void onSuccess(String result) {
            UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
            if (infoBean.getCode() == 200){
                Intent intent = new Intent(context, ResetPasswordActivity.class);
                // The phone and code are read from the fields when the reply arrives, not when the
                // request was sent, so edits made in between reach ResetPasswordActivity.
                intent.putExtra("phone",phoneNum.getText().toString());
                intent.putExtra("verify",code.getText().toString());
                startActivity(intent);
                finish();
            }else {
                AppUtils.showToast(context,infoBean.getInfo());
            }
        }
    };

    private void getVerify(){
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("phone",phoneNum.getText().toString()));
        // Posts a single "phone" parameter to ServerConfig.DEBUG_URL plus FIND_SMS; the reply is
        // routed to listener.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL+ ServerConfig.FIND_SMS,values,listener);
    }

    private void checkVerify(){
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("phone",phoneNum.getText().toString()));
        values.add(new KeyValue("verify",code.getText().toString()));
        // Sends both "phone" and "verify" to the CHECK_VER endpoint; the reply is routed to
        // checkListener.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL+ ServerConfig.CHECK_VER,values,checkListener);
    }
}
