/*
 * Lets the user name a role and tick authorities, then posts them to the AUTH_ADD endpoint.
 * onCreate binds the views, builds the adapter in initView, sets up the title bar and save button,
 * and requests the authority list. When a roId extra exists, it also requests that role's current
 * authorities. The adapter reports each tick through handler, which adds or removes the id in map,
 * and authListener also fills map for an existing role. map is the only record of the selection:
 * isNull checks its size, saveAuth turns its values into request pairs, and listeners closes the
 * screen once the server answers 200.
 */
package com.garlevik.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.AuthGroupAdapter;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.AuthManagerBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

/**
 * Screen for creating a role: a role name plus the authority ids ticked in the list. When a "roId"
 * extra is present, it also requests that role's existing authorities through EDIT_GROUP, and
 * saving updates that role.
 */
public class RoleDetailActivity extends BaseActivity {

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
    @BindView(R.id.role_name_show)
    TextView roleNameShow;
    @BindView(R.id.input_role)
    EditText inputRole;
    @BindView(R.id.select_title)
    TextView selectTitle;
    @BindView(R.id.menu_one_recycler)
    RecyclerView menuOneRecycler;

    /**
     * Holds this activity; it is the Context for the adapter, the layout manager, every request
     * and every toast.
     */
    private Context context;
    /**
     * Null means a new role, so checkAuth is skipped and saveAuth sends no addtype or id.
     */
    private String roId;//实体类id
    private AuthGroupAdapter groupAdapter;
    /**
     * Backing list shared with groupAdapter, so rows added here appear after notifyDataSetChanged.
     */
    private List<AuthManagerBean.InfoBean> list = new ArrayList<>();
    /**
     * Selected authority ids, each stored as both key and value. Adding an id twice keeps one
     * entry, so a tick from the adapter and a preload from authListener never send it twice.
     */
    private Map<String, String> map = new HashMap<>();
    private List<String> List = new ArrayList<>();

    /**
     * Receives the adapter's tick messages, with the id under the bundle key clId. A what value
     * other than 1 or 2 changes nothing. Returning false still lets Handler's own handleMessage
     * run, which does nothing here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String clId = bundle.getString("clId");
            switch (msg.what) {
                case 1:
                    //用于删除不需要ID
                    map.remove(clId);
                    Log.d("123456", map.size() + "");
                    break;
                case 2:
                    //用于添加需要ID
                    map.put(clId, clId);
                    Log.d("123456", map.size() + "");
                    break;
            }

            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_detail);
        ButterKnife.bind(this);
        context = this;
        // initView must run before the requests, because both reply callbacks call groupAdapter.
        initView();
        listener();
        getData();
        // roId is read only after the list request has gone out, and the role request is then sent
        // straight after it.
        roId = getIntent().getStringExtra("roId");
        if (roId != null){
            checkAuth();
        }
    }

    /**
     * Marks the role's returned authorities as selected, in map and in the list. Any code other
     * than 200 leaves them unchanged.
     */
    NetRequestUtil.OnAuthSuccessListener authListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            AuthManagerBean authManagerBean = JSON.parseObject(result, AuthManagerBean.class);
            if (authManagerBean.getCode() == 200){
                for (AuthManagerBean.InfoBean bean : authManagerBean.getInfo()) {
                    // The numeric id becomes its decimal string, for example 7 becomes "7", which
                    // is the form saveAuth sends.
                    map.put(bean.getId() + "", bean.getId() + "");
                    groupAdapter.check(bean.getId());
                }
                groupAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * 编辑状态   回显权限
     */
    private void checkAuth() {
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("id",roId));
        // The role id is the only parameter, and authListener handles the reply.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.EDIT_GROUP, values, authListener);
    }

    /**
     * Rows are appended to list, never replacing earlier ones.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            AuthManagerBean authManagerBean = JSON.parseObject(result, AuthManagerBean.class);
            if (authManagerBean.getCode() == 200){
                list.addAll(authManagerBean.getInfo());
                groupAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void getData() {
        List<KeyValue> values = new ArrayList<>();
        // Sends an empty parameter list; the reply goes to listener, which appends to list.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.AUTH_GETAL, values, listener);
    }

    private void listener() {
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenterTitle.setText("角色管理");
        tvRightComplete.setVisibility(View.VISIBLE);
        tvRightComplete.setText("保存");
        // Saving happens only when isNull passes; otherwise isNull shows its toast and nothing is
        // sent.
        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNull()) {
                    saveAuth();
                }
            }
        });
    }


    /**
     * Handles the save reply. Code 200 shows the server message and closes the screen; any other
     * code shows the message and keeps the screen open for another try. onFailure does nothing, so
     * a failed request leaves the screen as it was.
     */
    NetRequestUtil.OnAuthSuccessListener listeners = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
            if (infoBean.getCode() == 200) {
                AppUtils.showToast(context, infoBean.getInfo());
                finish();
            } else {
                AppUtils.showToast(context, infoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Sends the trimmed name plus one "authority[]" pair per selected id. For example, ids 3 and 7
     * give name, authority[]=3, authority[]=7. Ids follow HashMap iteration order, not tap order.
     * With a roId, addtype "edit" and that id make it update the role.
     */
    private void saveAuth() {

        // The array is sized to map, so toArray fills this array instead of allocating a new one.
        String[] strs = new String[map.size()];
        map.values().toArray(strs);
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("name", inputRole.getText().toString().trim()));
        for (int i = 0; i < strs.length; i++) {
            String str = strs[i];
            values.add(new KeyValue("authority[]", str));
        }
        if (roId != null) {
            values.add(new KeyValue("addtype", "edit"));
            values.add(new KeyValue("id", roId));
        }


        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.AUTH_ADD, values, listeners);
    }

    private void initView() {
        roleNameShow.setVisibility(View.GONE);
        // The adapter gets the same list instance that listener appends to.
        groupAdapter = new AuthGroupAdapter(context, list);
        // Passing handler is what links ticks in the list to map.
        groupAdapter.setHandler(handler);
        groupAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
            }

            @Override
            public void onLongClick(int position) {

            }
        });
        menuOneRecycler.setLayoutManager(new SyLinearLayoutManager(context));
        menuOneRecycler.setAdapter(groupAdapter);
    }

    /**
     * Returns true only when map holds at least one id and the trimmed name is not empty. The
     * authority check comes first, so with nothing ticked and no name only the authority toast
     * appears. A name of "  " trims to empty and fails.
     */
    public boolean isNull() {
        boolean b = false;
        if (map.size() < 1) {
            AppUtils.showToast(context, "权限未选择");
        } else if (TextUtils.isEmpty(inputRole.getText().toString().trim())) {
            AppUtils.showToast(context, "请输入角色名称");
        } else {
            b = true;
        }
        return b;
    }

}
