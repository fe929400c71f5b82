/*
 * Lets the user choose a six-digit payment password by typing it twice, then posts it to the
 * server. Typing the sixth digit into the first box stores it in passFirst and swaps in the
 * confirm box. The sixth digit of the confirm box, or a tap on the confirm button, compares the
 * two entries. A match calls setPwd(), whose response listener closes the screen on code 200 and
 * toasts the server's info otherwise, while a mismatch resets both boxes and shows the first one
 * again.
 */
package com.garlevik.ui.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.garlevik.view.PayPsdInputView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class SetPayPasswordActivity extends BaseActivity {

    private Context context;

    @BindView(R.id.left_return)
    ImageView leftReturn;
    @BindView(R.id.setpwd_tilte)
    TextView setpwdTilte;
    @BindView(R.id.password)
    PayPsdInputView password;
    @BindView(R.id.password_two)
    PayPsdInputView passwordTwo;
    @BindView(R.id.ok_payPwd)
    Button okPayPwd;
    private String passFirst;
    /**
     * Handles the response to setPwd(); it reads context, which onCreate sets before any request
     * can be sent.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            HttpResultBean httpCodeInfo = JSON.parseObject(result, HttpResultBean.class);
            if (httpCodeInfo.getCode() == 200) {
                finish();
            } else {
                AppUtils.showToast(context, httpCodeInfo.getInfo());
            }

        }

        @Override
        public void onFailure() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password);
        ButterKnife.bind(this);
        context = this;

        initView();
        listener();
    }

    private void listener() {
        leftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Sends passFirst only when the confirm box holds the same password.
        okPayPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // passFirst stays null until the first box has held six characters, so tapping
                // confirm before then shows the mismatch toast.
                if (passFirst != null && passFirst.equals(passwordTwo.getPasswordString())) {
                    setPwd();
                } else {
                    AppUtils.showToast(context, "两次密码输入不一致");
                }
            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit, but only reaching exactly six characters commits the
                // entry, so deleting below six or the reset to empty changes nothing.
                if (s.length() == 6) {
                    passFirst = password.getPasswordString();
                    password.setVisibility(View.GONE);
                    passwordTwo.setVisibility(View.VISIBLE);
                    setpwdTilte.setText("请再次输入支付密码");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Lets the confirm box take focus from a touch once it becomes visible.
        passwordTwo.setFocusableInTouchMode(true);
        passwordTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 6) {
                    if (passFirst.equals(passwordTwo.getPasswordString().toString())) {
                        setPwd();
                    } else {
                        AppUtils.showToast(context,"两次密码输入不一致");
                        // Clearing both boxes re-enters both watchers with empty text, which fails
                        // their six-character checks, so no loop or extra submission follows.
                        passwordTwo.setText("");
                        password.setText("");
                        passwordTwo.setVisibility(View.GONE);
                        password.setVisibility(View.VISIBLE);
                        password.requestFocus();
                        setpwdTilte.setText("设置支付密码");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Sends one key-value pair, paypassword set to passFirst, to the set-password endpoint; at
     * both call sites passFirst has just been checked equal to the confirm entry.
     */
    private void setPwd() {
        List<KeyValue> params = new ArrayList<>();
        KeyValue keyValue1 = new KeyValue("paypassword", passFirst);
        params.add(keyValue1);

        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.BALANCE_SETPWD, params, listener);
    }

    /**
     * Gives the first password box focus when the screen opens, so entry starts there.
     */
    private void initView() {
        password.setFocusable(true);
        password.setFocusableInTouchMode(true);
        password.requestFocus();
    }
}
