/*
 * Lets a user set a new password for a phone number whose code arrives from an earlier screen. The
 * phone and code come in as intent extras, the user types the password twice, and next posts the
 * phone, password and code to the change-password endpoint. Local checks in isNull gate the
 * request, and the screen closes only when the server answers with code 200; otherwise the
 * server's info text is toasted.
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

public class ResetPasswordActivity extends BaseActivity {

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
    private String phone, verify,reffer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        context = this;
        // The phone and verify extras are read once here; if either is missing the field stays
        // null and isNull blocks submission with a toast.
        phone = getIntent().getStringExtra("phone");
        verify=getIntent().getStringExtra("verify");
        initView();
        listner();

    }

    private void initView() {
        apptitle.setAppTitle("重置密码");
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
            public void onClick(View v) {
                if (isNull()) {
                    commitRegister();
                }
            }
        });
    }

    /**
     * 提交重置密码
     */
    private void commitRegister() {

        // The password goes out exactly as typed; trimming in isNull applies only to the checks.
        List<KeyValue> keyValues = new ArrayList<>();
        keyValues.add(NetRequestUtil.setProirty("phone", phone));
        keyValues.add(NetRequestUtil.setProirty("password", passwd.getText().toString()));
        keyValues.add(NetRequestUtil.setProirty("verify", verify));

        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL+ ServerConfig.CHANG_PASS, keyValues, listener);
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            MessageBean infoBean= JSON.parseObject(result, MessageBean.class);
            // On code 200 the screen just finishes, returning to whatever started it; onFailure
            // above ignores network failures.
            if (infoBean.getCode()==200){
                finish();
            }else {
                Toast.makeText(context, infoBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        }
    };


    private boolean isNull() {

        // The first failing check wins: phone and code extras present, password non-blank,
        // confirmation non-blank, and both equal after trimming, so "abc " and "abc" match.
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast(context, "手机号不能为空");
        } else if (TextUtils.isEmpty(verify)) {
            AppUtils.showToast(context, "验证码不能为空");
        } else if (TextUtils.isEmpty(passwd.getText().toString().trim())) {
            AppUtils.showToast(context, "密码不能为空");
        } else if (TextUtils.isEmpty(passwdConfirm.getText().toString().trim())) {
            AppUtils.showToast(context, "确认密码不能为空");
        } else if (!passwdConfirm.getText().toString().trim().equals(passwd.getText().toString().trim())) {
            AppUtils.showToast(context, "密码不一致");
        }else {
            return true;
        }
        return false;
    }


    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
