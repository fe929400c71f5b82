/*
 * Lets the user set a real name and pick a role for the first user held in an AdminBean passed in
 * the intent, then posts them to the server. onCreate reads the bean and a type flag, fills the
 * header and, when type is 1, prefills the name, the role text and roleId. Tapping the role text
 * opens SelectRoleActivity for request 1003, and onActivityResult stores the returned roleId and
 * shows the roleName. Tapping complete checks both texts are non-empty and calls saveRole, which
 * sends the form pairs. The response listener closes the screen on code 200 and otherwise shows
 * the server's message.
 */
package com.garlevik.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.garlevik.entity.AdminBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.ui.activity.role.SelectRoleActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class UserManagerActivity extends BaseActivity {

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
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.auth_name)
    EditText authName;
    @BindView(R.id.select_role)
    TextView selectRole;
    /**
     * Taken from the "adminBean" extra; every use reads getUser().get(0), so the bean must carry
     * at least one user.
     */
    private AdminBean adminBean;
    /**
     * 1 selects edit mode (prefilled fields and an "addtype"="edit" pair); any other value,
     * including the default 0, does neither.
     */
    private int type=0;
    private Context context;

    /**
     * Sent as "groupid"; set either by initView in edit mode or by the role picker's result, and
     * passed back to the picker.
     */
    private String roleId;
    private String roleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manager);
        ButterKnife.bind(this);
        // Must be read before initView, which dereferences adminBean immediately.
        adminBean = (AdminBean) getIntent().getSerializableExtra("adminBean");
        type= getIntent().getIntExtra("type",0);
        context =this;
        initView();
        listener();
    }

    private void listener() {
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected; a name of spaces passes.
                if("".equals(authName.getText().toString())){
                    toastShow("请输入真实姓名");
                    return;
                }
                // The check reads the displayed role text, not roleId; text only appears after
                // initView's prefill or a picker result, both of which also set roleId.
                if("".equals(selectRole.getText().toString())){
                    toastShow("请选择角色名称");
                    return;
                }
                saveRole();
            }
        });
        selectRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserManagerActivity.this,SelectRoleActivity.class);
                // Hands the current roleId to the picker under "groupId"; it is null in add mode
                // until a role has been picked.
                intent.putExtra("groupId",roleId);
                intent.putExtra("type",type);
                // Request code 1003 must match the check in onActivityResult, or the chosen role
                // is ignored.
                startActivityForResult(intent,1003);
            }
        });
    }

    private void saveRole() {
        // Pairs are posted as form fields; phone and id identify the edited user and come from the
        // first entry of adminBean.
        List<KeyValue> list =new ArrayList<>();
        list.add(new KeyValue("realname",authName.getText().toString()));
        list.add(new KeyValue("groupid",roleId));
        list.add(new KeyValue("phone",adminBean.getUser().get(0).getPhone()));
        list.add(new KeyValue("id",adminBean.getUser().get(0).getId()));
        // Only edit mode adds this pair, so add mode sends four pairs and edit mode five.
        if(1==type){
            list.add(new KeyValue("addtype","edit"));
        }
        // Returns without waiting; the outcome arrives later through the listeners field.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.ADD_MANAGER, list,listeners );
    }

    /**
     * Created with the activity instance, so it already exists whenever saveRole runs.
     */
    NetRequestUtil.OnAuthSuccessListener listeners = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            // Parses the body as UserInfoBean; code 200 closes the screen, any other code shows
            // bean.getInfo() as a toast.
            UserInfoBean bean = JSON.parseObject(result,UserInfoBean.class);
            if(200==bean.getCode()){
                finish();
            }else{
                AppUtils.showToast(context,bean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void initView() {
        // The header shows the phone of the user being managed, in both add and edit mode.
        headerTitle.setText(adminBean.getUser().get(0).getPhone());
        tvCenterTitle.setText("用户管理");

        // The complete button is made visible here; its click handling is attached in listener().
        tvRightComplete.setVisibility(View.VISIBLE);
        if(1==type){
            // Concatenation turns the value into text before display, and the cursor is then
            // placed after the last character.
            authName.setText(adminBean.getUser().get(0).getRealname()+"");
            authName.setSelection(adminBean.getUser().get(0).getRealname().length());

            selectRole.setText(""+adminBean.getUser().get(0).getName());
            // Concatenation turns groupid into the string form that saveRole sends, whatever its
            // declared type.
            roleId=""+adminBean.getUser().get(0).getGroupid();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the role picker is left without a selection
        if(requestCode==1003 && data!=null){
            // resultCode is not checked, so any returned intent for request 1003 replaces roleId
            // and the shown role.
            roleId = data.getStringExtra("roleId");
            roleName = data.getStringExtra("roleName");
            selectRole.setText(roleName);
        }
    }
}
