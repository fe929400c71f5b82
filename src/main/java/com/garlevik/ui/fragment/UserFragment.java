/*
 * Shows the accounts from the auth-manager endpoint in a RecyclerView, looks one up by phone
 * number, and deletes an entry after confirmation. onCreateView binds the views, sends the list
 * request in getData, attaches the adapter to infoBeen in initView and wires the search button in
 * listener. The adapter reports delete taps through handler, which stores position and id in
 * fields that the yes button and delListener read later. Each request's JSON reply is parsed with
 * fastjson in its own OnAuthSuccessListener, and only code 200 counts as success.
 */
package com.garlevik.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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
import com.garlevik.adapter.UserListAdapter;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.dialog.MessageTipsDialog;
import com.garlevik.entity.AdminBean;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.entity.UserListBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.ui.activity.UserManagerActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class UserFragment extends Fragment {
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;

    private UserListAdapter listAdapter;
    /**
     * The same list instance is handed to UserListAdapter, so the list callback refills it in
     * place instead of replacing it.
     */
    private List<UserListBean.InfoBean> infoBeen = new ArrayList<>();
    /**
     * position and id are written by handler and read after the dialog: id by the yes button,
     * position by delListener once the delete succeeds.
     */
    private int position;
    private int id;
    /**
     * The adapter posts a message whose data carries "position" (default -1) and "id" (default 0);
     * only an id above zero opens the confirmation dialog, so a message with id 0 or no id only
     * gets a toast.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            position = msg.getData().getInt("position", -1);
            id = msg.getData().getInt("id", 0);
            if (id > 0) {
                // A new dialog is built for each message and kept in the field so that onNoClick
                // and delListener can dismiss it.
                tipsDialog = new MessageTipsDialog(getActivity(), "删除用户会导致其不能管理和访问此商户数据，确定删除该用户？");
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
                        // The dialog stays open here; delListener dismisses it when the reply
                        // arrives.
                        delAuth(id);
                    }
                });
                tipsDialog.show();
            } else {
                AppUtils.showToast(getActivity(), "超级管理无法删除");
            }

            return false;
        }
    });
    @BindView(R.id.input_user_phone)
    EditText inputUserPhone;
    @BindView(R.id.sousuo_btn)
    ImageView sousuoBtn;
    @BindView(R.id.user_recycler)
    RecyclerView userRecycler;
    private MessageTipsDialog tipsDialog;

    public UserFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Binding has to come first because getData's callback, initView and listener all use the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        getData();
        initView();
        listener();
        return view;
    }

    private void getData() {
        List<KeyValue> values = new ArrayList<>();
        // The list request sends no parameters; onSuccess calls listAdapter, so it must not run
        // before initView has set it.
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.AUTH_MANAFER, values, listener);
    }

    private void listener() {
        sousuoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        List<KeyValue> values = new ArrayList<>();
        // The phone text is sent as typed, with no trimming and no empty check.
        values.add(new KeyValue("phone", inputUserPhone.getText().toString()));
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.AUTH_SEARCH,
                values, searcgListener);
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            // The response replaces the contents of infoBeen, which is the same list the adapter
            // was given, so a repeated load does not duplicate the rows already shown.
            UserListBean listBean = JSON.parseObject(result, UserListBean.class);
            if (listBean.getCode() == 200) {
                infoBeen.clear();
                infoBeen.addAll(listBean.getInfo());
                listAdapter.notifyDataSetChanged();
            }
        }
    };
    NetRequestUtil.OnAuthSuccessListener searcgListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            // On code 200 the parsed AdminBean goes to UserManagerActivity as the "adminBean"
            // extra; any other code only shows the server's info text.
            AdminBean bean = JSON.parseObject(result, AdminBean.class);
            if (bean.getCode() == 200) {
                Intent intent = new Intent(getActivity(), UserManagerActivity.class);
                intent.putExtra("adminBean", bean);
                startActivity(intent);
            } else {
                AppUtils.showToast(getActivity(), bean.getInfo());
            }
        }
    };

    private void initView() {
        // Passing handler lets each row post the delete message handled above.
        listAdapter = new UserListAdapter(getActivity(), infoBeen, handler);
        userRecycler.setLayoutManager(new SyLinearLayoutManager(getActivity()));
        userRecycler.setAdapter(listAdapter);
    }

    private void delAuth(int id) {
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("id", id));
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.AUTH_DELUSER, values, delListener);
    }

    NetRequestUtil.OnAuthSuccessListener delListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            HttpResultBean resultBean = JSON.parseObject(result, HttpResultBean.class);

            if (resultBean.getCode() == 200) {
                // Removes the row stored by handler; the dismiss and toast below run whatever the
                // code is.
                listAdapter.removeData(position);
            }
            tipsDialog.dismiss();
            AppUtils.showToast(getActivity(), resultBean.getInfo());
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment holds no references to the destroyed layout.
        unbinder.unbind();
    }
}
