/*
 * Shows the roles returned by the AUTH_ORITY request and hands the chosen one back to the caller.
 * The reply fills been and preselects its first entry. After that, the adapter reports a new
 * choice by sending what 1 to handler, with roleId and roleName in the bundle. The confirm button
 * puts the current pair into the result intent with code 1003 and closes the screen. The back
 * arrow closes without setting a result.
 */
package com.garlevik.ui.activity;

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
import com.garlevik.adapter.AuthGroupListAdapter;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.RoleBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class SelectRoleActivity extends BaseActivity {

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
    @BindView(R.id.role_recycler_list)
    RecyclerView roleRecyclerList;

    private AuthGroupListAdapter groupListAdapter;
    /**
     * Backing list shared with groupListAdapter; the reply appends to it.
     */
    private List<RoleBean.InfoBean> been = new ArrayList<>();
    private Context context;
    /**
     * Current choice, sent back on confirm; it stays null until the reply arrives or the adapter
     * reports a choice.
     */
    private String roleId;
    private String roleName;

    /**
     * what 1 overwrites the choice with the bundle values, and any other what value is ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case 1:
                    roleId = bundle.getString("roleId");
                    roleName = bundle.getString("roleName");
                    Log.d("123456", roleId);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_role);
        ButterKnife.bind(this);
        context = this;
        // getData only sends the request; initView builds the list right after.
        getData();
        initView();
        listener();
    }

    private void initView() {
        tvCenterTitle.setText("选择角色");
        tvRightComplete.setVisibility(View.VISIBLE);
        tvRightComplete.setText("确定");
        groupListAdapter = new AuthGroupListAdapter(context, been);
        groupListAdapter.setHandler(handler);
        groupListAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });
        roleRecyclerList.setLayoutManager(new SyLinearLayoutManager(context));
        roleRecyclerList.setAdapter(groupListAdapter);
    }

    private void listener() {
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // If no role ever loaded or was chosen, both extras are null.
                intent.putExtra("roleId", roleId);
                intent.putExtra("roleName", roleName);
                // The caller tells this result apart by code 1003.
                setResult(1003, intent);
                finish();
            }
        });
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            RoleBean roleBean = JSON.parseObject(result, RoleBean.class);
            if (roleBean.getCode() == 200) {
                been.addAll(roleBean.getInfo());
                // preselect the first role
                if (!been.isEmpty()) {
                    // The id becomes a string, for example 12 becomes "12", the same type that
                    // handler stores.
                    roleId = "" + been.get(0).getId();
                    roleName = been.get(0).getName();
                }
                groupListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void getData() {
        List<KeyValue> values = new ArrayList<>();
        // Empty parameter list; the reply goes to listener.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.AUTH_ORITY, values, listener);

    }
}
