/*
 * Drives a sign-up screen in two network steps. First, requestSms checks the phone number, starts
 * a one-second countdown on the countDown label and posts the number to the SMS endpoint. Then the
 * next button runs isNull and, if it returns true, checkVerify posts the phone and code for
 * verification. checkListener opens SetPasswordActivity with the phone, the code and the referrer
 * text, and finishes this screen, only when the response code is 200. mWaitTimeout is the state
 * shared across countdown ticks, and goodsNumberSelete shows a slider popup that also calls
 * sendSms when dragged to its end, dimming the window while it is shown.
 */
package com.garlevik.ui.activity;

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
import com.garlevik.util.AppUtils;
import com.garlevik.util.PhoneNumUtils;
import com.garlevik.view.NewAppTitle;
import com.garlevik.widget.VerificationSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class RegisterActivity extends BaseActivity{

    /**
     * Number of one-second ticks in the resend countdown, and the value mWaitTimeout is restored
     * to when a countdown ends.
     */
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
    @BindView(R.id.is_read)
    CheckBox isRead;
    @BindView(R.id.read)
    TextView read;


    private View infantview;
    private PopupWindow verificationPopup;
    SeekBar seBar;
    TextView textView;
    private boolean isVer = false;
    /**
     * Seconds left on the current countdown; updateHintText decrements it once per tick and it
     * reaches -1 before being reset, so it is only meaningful while countDown is disabled.
     */
    private int mWaitTimeout = WAIT_VERIFICATION_TIME;
    private VerificationDialog verificationDialog;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must run before click and initView, since both attach listeners to the injected
        // view fields, which stay null until then.
        ButterKnife.bind(this);
        context=this;
        click();
        initView();
    }





    private void initView() {
        apptitle.setAppTitle("注册");
        apptitle.setOnLeftButtonClickListener(new NewAppTitle.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                finish();
            }
        });
    }

    /**
     * Wires the user actions: the countdown label requests a code, next validates and then
     * verifies, the title's left button closes the screen and the read label opens
     * WebViewActivity.
     */
    private void click(){
        countDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestSms();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (isNull()){
                        checkVerify();
                    }
            }
        });
        apptitle.setLeftOnclick(new NewAppTitle.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }
        });
        read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,WebViewActivity.class));
            }
        });
    }

    /**
     * 校验验证码
     */
    private void checkVerify(){

        // Sends the typed phone and code, untrimmed, as parameters to the verification endpoint;
        // the answer arrives in checkListener.
        List<KeyValue> keyValues=new ArrayList<>();
        keyValues.add(new KeyValue("phone",userRegister.getText().toString()));
        keyValues.add(new KeyValue("verify",authCodeInput.getText().toString()));
        NetRequestUtil.httpRequest(context,ServerConfig.DEBUG_URL+ServerConfig.REGIST_VER,keyValues,checkListener);
    }

    /**
     * Callback for code verification; onFailure shows the network hint, while a server rejection
     * comes through onSuccess with a code other than 200 and shows the server's info text.
     */
    NetRequestUtil.OnAuthSuccessListener checkListener=new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {
            AppUtils.showToast(context,"请检查网络");
        }

        @Override
        public void onSuccess(String result) {
            UserInfoBean infoBean= JSON.parseObject(result,UserInfoBean.class);
            if (infoBean.getCode()==200){
                Intent intent=new Intent(context,SetPasswordActivity.class);
                intent.putExtra("phone",userRegister.getText().toString());
                intent.putExtra("verify",authCodeInput.getText().toString());
                // The third input field's text travels under the key reffer; isNull has already
                // required it to be empty or exactly 11 characters.
                intent.putExtra("reffer",passwordRegister.getText().toString());
                startActivity(intent);
                RegisterActivity.this.finish();
            }else {
                AppUtils.showToast(context,infoBean.getInfo());
            }
        }
    };

    /**
     * 请求发送短信
     */
    private void requestSms() {
        // Only a non-empty 11-character number that PhoneNumUtils accepts starts a send; the label
        // is disabled first so repeated taps fire no further requests until the countdown
        // re-enables it, and the countdown runs whatever the server answers.
        if (TextUtils.isEmpty(userRegister.getText().toString())) {
            AppUtils.showToast(this, "请输入电话号");
        } else if (userRegister.getText().toString().length() == 11 && PhoneNumUtils.isPhoneCallNum(userRegister.getText().toString())) {
            countDown.setEnabled(false);
            updateHintText();
            sendSms();
        } else {
            AppUtils.showToast(this, "请输入有效的电话号");
        }
    }

    /**
     * 更新提示信息
     */
    private void updateHintText() {
        // Shows the current count, then reschedules itself every 1000 ms on the label's message
        // queue.
        String format = "%1$d秒后重新获取";
        countDown.setText(String.format(format, mWaitTimeout));
        countDown.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Post-decrement compares the old value: starting from 50 the labels read 50, 49,
                // ... 0, and the tick after 0 sees 0 > 0 fail with mWaitTimeout left at -1, so 51
                // labels span about 51 seconds before the button returns.
                if (mWaitTimeout-- > 0) {
                    updateHintText();
                } else {
                    // Restores the start value so the next request counts down from 50 again
                    // rather than from -1.
                    mWaitTimeout = WAIT_VERIFICATION_TIME;
                    countDown.setText("发送验证码");
                    countDown.setEnabled(true);
                }
            }
        }, 1000);
    }

    /**判断各个控件是否为空
     */
    private boolean isNull(){

        // Checks run in a fixed order and only the first failure is toasted: agreement box,
        // non-empty phone, 11-character phone accepted by PhoneNumUtils, optional referrer, then a
        // code that is non-blank after trimming.
        if (!isRead.isChecked()){
            AppUtils.showToast(this,"请先阅读并同意商消乐入驻协议");
        }else if (TextUtils.isEmpty(userRegister.getText().toString())) {
            AppUtils.showToast(this, "请输入电话号");
        }else if(userRegister.getText().toString().length() == 11 && PhoneNumUtils.isPhoneCallNum(userRegister.getText().toString())) {
            // The referrer may be left empty, and any other length than 11 is rejected: 10
            // characters fails while 0 or 11 pass, with no further format check.
            if (passwordRegister.getText().toString().length()>0 && passwordRegister.getText().toString().length() != 11){
                AppUtils.showToast("请输入有效的推荐人电话号");
            }
            else if (TextUtils.isEmpty(authCodeInput.getText().toString().trim())) {
                AppUtils.showToast(context,"请输入验证码");
            }else {
                return true;
            }
        } else {
            AppUtils.showToast(this, "请输入有效的电话号");
        }
            // Reached by every failed branch; true comes back only from the innermost else.
            return false;
    }



    /**
     * 请求发送短信
     */
    private void sendSms() {

        // Posts only the phone number to the SMS endpoint, reading it afresh from the field, so it
        // is whatever is typed at call time.
        List<KeyValue> keyValues=new ArrayList<>();
        keyValues.add(NetRequestUtil.setProirty("phone",userRegister.getText().toString()));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL+ ServerConfig.SEND_SMS,keyValues,listener);
    }

    /**
     * Network failures are ignored here; a server answer with a code other than 200 is toasted,
     * and + "" turns a null info into the text null.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            MessageBean infoBean= JSON.parseObject(result, MessageBean.class);
            if (infoBean.getCode()!=200){
                Toast.makeText(RegisterActivity.this, infoBean.getInfo() + "", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void goodsNumberSelete() {
        // The popup and its inflated view are created once and reused on later calls; the seek bar
        // listener is set again on each call, replacing the previous one.
        if (verificationPopup == null) {
            infantview = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.seekbar_dialog, null);
            verificationPopup = new PopupWindow(infantview,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        VerificationSeekBar verificationSeekBar = (VerificationSeekBar) infantview.findViewById(R.id.sb_progress);
        textView = (TextView) infantview.findViewById(R.id.ver_message);
        verificationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stored so the delayed reset below can still reach the seek bar after this
                // callback returns.
                seBar = seekBar;
                // 滑块拖到最大值时视为验证通过
                if (seekBar.getProgress() == seekBar.getMax()) {

                    // Releasing the thumb exactly at the maximum counts as a pass: the code
                    // request goes out, the message shows, and 500 ms later the popup closes and
                    // the slider is reset for the next use.
                    isVer = true;
                    sendSms();
                    textView.setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            verificationPopup.dismiss();
                            seBar.setProgress(0);
                            textView.setVisibility(View.GONE);
                            isVer = false;
                        }
                    }, 500);
                } else {
                    // Any release short of the maximum snaps the thumb back to zero, so a partial
                    // drag never counts.
                    seekBar.setProgress(0);
                    textView.setVisibility(View.GONE);
                    isVer = false;
                }
            }
        });

        verificationPopup.setFocusable(true);
        verificationPopup.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup can dismiss it.
        verificationPopup.setBackgroundDrawable(new BitmapDrawable());
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int xPos = manager.getDefaultDisplay().getWidth() / 2 - verificationPopup.getWidth() / 2;
        int yPos = manager.getDefaultDisplay().getHeight() / 2;

        verificationPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        verificationPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Shown centered on the screen with no offset.
        verificationPopup.showAtLocation(infantview, Gravity.CENTER,
                0, 0);//显示位置

        // Dims the activity window to 70% opacity while the popup is up; poponDismissListener
        // restores full opacity, so the two must stay paired.
        backgroundAlpha(0.7f);//调节透明度
        verificationPopup.setOnDismissListener(new poponDismissListener());//关闭事件
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window, not just the popup; the attributes
        // must be set back for the change to take effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Undoes the dimming from goodsNumberSelete whenever the popup closes, whether after the 500
     * ms delay or through an outside touch.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }



    }
}
