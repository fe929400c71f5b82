/*
 * Lets the user pick one role from the server's role list and returns that choice to the caller.
 * onCreate reads the preset groupId and type extras, starts the request, then sets up the views
 * and click handlers. The reply is parsed into a RoleBean, one entry is marked as selected and
 * becomes the current roleId and roleName, and the list is passed to AuthGroupListAdapter. A pick
 * in the list updates roleId and roleName through onItemClickListener. Both the back icon and the
 * confirm text finish with result code 1003, carrying those two values.
 */
package com.garlevik.ui.activity.role;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.garlevik.entity.RoleBean;
import com.garlevik.layout.SyLinearLayoutManager;

import java.util.ArrayList;

public class SelectRoleActivity extends BaseActivity implements AuthGroupListAdapter.OnItemClickListener {

    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.role_recycler_list)
    RecyclerView roleRecyclerList;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    private Context context;
    private String roleId;
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_role);
        ButterKnife.bind(this);
        this.context = this;
        // The preselected role id, used only when type is not 0.
        roleId = getIntent().getStringExtra("groupId");
        // A type of 0 selects the first role returned; any other value marks the entry whose id
        // matches groupId.
        type = getIntent().getIntExtra("type", 0);
        // The request is sent before initView creates groupListAdapter, and onSuccess uses that
        // adapter, so this order relies on the reply being delivered after onCreate has finished.
        getData();
        initView();
        listener();
    }

    private void initView() {
        tvCenterTitle.setText("选择角色");
        tvRightComplete.setVisibility(View.VISIBLE);
        tvRightComplete.setText("确定");
        groupListAdapter = new AuthGroupListAdapter(context);
        roleRecyclerList.setLayoutManager(new SyLinearLayoutManager(context));
        roleRecyclerList.setAdapter(groupListAdapter);
        groupListAdapter.setOnItemClickListener(this);
    }

    private void listener() {
        // Back returns the same result as confirm, so leaving through the back icon still reports
        // the currently selected role.
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("roleId", roleId);
                intent.putExtra("roleName", roleName);
                // Both exits use result code 1003 with the extras roleId and roleName, and a
                // caller reading the result must use these keys.
                setResult(1003, intent);
                finish();
            }
        });
        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("roleId", roleId);
                intent.putExtra("roleName", roleName);
                setResult(1003, intent);
                finish();
            }
        });
    }

    private void getData() {
        ArrayList params = new ArrayList<>();
        NetRequestUtil.httpRequest(context,
                ServerConfig.DEBUG_URL + ServerConfig.AUTH_ORITY, params, listener);
    }

    /**
     * Only messages with what equal to 1 change the selection, read from the bundle keys roleId
     * and roleName. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (msg.what == 1) {
                roleId = bundle.getString("roleId");
                roleName = bundle.getString("roleName");
                Log.d("123456", roleId);
            }
            return false;
        }
    });
    private AuthGroupListAdapter groupListAdapter;
    private String roleName;

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String str) {
            RoleBean roleBean = JSON.parseObject(str, RoleBean.class);
            if (roleBean.getCode() == 200) {
                // A null or empty returninfo leaves the adapter without data and keeps roleId and
                // roleName at their earlier values.
                if (roleBean.getReturninfo() != null && roleBean.getReturninfo().size() > 0) {
                    if (type == 0) {
                        // Marks the first entry with setSecelt(1) and takes it as the selection;
                        // for example, with ids 5 and 8, roleId becomes "5".
                        roleBean.getReturninfo().get(0).setSecelt(1);
                        roleId = roleBean.getReturninfo().get(0).getId() + "";
                        roleName = roleBean.getReturninfo().get(0).getName();
                    } else {
                        // Ids are compared as strings because roleId arrived as a string extra;
                        // for example, groupId "8" against ids 5 and 8 marks the second entry. If
                        // nothing matches, no entry is marked, roleId keeps the incoming value and
                        // roleName stays unset.
                        for (int i = 0; i < roleBean.getReturninfo().size(); i++) {
                            if (roleId.equals(roleBean.getReturninfo().get(i).getId() + "")) {
                                roleBean.getReturninfo().get(i).setSecelt(1);
                                roleId = roleBean.getReturninfo().get(i).getId() + "";
                                roleName = roleBean.getReturninfo().get(i).getName();
                            }
                        }
                    }
                    // The adapter receives the list with the selection already marked.
                    groupListAdapter.setData(roleBean.getReturninfo());
                }
            }
        }

        @Override
        public void onFailure() {

        }
    };

    @Override
    public void onItemClickListener(String groupId, String groupName) {
        this.roleId = groupId;
        this.roleName = groupName;
    }
}
