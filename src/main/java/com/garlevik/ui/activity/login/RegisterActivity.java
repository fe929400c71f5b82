/*
 * Runs the phone-number registration screen, where the user enters a number, asks for an SMS code,
 * types the code and an optional referrer number, then submits. Tapping the countdown text
 * validates the number, starts a one-second text countdown that keeps the button disabled, and
 * posts the number to the SMS endpoint. Tapping next checks the form and posts number and code to
 * the verification endpoint. A reply with code 200 hands phone, code and referrer to
 * SetPasswordActivity and closes this screen. A slider popup path can also send the SMS, dimming
 * the window while it is shown and restoring it on dismiss.
 */
package com.garlevik.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.dialog.VerificationDialog;
import com.garlevik.entity.MessageBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.ui.activity.WebViewActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.view.NewAppTitle;
import com.garlevik.widget.VerificationSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class RegisterActivity extends BaseActivity {
    private static final int WAIT_VERIFICATION_TIME = 50;
    @BindView(R.id.apptitle)
    NewAppTitle apptitle;
    @BindView(R.id.account_lable)
    TextView accountLable;
    @BindView(R.id.user_register)
    EditText userRegister;

    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.auth_code_input)
    EditText authCodeInput;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.auth_code)
    LinearLayout authCode;
    @BindView(R.id.password_register)
    EditText passwordRegister;
    @BindView(R.id.next)
    LinearLayout next;
    @BindView(R.id.read)
    TextView read;
    @BindView(R.id.is_read)
    CheckBox isRead;
    private Context context;
    private PopupWindow verificationPopup;//先用来做滑动验证的

    private View infantview;
    private boolean isVer = false;
    /**
     * Seconds left in the resend countdown. updateHintText counts it down from 50 and sets it back
     * to 50 once it passes zero, so the next request starts from a full count.
     */
    private int mWaitTimeout = 50;

    private VerificationDialog verificationDialog;

    /**
     * ButterKnife.bind must run before click() and initView(), because both dereference the bound
     * view fields at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        context = this;
        click();
        initView();
    }


    /**
     * 初始化view
     */
    private void initView() {
        apptitle.setAppTitle("注册");
        apptitle.setOnLeftButtonClickListener(new NewAppTitle.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }
        });
    }

    private void click() {
        countDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSms();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNull()) {
                    checkVerify();
                }
            }
        });

        // A second back handler is set here through setLeftOnclick, in addition to the one
        // initView sets through setOnLeftButtonClickListener. Both only finish the activity.
        apptitle.setLeftOnclick(new NewAppTitle.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }
        });

        read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens WebViewActivity with no extras, so the page it shows is decided there.
                startActivity(new Intent(context, WebViewActivity.class));
            }
        });
    }


    /**
     * Handles the reply to checkVerify. The three extras are read from the fields when the reply
     * arrives, not when the request was sent, so edits made while the request is in flight are
     * what get passed on. passwordRegister holds the referrer number and travels under the key
     * reffer.
     */
    NetRequestUtil.OnAuthSuccessListener checkListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
            if (userInfoBean.getCode() == 200) {
                Intent intent = new Intent(context, SetPasswordActivity.class);
                intent.putExtra("phone", userRegister.getText().toString());
                intent.putExtra("verify", authCodeInput.getText().toString());
                intent.putExtra("reffer", passwordRegister.getText().toString());
                startActivity(intent);
                finish();
            } else {
                AppUtils.showToast(context, userInfoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {
            AppUtils.showToast(context, "请检查网络");
        }
    };

    /**
     * Sends phone and code for server-side checking. It is called only after isNull has approved
     * the form.
     */
    private void checkVerify() {
        List<KeyValue> authParams = new ArrayList<KeyValue>();
        authParams.add(new KeyValue("phone", userRegister.getText().toString()));
        authParams.add(new KeyValue("verify", authCodeInput.getText().toString()));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.REGIST_VER, authParams, checkListener);
    }

    /**
     * 注册请求验证码
     */
    private void requestSms() {
        // Validates the number on its own, without the checkbox or code, because only the phone is
        // needed to ask for an SMS. The length test counts raw characters, so 10 digits plus one
        // space still passes as 11.
        if (TextUtils.isEmpty(userRegister.getText().toString())) {
            AppUtils.showToast(RegisterActivity.this, "请输入电话号");
            return;
        }
        if (userRegister.getText().toString().length() != 11) {
            AppUtils.showToast(RegisterActivity.this, "请输入有效的电话号");
            return;
        }
        // Disabling the button before the countdown starts stops a second tap from launching
        // another timer chain. The countdown runs whatever the SMS reply is, because neither SMS
        // callback touches countDown.
        countDown.setEnabled(false);
        updateHintText();

        sendSms();
    }

    /**
     * 设置倒计时text
     */
    private void updateHintText() {
        // Each call shows the current count and schedules itself one second later.
        countDown.setText(String.format("%1$d秒后重新获取", mWaitTimeout));

        countDown.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The post-decrement compares the old value. From 50 the text shows 50, 49, ...,
                // 0. On the tick after 0, the test 0 > 0 fails and leaves -1, which is reset to 50
                // before the button is restored, about 51 seconds after the first tap.
                if (mWaitTimeout-- > 0) {
                    updateHintText();
                } else {
                    mWaitTimeout = 50;
                    countDown.setText("发送验证码");
                    countDown.setEnabled(true);
                }
            }
        }, 1000);

    }


    /**
     * 检查非空
     */
    private boolean isNull() {
        // Returns true when the form is complete. Checks run in a fixed order and stop at the
        // first failure with one toast: agreement checkbox, phone present, phone of 11 characters,
        // referrer, then code.
        if (!isRead.isChecked()) {
            AppUtils.showToast(RegisterActivity.this, "请先阅读并同意示例平台入驻协议");
            return false;
        }
        if (TextUtils.isEmpty(userRegister.getText().toString())) {
            AppUtils.showToast(RegisterActivity.this, "请输入电话号");
            return false;
        }
        if (userRegister.getText().toString().length() != 11) {
            AppUtils.showToast(RegisterActivity.this, "请输入有效的电话号");
            return false;
        }

        // The referrer field is optional. Empty passes, but any text must be exactly 11
        // characters; for example, 10 characters give a toast and false.
        if (passwordRegister.getText().toString().length() > 0) {
            if (passwordRegister.getText().toString().length() != 11) {
                AppUtils.showToast("请输入有效的推荐人电话号");
                return false;
            }
        }

        // Only the code is trimmed before the empty check, so a code made only of spaces is
        // rejected, while the phone is tested untrimmed.
        if (TextUtils.isEmpty(authCodeInput.getText().toString().trim())) {
            AppUtils.showToast(context, "请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 发送短信验证码
     */
    private void sendSms() {
        // Only the phone is sent. The reply goes to listener below, which reports nothing but
        // errors.
        List<KeyValue> registerParams = new ArrayList<KeyValue>();
        registerParams.add(NetRequestUtil.setProirty("phone", userRegister.getText().toString()));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.SEND_SMS, registerParams, listener);
    }

    //短信回调
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            // On code 200 nothing is shown. Any other code toasts the server's info text, and
            // appending an empty string turns a null info into the text null.
            MessageBean bean = JSON.parseObject(result, MessageBean.class);
            if (!(bean.getCode() == 200)) {
                Toast.makeText(RegisterActivity.this, bean.getInfo() + "", Toast.LENGTH_SHORT).show();
            }
        }

        // A network failure is not reported to the user here, and the countdown keeps running.
        @Override
        public void onFailure() {

        }
    };

    /**
     * Kept so the delayed reset below can reach the bar passed to the most recent
     * onStopTrackingTouch.
     */
    SeekBar seBar;
    TextView textView;
    //滑动验证的popup
    private void goodsNumberSelete() {
        // The popup and its view are created once and reused, while the seek bar listener is
        // replaced on each call.
        if (verificationPopup == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            infantview = inflater.inflate(R.layout.seekbar_dialog, null);
            verificationPopup = new PopupWindow(infantview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        VerificationSeekBar seekBar = (VerificationSeekBar) infantview.findViewById(R.id.sb_progress);
        textView = (TextView) infantview.findViewById(R.id.ver_message);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seBar) {
                RegisterActivity.this.seBar = seBar;
                // Releasing short of the maximum counts as a failed slide, so the bar snaps back
                // to 0 and the message is hidden. Reaching the maximum sends the SMS at once and
                // shows the message. After 500 ms it dismisses the popup and resets bar, message
                // and isVer, so a reused popup opens clean.
                if (seBar.getProgress() != seBar.getMax()) {
                    seBar.setProgress(0);
                    textView.setVisibility(View.GONE);
                    isVer = false;
                } else {
                    isVer = true;
                    sendSms();
                    textView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            verificationPopup.dismiss();
                            RegisterActivity.this.seBar.setProgress(0);
                            textView.setVisibility(View.GONE);
                            isVer = false;
                        }
                    }, 500);
                }

            }
        });
        verificationPopup.setFocusable(true);
        verificationPopup.setOutsideTouchable(true);
        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        verificationPopup.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int xpos = wm.getDefaultDisplay().getWidth() / 2;
        int xpos2 = verificationPopup.getWidth() / 2;
        int ypos = wm.getDefaultDisplay().getHeight() / 2;

        verificationPopup.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        verificationPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Gravity.CENTER with zero offsets centres the popup in the window. The dim is applied
        // after showing and is undone by the dismiss listener set next, whichever way the popup
        // closes.
        verificationPopup.showAtLocation(infantview, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.7f);
        verificationPopup.setOnDismissListener(new poponDismissListener());



    }
    /**
     * Sets the alpha of this activity's whole window, so 0.7 makes the screen under the popup
     * partly see-through and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity so the window does not stay dimmed after the popup closes, both after
     * the 500 ms auto-dismiss and after an outside touch.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

}
