/*
 * Final step of registration. It takes phone, verify and reffer from the starting intent, lets the
 * user type and confirm a password, and posts all four to the REGISTER endpoint. Tapping next runs
 * isNull first, and only a passing check sends the request. A reply with code 200 closes the
 * screen; any other code shows the server's message and leaves it open.
 */
package com.garlevik.ui.activity;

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

import org.xutils.common.util.KeyValue;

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
    /**
     * Intent extras, read once in onCreate. isNull checks phone and verify, but it never checks
     * reffer.
     */
    private String phone;
    private String verify;
    private String reffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        context = this;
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
            public void onLeftButtonClick(View v) {
                finish();
            }
        });
    }

    private void listner() {
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNull()) {
                    commitRegister();
                }
            }
        });
    }
    /**
     * onFailure does nothing, so a failed request leaves the screen unchanged with no message.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            MessageBean infoBean = JSON.parseObject(result,MessageBean.class);
            if (infoBean.getCode() == 200) {
                finish();
            } else {
                Toast.makeText(context,infoBean.getInfo(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure() {

        }
    };
    private void commitRegister(){
        List<KeyValue> keyValues = new ArrayList<>();
        keyValues.add(NetRequestUtil.setProirty("phone",phone));
        // The password goes out untrimmed, and passwdConfirm is used only by isNull.
        keyValues.add(NetRequestUtil.setProirty("password",passwd.getText().toString()));
        keyValues.add(NetRequestUtil.setProirty("verify",verify));
        keyValues.add(NetRequestUtil.setProirty("reffer",reffer));
        NetRequestUtil.httpRequest(context,ServerConfig.DEBUG_URL + ServerConfig.REGISTER,keyValues,listener);
    }

    /**
     * Checks in order and stops at the first failure: phone, code, password, confirmation, then
     * whether the trimmed texts are equal. For example, "abc " and "abc" match, while "abc" and
     * "abd" show the mismatch toast.
     */
    private boolean isNull() {
        boolean b = false;
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast(context, "手机号不能为空");
        } else if (TextUtils.isEmpty(verify)) {
            AppUtils.showToast(context, "验证码不能为空");
        } else if (TextUtils.isEmpty(passwd.getText().toString().trim())) {
            AppUtils.showToast(context, "密码不能为空");
        } else if (TextUtils.isEmpty(passwdConfirm.getText().toString().trim())) {
            AppUtils.showToast(context, "确认密码不能为空");
        } else if (!(passwdConfirm.getText().toString().trim().equals(passwd.getText().toString().trim()))) {
            AppUtils.showToast(context, "密码不一致");
        } else {
            b = true;
        }
        return b;
    }

    @Override
    protected void onDestroy() {
        // Only calls BaseActivity's onDestroy.
        super.onDestroy();
    }
}
