/*
 * Shows a list of users fetched from the server and lets the operator search by phone, open a user
 * or delete one. onCreateView binds the views and sets up the RecyclerView, its swipe touch
 * handling and the adapter; onResume then requests the list, and its callback fills the adapter. A
 * search hit and a row tap both open UserManagerActivity with an AdminBean extra and a "type"
 * flag. The delete action asks for confirmation in tipsDialog, posts the row id and reloads the
 * list on success. The network callbacks are fields, so every request of a kind reuses the same
 * listener object.
 */
package com.garlevik.ui.activity.role;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.dialog.MessageTipsDialog;
import com.garlevik.entity.AdminBean;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.entity.UserListBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.ui.activity.UserManagerActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class UserFragment extends Fragment implements RoleUserListAdapter.OnItemClickListener {


    /**
     * These fields are package-visible because UserFragment_ViewBinding, in the same package,
     * assigns them directly; making them private would break that assignment.
     */
    @BindView(R.id.sousuo_btn)
    ImageView sousuoBtn;
    Unbinder unbinder;
    @BindView(R.id.input_user_phone)
    EditText inputUserPhone;
    @BindView(R.id.user_recycler)
    RecyclerView userRecycler;
    private RoleUserListAdapter listAdapter;
    private MessageTipsDialog tipsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        listener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the fragment becomes visible again, for
        // example on return from UserManagerActivity.
        getData();
    }

    private void getData() {
        List<KeyValue> list = new ArrayList<>();
        // The request carries no parameters. Its callback uses listAdapter, which initView creates
        // during onCreateView, and the lifecycle runs that before onResume.
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.AUTH_MANAFER, list, listener);
    }

    /**
     * 用户列表回调
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String msg) {
            Log.e("fx", "用户列表==" + msg);
            UserListBean userListBean = JSON.parseObject(msg, UserListBean.class);
            // Only code 200 replaces the adapter's rows; any other code leaves the previous rows
            // on screen.
            if (userListBean.getCode() == 200) {
                listAdapter.setData(userListBean.getReturninfo(), false);
            }

        }

        @Override
        public void onFailure() {

        }
    };

    private void listener() {
        sousuoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * 搜索用户
     */
    private void search() {

        List<KeyValue> list = new ArrayList<>();
        // The phone text is sent exactly as typed, with no trimming or empty check.
        list.add(new KeyValue("phone", inputUserPhone.getText().toString()));
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.AUTH_SEARCH, list, searcgListener);
    }

    /**
     * 搜索用户回调
     */
    NetRequestUtil.OnAuthSuccessListener searcgListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String msg) {
            AdminBean adminBean = JSON.parseObject(msg, AdminBean.class);
            // On 200 the server's AdminBean is passed whole to UserManagerActivity with type 0;
            // otherwise the server's info text is toasted and nothing opens.
            if (adminBean.getCode() == 200) {

                Intent intent = new Intent(getActivity(), UserManagerActivity.class);
                intent.putExtra("adminBean", adminBean);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                AppUtils.showToast(getActivity(), adminBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void delAuth(int userId) {
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("id", userId));
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.AUTH_DELUSER, list, delListener);
    }

    /**
     * 删除授权回调
     */
    NetRequestUtil.OnAuthSuccessListener delListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String msg) {
            HttpResultBean httpResultBean = JSON.parseObject(msg, HttpResultBean.class);
            if (httpResultBean.getCode()==200){
                // A successful delete reloads the whole list through getData rather than removing
                // the row locally, so the list matches the server.
                getData();
            }
            // tipsDialog is set here because delAuth is only reached from the yes button of the
            // dialog created in onDeleteClickListener.
            tipsDialog.dismiss();
            AppUtils.showToast(getActivity(), httpResultBean.getInfo());
        }

        @Override
        public void onFailure() {

        }
    };

    private void initView() {
        userRecycler.setLayoutManager(new SyLinearLayoutManager(getActivity()));
        userRecycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        listAdapter = new RoleUserListAdapter(getActivity());
        userRecycler.setAdapter(listAdapter);
        // Row taps and delete actions come back to this fragment through the OnItemClickListener
        // interface it implements.
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the three view fields to null, so any code that touches them after this
        // point sees null.
        unbinder.unbind();
    }

    @Override
    public void onItemClickListener(UserListBean.InfoBean bean) {
        // Copies five fields of the tapped row into a one-element AdminBean user list, the same
        // extra shape the search path sends, and marks it with type 1 instead of search's 0.
        Intent intent = new Intent(getActivity(), UserManagerActivity.class);
        AdminBean adminBean = new AdminBean();
        List<AdminBean.UserBean> list = new ArrayList<>();
        AdminBean.UserBean userBean = new AdminBean.UserBean();
        userBean.setId(bean.getId());
        userBean.setGroupid(bean.getGroupid());
        userBean.setPhone(bean.getPhone());
        userBean.setName(bean.getName());
        userBean.setRealname(bean.getRealname());
        list.add(userBean);
        adminBean.setUser(list);
        intent.putExtra("adminBean", adminBean);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void onDeleteClickListener(final UserListBean.InfoBean infoBean) {
        // Rows with groupid 0 or below get only a toast and no dialog; for example, groupid 0
        // shows the toast while groupid 3 opens the confirmation.
        if (infoBean.getGroupid() > 0) {
            tipsDialog = new MessageTipsDialog(getActivity(), "删除用户会导致其不能管理和访问此商户数据，确定删除该用户？");
            // Touching outside does not close the dialog, so it closes only through the no button
            // or the delete response.
            tipsDialog.setCanceledOnTouchOutside(false);
            tipsDialog.setNoOnclickListener(new MessageTipsDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    tipsDialog.dismiss();
                    AppUtils.showToast(getActivity(), "取消删除");
                }
            });
            tipsDialog.setYesOnclickListener(new MessageTipsDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // The row's own id (the staff record) goes out as the "id" parameter.
                    delAuth(infoBean.getId());
                }
            });
            tipsDialog.show();
        } else {
            AppUtils.showToast(getActivity(), "超级管理无法删除");
        }

    }
}
