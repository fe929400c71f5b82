/*
 * Shows the member list from the member-list endpoint in a RecyclerView, with a selection mode
 * made of checkboxes, a select-all box and a bottom bar. Page 1 is fetched when the fragment is
 * visible, either from onActivityCreated or whenever setUserVisibleHint reports it shown after the
 * view exists. onSuccess stores the parsed response in bean and fills listBeen, which the adapter
 * draws. MemberListActivity drives listener(int) through the XfListener registered in onAttach,
 * and that method and the select-all box both rebuild listBeen from the rows in bean.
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
import com.garlevik.adapter.member.ConsumpListAdapter;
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

public class ConsumptionFragment extends Fragment implements MemberListActivity.XfListener {


    /**
     * These view fields are set by ButterKnife in onCreateView and nulled in onDestroyView.
     */
    @BindView(R.id.recycler_member)
    RecyclerView recyclerMember;
    @BindView(R.id.select_all)
    CheckBox selectAll;
    @BindView(R.id.count_member)
    TextView countMember;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    /**
     * True only between onCreateView and onDestroyView. It stops setUserVisibleHint from fetching
     * while the list view and adapter do not exist.
     */
    private boolean isCreateView = false;
    /**
     * Latest parsed response, null until the first success; listener(int) and select-all rebuild
     * rows only from it.
     */
    MemberBean bean;
    private ConsumpListAdapter listAdapter;
    /**
     * Only ever 1 here, so onSuccess always takes its clearing branch.
     */
    private int page = 1;
    private List<MemberBean.ListBean> listBeen = new ArrayList<>();
    Unbinder unbinder;

    public ConsumptionFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with an empty argument bundle.
     *
     * @param cid not stored in the arguments.
     * @param ctype not stored in the arguments.
     * @return A new instance of fragment ConsumptionFragment.
     */
    public static ConsumptionFragment newInstance(int cid, int ctype) {
        ConsumptionFragment fragment = new ConsumptionFragment();
        Bundle args = new Bundle();
        Bundle bundle = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches page 1 each time the fragment becomes visible after its view exists, so
        // returning to this page reloads the list.
        if (isVisibleToUser && isCreateView) {
            page = 1;
            listBeen.clear();
            getData();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the visibility hint arrived before onCreateView, setUserVisibleHint skipped the
        // fetch, so this call does the first load. Two overlapping page-1 requests still leave one
        // copy of the rows, because each reply clears before adding.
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
        View view = inflater.inflate(R.layout.fragment_consumption, container, false);
        // Binding has to come before initView and listener(), which read the bound views.
        unbinder = ButterKnife.bind(this, view);
        isCreateView = true;
        initView();
        listener();
        return view;
    }

    private void initView() {
        listAdapter = new ConsumpListAdapter(getActivity(), listBeen);
        recyclerMember.setLayoutManager(new SyLinearLayoutManager(getActivity()));
        recyclerMember.setAdapter(listAdapter);
    }

    private void getData() {
        List<KeyValue> values = new ArrayList<>();
        // The page number is the only request parameter. The reply is handled by the listener
        // field below.
        values.add(new KeyValue("page", page + ""));
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.MEMBER_LIST, values, listener);
    }

    /**
     * onFailure does nothing, so a failed request leaves the list unchanged.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            bean = JSON.parseObject(result, MemberBean.class);
            // Code 200 means success. Any other code shows the server's info text in a toast and
            // leaves the list as it was.
            if (bean.getCode() == 200) {
                // A page 1 response replaces the list; later pages append.
                if (page == 1) {
                    listBeen.clear();
                }
                listBeen.addAll(bean.getList());
                listAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(getActivity(), bean.getInfo());
            }
        }
    };

    private void listener() {
        // Checking the box rebuilds every row as checked with the count shown; unchecking rebuilds
        // them unchecked with zero. For example, 4 rows in bean give a count of 4.
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // New ListBean copies are made, so the rows in bean stay unflagged. Only
                    // addtime, nickname, phone, plogo and the two flags are set.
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
                // Started with no extras, so the checked rows are not passed to the send screen.
                startActivity(new Intent(getActivity(), SendMessageActivity.class));
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MemberListActivity, or this cast throws ClassCastException.
        // Registering as its XfListener is what lets the host call listener(int).
        MemberListActivity mainActivity = (MemberListActivity) context;
        mainActivity.setxfLinstenr(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Reset so a later setUserVisibleHint will not fetch into a view that no longer exists.
        // onCreateView sets it again.
        isCreateView = false;
    }

    @Override
    public void listener(int position) {
        // Returns before the first response, or after onDestroyView has nulled bottomLayout. In
        // either case nothing changes, including the bar's visibility.
        if (bean == null || bottomLayout == null) {
            return;
        }
        if (position == 1) {
            bottomLayout.setVisibility(View.VISIBLE);
            listBeen.clear();
            // Rows are rebuilt as fresh copies, unchecked, with mana true for position 1 and false
            // otherwise. Any select-all checks are cleared, while the select-all box keeps its
            // state.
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
        } else {
            bottomLayout.setVisibility(View.GONE);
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
}
