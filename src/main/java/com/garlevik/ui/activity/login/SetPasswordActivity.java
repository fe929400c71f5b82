/*
 * Takes a password and its confirmation for a phone number, verification code and referrer passed
 * in through the launching Intent, checks them, and sends all four values to the register
 * endpoint. onCreate reads the extras and calls initView, which sets the title, the button text
 * and the back action. It then calls listner, which makes the submit button run isNull and, only
 * if that passes, commitRegister. The server's reply reaches the listener field, which closes the
 * screen on code 200 and otherwise shows the returned info text.
 */
package com.garlevik.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.MessageBean;
import com.garlevik.util.AppUtils;
import com.garlevik.view.NewAppTitle;

import java.util.ArrayList;
import java.util.List;

public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.apptitle)
    NewAppTitle apptitle;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.passwd)
    EditText passwd;
    @BindView(R.id.passwd_confirm)
    EditText passwdConfirm;
    @BindView(R.id.next)
    LinearLayout next;
    @BindView(R.id.bt_text)
    TextView btText;
    private Context context;


    private String phone;//手机号码
    private String verify;//验证码
    private String reffer;//推荐人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        context = this;

        // Any of these extras may be absent and come back null; TextUtils.isEmpty treats null as
        // empty, so isNull stops before a request is built.
        phone = getIntent().getStringExtra("phone");
        verify = getIntent().getStringExtra("verify");
        reffer = getIntent().getStringExtra("reffer");

        initView();

        listner();
    }

    private void initView() {
        apptitle.setAppTitle("设置密码");
        btText.setText("提交");
        apptitle.setOnLeftButtonClickListener(new NewAppTitle.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {

                finish();

            }
        });
    }



    private void listner() {
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isNull returns true when every check passes, so true here means the input is
                // complete and matching.
                if (isNull()) {
                    commitRegister();
                }
            }
        });
    }


    private void commitRegister() {
        List parmas = new ArrayList<>();

        parmas.add(NetRequestUtil.setProirty("phone", phone));
        // The password is sent as typed, surrounding spaces included, while isNull only checked
        // the trimmed text.
        parmas.add(NetRequestUtil.setProirty("password", passwd.getText().toString()));
        parmas.add(NetRequestUtil.setProirty("verify", verify));
        parmas.add(NetRequestUtil.setProirty("reffer", reffer));
        // The result is handed to the listener field below rather than returned here.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.REGISTER, parmas, listener);
    }


    /**
     * Created as a field initializer, so it already exists when commitRegister first passes it to
     * the request.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String json) {

            MessageBean bean = JSON.parseObject(json, MessageBean.class);
            // Any code other than 200 keeps the screen open and shows the server's info text, so
            // the user can correct the input and submit again.
            if (bean.getCode() == 200) {
                //注册成功
                finish();
            } else {
                Toast.makeText(context, bean.getInfo(), Toast.LENGTH_SHORT).show();

            }


        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Checks run in order and the first failure shows its toast and returns false; with phone and
     * code present, password "123" and confirmation "124", only the mismatch message appears.
     */
    private boolean isNull() {
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast(context, "手机号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(verify)) {
            AppUtils.showToast(context, "验证码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(passwd.getText().toString().trim())) {
            AppUtils.showToast(context, "密码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(passwdConfirm.getText().toString().trim())) {
            AppUtils.showToast(context, "确认密码不能为空");
            return false;
        }

        // Trimmed values are compared, so " 123" and "123" count as the same password.
        if (!passwdConfirm.getText().toString().trim().equals(passwd.getText().toString().trim())) {

            AppUtils.showToast(context, "密码不一致");

            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();


    }
}
