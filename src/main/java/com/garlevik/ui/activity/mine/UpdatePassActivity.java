/*
 * Lets the user change their password: the back icon closes the screen, and the commit button runs
 * isNull and, only when it returns true, sendChange. isNull checks the three EditText fields in
 * order and shows a toast for the first problem it finds. sendChange posts the old password and
 * the confirmed new password through NetRequestUtil. The response reaches the listener field,
 * which opens the login screen on code 200 and otherwise toasts the server's info text.
 */
package com.garlevik.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.garlevik.entity.HttpResultBean;
import com.garlevik.ui.activity.login.LoginActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class UpdatePassActivity extends BaseActivity {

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
    @BindView(R.id.tvRightCancel)
    TextView tvRightCancel;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.input_old_pwd)
    EditText inputOldPwd;
    @BindView(R.id.input_new_pwd)
    EditText inputNewPwd;
    @BindView(R.id.input_auth_pwd)
    EditText inputAuthPwd;
    @BindView(R.id.commit)
    Button commit;
    /**
     * Set to the activity itself in onCreate, and used as the Context for toasts, the request and
     * the login Intent.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pass2);
        // Binding has to come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        context=this;
        initView();
        listener();
    }
    private void initView() {
        tvCenterTitle.setText("修改密码");
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isNull()){
                    sendChange();
                }
            }
        });
    }


    private void listener() {
    }
    /**
     * Returns true only when the trimmed old and new passwords are non-empty and the trimmed new
     * password equals the trimmed confirmation. A blank confirmation fails the last check, because
     * by then the new password is known to be non-blank.
     */
    private  boolean isNull(){
        if(TextUtils.isEmpty(inputOldPwd.getText().toString().trim())){
            AppUtils.showToast(context,"请输入旧密码");
            return false;
        }
        if(TextUtils.isEmpty(inputNewPwd.getText().toString().trim())){
            AppUtils.showToast(context,"请输入新密码");
            return false;
        }
        if(inputNewPwd.getText().toString().trim().equals(inputAuthPwd.getText().toString().trim())){
            return true;
        }else{
            AppUtils.showToast(context,"新密码输入不一致");
            return false;
        }
    }
    private void sendChange(){
        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("oldpass",inputOldPwd.getText().toString()));
        // The confirmation field is sent as newpass; isNull has already matched its trimmed text
        // against the new password field.
        params.add(new KeyValue("newpass",inputAuthPwd.getText().toString()));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.CHANGE_PASS, params, listener);
    }

    /**
     * Initialized along with the instance, before onCreate runs, so it exists whenever sendChange
     * passes it on. Java keeps this field apart from the listener() method of the same name.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            HttpResultBean resultBean = JSON.parseObject(result, HttpResultBean.class);
            if (resultBean.getCode() == 200) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                AppUtils.showToast(context, resultBean.getInfo());
            }
        }

        @Override
        public void onFailure() {
        }
    };
}
