/*
 * Shows the list of roles in a RecyclerView and opens AddRoleActivity for the role the user taps.
 * onCreateView binds the views and then initView sets up the adapter, registering the fragment as
 * its click listener. Every onResume calls getData, which posts a request with an empty parameter
 * list. The shared listener parses the JSON reply into a RoleBean and switches between the list
 * and the empty-state layout. The binder created in onCreateView is released in onDestroyView.
 */
package com.garlevik.ui.activity.role;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.RoleBean;
import com.garlevik.util.UiUtils;

import java.util.ArrayList;

public class RoleFragment extends Fragment implements RoleListAdapter.OnItemClickListener {
    @BindView(R.id.auth_name)
    TextView authName;
    @BindView(R.id.all_anth)
    TextView allAnth;
    @BindView(R.id.role_recycler)
    RecyclerView roleRecycler;
    Unbinder unbinder;
    private RoleListAdapter roleListAdapter;
    @BindView(R.id.titleInfo)
    TextView titleInfo;
    @BindView(R.id.defulLayout)
    RelativeLayout defulLayout;
    public RoleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
      View view =  inflater.inflate(R.layout.fragment_role, container, false);
      // Binding has to come before initView, because initView works on the bound views.
      unbinder = ButterKnife.bind(this, view);
      initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, so a role added or edited in AddRoleActivity
        // appears when the user comes back.
        getData();
    }

    private void getData() {
        ArrayList params = new ArrayList();
        // No parameters are sent, and the address is the concatenation of two ServerConfig
        // constants.
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL+ServerConfig.AUTH_ORITY, params, listener);
    }

    private void initView() {
        // Empty-state message, seen only while defulLayout is visible.
        titleInfo.setText("暂无角色信息");
        roleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        roleListAdapter = new RoleListAdapter(getActivity());
        roleRecycler.setAdapter(roleListAdapter);
        roleListAdapter.setOnItemClickListener(this);
    }

    NetRequestUtil.OnAuthSuccessListener  listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String str) {
            UiUtils.log("获取角色管理成功----"+str);
            RoleBean roleBean = JSON.parseObject(str, RoleBean.class);
            // Only code 200 changes the screen; any other code, and onFailure, leave the
            // previously shown list as it was.
            if (roleBean.getCode() == 200) {
                // An empty returninfo list hides the recycler and shows defulLayout, and one or
                // more entries do the reverse.
                if (roleBean.getReturninfo().size() > 0) {
                    defulLayout.setVisibility(View.GONE);
                    roleRecycler.setVisibility(View.VISIBLE);
                } else {
                    defulLayout.setVisibility(View.VISIBLE);
                    roleRecycler.setVisibility(View.GONE);
                }
                // Passing false replaces the adapter's items instead of appending, so repeated
                // resumes don't duplicate rows.
                roleListAdapter.setData(roleBean.getReturninfo(),false);
            }
        }

        @Override
        public void onFailure() {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references that were bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onItemClickListener(RoleBean.InfoBean bean) {
        Intent intent = new Intent(getActivity(), AddRoleActivity.class);
        // Both extras are sent as strings: the id is turned into text by concatenation, and a null
        // name would arrive as the text "null".
        intent.putExtra("id", bean.getId() + "");
        intent.putExtra("name", "" + bean.getName());
        getActivity().startActivity(intent);
    }

    @Override
    public void onDeleteClickListener(RoleBean.InfoBean bean) {

    }
}
