/*
 * Lists cards with status 0 from the card-list endpoint and opens an edit screen when one is
 * tapped. The list is reloaded from page 1 when the fragment becomes visible after its view
 * exists, on each resume while type is 0, and on pull-to-refresh. Scrolling to the last row
 * fetches the next page. Every request goes through the latest-reply wrapper, and all successful
 * replies append to the one list the adapter draws.
 */
package com.garlevik.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.WaitCardListAdapter;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.CardListBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.ui.activity.Card.editcard.EditChuzhiJiciActivity;
import com.garlevik.ui.activity.Card.editcard.EditTaoCanKaActivity;
import com.garlevik.ui.activity.Card.editcard.EditXianshiTiyanActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

/*
* 待售
* */
public class WaitSaleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, WaitCardListAdapter.OnItemClickListener {
    /**
     * Keeps setUserVisibleHint from fetching before onCreateView has created the adapter that the
     * listener redraws.
     */
    private boolean isCreateView = false;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.auditing_recycler)
    RecyclerView auditingRecycler;
    Unbinder unbinder;
    private SyLinearLayoutManager layoutManager;
    private List<CardListBean.ListBean> listBeen = new ArrayList<>();
    private WaitCardListAdapter listAdapter;
    private int page = 1;
    /** Only the reply to the latest request is applied. */
    private final NetRequestUtil.LatestReply latest = new NetRequestUtil.LatestReply();
    /** Set while a next-page request started by scrolling has not answered yet. */
    private boolean isLoading = false;
    private Intent intent;

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {
            isLoading = false;

        }

        @Override
        public void onSuccess(String result) {
            isLoading = false;
            CardListBean listBean = JSON.parseObject(result, CardListBean.class);
            if (listBean.getCode() == 200) {
                // page counts the next page to ask for. After page 1 loads it is 2, so the next
                // scroll to the end requests page 2.
                page++;
                listBeen.addAll(listBean.getList());
                listAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Stays 0 until an edit screen returns request code 100 with result 101. After that, onResume
     * stops reloading the list.
     */
    private int  type = 0;

    public WaitSaleFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions must hold, because this hint can arrive before the view is built.
        if (isVisibleToUser && isCreateView) {
            listBeen.clear();
            page = 1;
            getData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is emptied here but the adapter is not notified, so the old rows remain on
        // screen until a reply arrives. When the hint and resume both fire, two requests go out,
        // and the wrapper keeps only the reply to the later one.
        if(type == 0){
            listBeen.clear();
            page = 1;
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
        View view = inflater.inflate(R.layout.fragment_open, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        isCreateView = true;
        return view;
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);

        layoutManager = new SyLinearLayoutManager(getActivity());
        listAdapter = new WaitCardListAdapter(getContext(), listBeen, 0);
        listAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });

        auditingRecycler.setLayoutManager(layoutManager);
        auditingRecycler.setAdapter(listAdapter);
        // Registers the fragment as the card-level listener, which receives the tapped row's bean
        // in onItemClickListener.
        listAdapter.setOnItemClickListener(this);
        auditingRecycler.addOnScrollListener(new OnRecyclerScrollListener());
    }


    private void getData() {
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("page", page + ""));
        values.add(new KeyValue("status", "0"));
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.CARD_LIST, values, latest.wrap(listener));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        listBeen.clear();
        listAdapter.notifyDataSetChanged();
        page = 1;
        getData();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClickListener(CardListBean.ListBean bean) {
        Log.e("fx","item点击=="+bean.toString());
        // Types 3 and 4 open EditXianshiTiyanActivity, types 1 and 2 open EditChuzhiJiciActivity,
        // and every other value falls through to EditTaoCanKaActivity.
        if (bean.getType() == 3 || bean.getType() == 4) {
            //限时体验
            intent = new Intent(getActivity(), EditXianshiTiyanActivity.class);
        } else if (bean.getType() == 1 || bean.getType() == 2) {
            //储值计次卡
            intent = new Intent(getActivity(), EditChuzhiJiciActivity.class);
        } else {
            //套餐卡
            intent = new Intent(getActivity(), EditTaoCanKaActivity.class);
        }
        intent.putExtra("cid",bean.getId());
        intent.putExtra("ctype",bean.getType());
        // The request is started from the host activity with code 100. That code is the one
        // onActivityResult tests for.
        getActivity().startActivityForResult(intent,100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(100 == requestCode && 101 == resultCode){
            type = 1;
        }
    }

    public class OnRecyclerScrollListener extends RecyclerView.OnScrollListener {
        int lastVisibleItem = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A load starts only once scrolling has stopped and the last visible row is the final
            // one. With 10 rows, the last index is 9 and 9 + 1 equals 10. The isLoading check
            // stops repeated idle events from sending a second request before the first has
            // answered.
            if (listAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == listAdapter.getItemCount() && !isLoading) {
                isLoading = true;
                getData();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Refreshed on every scroll step, so onScrollStateChanged compares against the
            // position shown when the motion ended.
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        }
    }
}
