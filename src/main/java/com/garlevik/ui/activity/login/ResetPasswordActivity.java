/*
 * Lets the user set a new password for a phone number whose SMS code arrived with the launching
 * intent. It reuses the set-password layout and relabels the title and button. The phone and code
 * extras are read once in onCreate. Tapping next validates them together with both password
 * fields, then posts phone, password and code to the change-password endpoint. A reply with code
 * 200 closes the screen, and other codes toast the server message.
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

import org.xutils.common.util.KeyValue;

/**
 * 重置密码
 */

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
    /**
     * Filled from the intent extras in onCreate and not changed afterwards. A missing extra leaves
     * null, which isNull rejects with a toast.
     */
    private String phone;
    //验证码
    private String verify;
    private String reffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        context = this;
        // Extras are read after binding but before listeners are set, so the first tap of next
        // already sees them.
        phone = getIntent().getStringExtra("phone");
        verify = getIntent().getStringExtra("verify");
        initView();
        listner();
    }

    /**
     * 初始化view
     */
    private void initView() {
        apptitle.setAppTitle("重置密码");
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
                if (isNull())
                    commitRegister();
            }
        });
    }

    /**
     * 提交重置密码信息
     */
    private void commitRegister() {
        // Phone and code come from the intent, not from this screen; only the password is read
        // from the layout.
        List<KeyValue> changePasswordParams = new ArrayList<KeyValue>();
        changePasswordParams.add(NetRequestUtil.setProirty("phone", phone));
        changePasswordParams.add(NetRequestUtil.setProirty("password", passwd.getText().toString()));
        changePasswordParams.add(NetRequestUtil.setProirty("verify", verify));

        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.CHANG_PASS, changePasswordParams, listener);

    }

    /**
     * 判断非空
     */
    private boolean isNull() {
        // Returns true when everything is valid. Checks stop at the first failure in this order:
        // intent phone, intent code, password, confirmation, then equality. Both password fields
        // are compared after trimming, so 'abc ' and 'abc' count as matching.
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
        if (!passwdConfirm.getText().toString().trim().equals(passwd.getText().toString().trim())) {
            AppUtils.showToast(context, "密码不一致");
            return false;
        }
        return true;
    }


    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            // Success ends the screen without a message. Because onFailure is empty, a network
            // failure shows nothing and the user stays on the form.
            MessageBean bean = JSON.parseObject(result, MessageBean.class);
            if (bean.getCode() == 200) {
                ResetPasswordActivity.this.finish();
            } else {
                Toast.makeText(context, bean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure() {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
