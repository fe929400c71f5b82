/*
 * Shows the member list in a RecyclerView and lets the user switch between a plain view and a
 * selection mode with checkboxes, a select-all box and a bottom bar. onActivityCreated fetches
 * page 1 if the fragment is visible, and the network callback parses the JSON into bean and
 * appends its rows to listBeen, which the adapter draws from. MemberListActivity calls
 * listener(int) to switch modes, and the select-all box toggles checks; both replace listBeen with
 * fresh copies of the rows in bean. Tapping the count label opens SendMessageActivity.
 */
package com.garlevik.ui.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.member.MemberListAdapter;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.MemberBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.ui.activity.member.MemberListActivity;
import com.garlevik.ui.activity.member.SendMessageActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class AllMemberFragment extends Fragment implements MemberListActivity.Listener {

    /**
     * The four view fields are set by ButterKnife.bind in onCreateView and set to null by unbind
     * in onDestroyView, so they can only be used between those two calls.
     */
    @BindView(R.id.recycler_member)
    RecyclerView recyclerMember;
    @BindView(R.id.select_all)
    CheckBox selectAll;
    @BindView(R.id.count_member)
    TextView countMember;
    @BindView(R.id.bottom_layout)
    LinearLayout botLayout;

    /**
     * Read from the argument bundle in setUserVisibleHint; newInstance puts no "cid" key in that
     * bundle, so Bundle.getInt returns its default of 0, and nothing else in this class reads the
     * field.
     */
    private int cid;

    /**
     * Set true at the end of onCreateView and never reset in this class.
     */
    private boolean isCreateView = false;
    /**
     * Latest parsed response, null until the first success; mode switches and select-all rebuild
     * listBeen from these rows alone.
     */
    MemberBean bean;
    private MemberListAdapter listAdapter;
    /**
     * Sent as the page parameter and only ever set to 1 here, so every request asks for the first
     * page.
     */
    private int page = 1;
    /**
     * The list given to the adapter in initView; each change to it is followed by
     * notifyDataSetChanged so the RecyclerView redraws.
     */
    private List<MemberBean.ListBean> listBeen = new ArrayList<>();
    Unbinder unbinder;
    public AllMemberFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with an empty argument bundle.
     *
     * @param cid not stored in the arguments.
     * @return A new instance of fragment AllMemberFragment.
     */
    public static AllMemberFragment newInstance(int  cid) {
        AllMemberFragment fragment = new AllMemberFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Apart from the superclass call, this only copies cid from the arguments; no data is
        // fetched here.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView) {
        }
        if (getArguments() != null) {
            cid = getArguments().getInt("cid");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads page 1 once the host activity exists, but only while this fragment is the visible
        // one. Clearing listBeen first matters because onSuccess appends, so a recreated fragment
        // would otherwise show rows twice.
        if (getUserVisibleHint()) {
            page = 1;
            listBeen.clear();
            getData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_member, container, false);
        // Binding has to happen before initView and listener(), which both read the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        listener();
        isCreateView = true;
        return view;
    }

    private void listener() {
        // Checking the box rebuilds every row as checked and shows that count; unchecking rebuilds
        // them unchecked and shows zero. Both keep checkbox mode on by setting mana true. For
        // example, a response with 3 rows gives 3 checked rows and a label count of 3.
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Fresh ListBean objects are built, so the rows held in bean are left
                    // unflagged. Only addtime, nickname, phone and plogo are copied, plus the two
                    // flags.
                    listBeen.clear();
                    for (int i = 0; i < bean.getList().size(); i++) {
                        MemberBean.ListBean memberEntrty = new MemberBean.ListBean();
                        memberEntrty.setAddtime(bean.getList().get(i).getAddtime());
                        memberEntrty.setNickname(bean.getList().get(i).getNickname());
                        memberEntrty.setPhone(bean.getList().get(i).getPhone());
                        memberEntrty.setPlogo(bean.getList().get(i).getPlogo());
                        memberEntrty.setMana(true);
                        memberEntrty.setCheck(true);
                        listBeen.add(memberEntrty);
                    }
                    countMember.setText("群发消息（" + listBeen.size() + "）");
                    listAdapter.notifyDataSetChanged();
                } else {
                    listBeen.clear();
                    for (int i = 0; i < bean.getList().size(); i++) {
                        MemberBean.ListBean memberEntrty = new MemberBean.ListBean();
                        memberEntrty.setAddtime(bean.getList().get(i).getAddtime());
                        memberEntrty.setNickname(bean.getList().get(i).getNickname());
                        memberEntrty.setPhone(bean.getList().get(i).getPhone());
                        memberEntrty.setPlogo(bean.getList().get(i).getPlogo());
                        memberEntrty.setMana(true);
                        memberEntrty.setCheck(false);
                        listBeen.add(memberEntrty);
                    }
                    countMember.setText("群发消息（0）");
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
        countMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send screen is started with no extras, so nothing about the checked rows is
                // passed to it.
                startActivity(new Intent(getActivity(), SendMessageActivity.class));
            }
        });

    }

    private void initView() {
        // The adapter is built on listBeen. Later code only clears and refills that same list
        // object.
        listAdapter = new MemberListAdapter(getActivity(), listBeen);
        recyclerMember.setLayoutManager(new SyLinearLayoutManager(getActivity()));
        recyclerMember.setAdapter(listAdapter);

    }


    private void getData() {
        List<KeyValue> values = new ArrayList<>();
        // The page number is the only request parameter. The reply goes to the listener field
        // below.
        values.add(new KeyValue("page", page + ""));
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.MEMBER_LIST, values, listener);
    }

    /**
     * onFailure does nothing, so a failed request leaves the list as it was.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            bean = JSON.parseObject(result, MemberBean.class);
            // Code 200 means success. Rows are appended rather than replaced, so callers clear
            // listBeen before requesting. Any other code shows the server's info text in a toast.
            if (bean.getCode() == 200) {
                listBeen.addAll(bean.getList());
                listAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(getActivity(), bean.getInfo());
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MemberListActivity, or this cast throws ClassCastException.
        // Registering here is what lets the host call listener(int) on this fragment.
        MemberListActivity mainActivity = (MemberListActivity) context;
        mainActivity.setLinstenr(this);

    }

    /**
     * Called by the host to switch modes. Position 1 shows the bottom bar and checkboxes with
     * nothing checked. Any other value hides both. Either way the list is rebuilt from the latest
     * response only, once a response has arrived.
     */
    @Override
    public void listener(int position) {
        if (position==1){
            // Visibility is set before the null check, so the bar follows the mode even before any
            // response has arrived.
            botLayout.setVisibility(View.VISIBLE);
            if (bean == null) {
                return;
            }
            listBeen.clear();
            // Because the rows are rebuilt as fresh copies, any checks made through select-all are
            // cleared by a mode switch. The select-all box and the count label keep their state.
            for (int i = 0; i < bean.getList().size(); i++) {
                MemberBean.ListBean memberEntrty = new MemberBean.ListBean();
                memberEntrty.setAddtime(bean.getList().get(i).getAddtime());
                memberEntrty.setNickname(bean.getList().get(i).getNickname());
                memberEntrty.setPhone(bean.getList().get(i).getPhone());
                memberEntrty.setPlogo(bean.getList().get(i).getPlogo());
                memberEntrty.setMana(true);
                memberEntrty.setCheck(false);
                listBeen.add(memberEntrty);
            }
            listAdapter.notifyDataSetChanged();
        }else {
            botLayout.setVisibility(View.GONE);
            if (bean == null) {
                return;
            }
            listBeen.clear();
            for (int i = 0; i < bean.getList().size(); i++) {
                MemberBean.ListBean memberEntrty = new MemberBean.ListBean();
                memberEntrty.setAddtime(bean.getList().get(i).getAddtime());
                memberEntrty.setNickname(bean.getList().get(i).getNickname());
                memberEntrty.setPhone(bean.getList().get(i).getPhone());
                memberEntrty.setPlogo(bean.getList().get(i).getPlogo());
                memberEntrty.setMana(false);
                memberEntrty.setCheck(false);
                listBeen.add(memberEntrty);
            }
            listAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView. After this the view fields are null.
        unbinder.unbind();
    }
}
