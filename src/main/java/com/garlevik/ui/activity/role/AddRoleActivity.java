/*
 * Creates or edits a role, which is a role name plus the menus ticked in a RecyclerView; menus of
 * type 2 also need at least one ticked store. onCreate picks the mode from the id extra and asks
 * AddRolePresenter for either the full menu list or the role's current list. The presenter answers
 * through getRoleList, which fills AddRoleAdapter. The save button walks the adapter data and
 * builds the menu id array and a menu-to-stores JSON object. It then calls addRoleList on the
 * presenter, whose success callback addRoleList closes the screen.
 */
package com.garlevik.ui.activity.role;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.mvp.base.MvpActivity;
import com.garlevik.util.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;

public class AddRoleActivity extends MvpActivity<AddRolePresenter> implements AddRoleView {

    @BindView(R.id.shopIamge)
    ImageView shopIamge;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.relativeBack)
    RelativeLayout relativeBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.relactiveRegistered)
    RelativeLayout relactiveRegistered;
    @BindView(R.id.head_top)
    RelativeLayout headTop;
    @BindView(R.id.defulLayout)
    LinearLayout defulLayout;
    @BindView(R.id.input_role)
    EditText inputRole;
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Read from Preferences under the key token in onCreate and passed on every presenter call.
     */
    private String token = "";
    /**
     * Role id from the launching Intent. Null or empty selects create mode and anything else
     * selects edit mode, both in onCreate and when saving.
     */
    private String id = "";
    private String name = "";
    private AddRoleAdapter addRoleAdapter;
    /**
     * Selected menu ids handed to the presenter; null when the last save attempt found no
     * selected menu.
     */
    private Integer[] strs;
    @Override
    protected AddRolePresenter createPresenter() {
        return new AddRolePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addrole);
        ButterKnife.bind(this);
        Preferences preferences = new Preferences(this);
        token = preferences.getStringConfig("token", "");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        tvTitle.setText("角色管理");
        tvRight.setText("保存");
        tvRight.setTextColor(getResources().getColor(R.color.c_4277FF));
        listView.setLayoutManager(new LinearLayoutManager(this));
        addRoleAdapter = new AddRoleAdapter(this);
        listView.setAdapter(addRoleAdapter);
        // With no id the screen creates a role, so the unfiltered menu list is loaded. Otherwise
        // the name is prefilled with the cursor placed after it, and the role's own list is
        // loaded.
        if (id == null || "".equals(id)) {
            mvpPresenter.getRoleList(token);
        } else {
            inputRole.setText(""+name);
            inputRole.setSelection(name.length());
            mvpPresenter.getEditRoleList(token, id);
        }
    }

    @OnClick({R.id.relactiveRegistered, R.id.relativeBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeBack:
                finish();
                break;
            case R.id.relactiveRegistered:
                // Only an empty name is rejected; a name made of spaces passes.
                if (inputRole.getText().toString() == null || "".equals(inputRole.getText().toString())) {
                    toastShow("请输入角色名称");
                } else {
                    try {
                        List<KeyValue> params = new ArrayList<>();
                        RequestParams requestParams = new RequestParams();
                        List<Integer> lists = new ArrayList<>();
                        // menu id -> selected store ids, for menus that require stores
                        JSONObject jsonObject = new JSONObject();
                        // Set when any ticked type-2 menu has no ticked store. The loop still
                        // finishes, and then the save is dropped with a toast.
                        boolean isFlag = false;
                        for (int i = 0; i < addRoleAdapter.getData().size(); i++) {
                            // Example: menu 3 (type 1, ticked) and menu 5 (type 2, ticked, store
                            // 11 ticked and store 12 not) give lists [3, 5] and jsonObject
                            // {"5":[11]}. An unticked menu adds nothing.
                            if (1 == addRoleAdapter.getData().get(i).getSelect()) {
                                if (2 == addRoleAdapter.getData().get(i).getType()) {
                                    JSONArray jsonArray = new JSONArray();
                                    for (int j = 0; j < addRoleAdapter.getData().get(i).getDhoplist().size(); j++) {
                                        if (1 == addRoleAdapter.getData().get(i).getDhoplist().get(j).getSelect()) {
                                            jsonArray.put(addRoleAdapter.getData().get(i).getDhoplist().get(j).getStoreid());
                                        }
                                    }
                                    if (jsonArray.length() > 0) {
                                        jsonObject.put("" + addRoleAdapter.getData().get(i).getId(), jsonArray);
                                        lists.add(addRoleAdapter.getData().get(i).getId());
                                    } else {
                                        isFlag = true;
                                    }
                                } else {
                                    lists.add(addRoleAdapter.getData().get(i).getId());
                                }
                            }
                        }
                        if (isFlag) {
                            toastShow("请选择店铺后再提交");
                            return;
                        }
                        // Reset on every attempt so that an empty selection sends null rather than
                        // the previous array.
                        strs = null;
                        if (lists.size() > 0) {
                            strs = new Integer[lists.size()];
                            for (int i = 0; i < lists.size(); i++) {
                                strs[i] = lists.get(i);
                                params.add(new KeyValue("authority[]", lists.get(i)));
                            }
                        }
                        // The method string tells the presenter whether to insert a new role or
                        // edit the one with this id.
                        String method = "insert";
                        if (!(id == null || "".equals(id))) {
                            method = "edit";
                        }
                        mvpPresenter.addRoleList(token, inputRole.getText().toString(), jsonObject.toString(), strs, method, id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;

        }
    }

    @Override
    public void getRoleList(List<AddRoleListBean> list) {
        addRoleAdapter.setData(list);
    }

    @Override
    public void addRoleList() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMgs(String mgs) {

    }

    NetRequestUtil.OnAuthSuccessListener listeners = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            Log.e("fx", "保存返回json==" + result.toString());

        }

        @Override
        public void onFailure() {
            Log.e("fx", "保存返回失败json==");

        }
    };
}
