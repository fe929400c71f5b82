/*
 * Shows a refreshable, pageable card list and lets each row change a card's shelf status. initView
 * registers the broadcast receiver, reads the token, wires the adapter and asks the presenter for
 * the first page. Pull-to-refresh and load-more also go to the presenter, and results come back
 * through getCardList and getMoreCardList. A shelf change comes back through getUpShelCard, which
 * updates the row and sends a broadcast. The receiver registered in initView is removed in
 * onDestroyView, so those two calls must stay paired.
 */
package com.garlevik.newUi.card;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garlevik.R;
import com.garlevik.mvp.base.MvpFragment;
import com.garlevik.util.Preferences;

import java.util.List;

/**
 * Lists cards for the status held in status ("1") and reloads whenever a
 * "com.garlevik.cardsell" broadcast arrives, including the one this fragment sends itself after
 * a shelf change.
 */
public class CardSellFramger extends MvpFragment<CardPresenter> implements CardView, CardListAdapter.OnItemClickListener {
    /**
     * Sent with every list, paging and reload request. The shown code never reassigns it, and the
     * status parameter of getUpShelCard shadows it.
     */
    private String status="1";
    /**
     * Filled in initView from the "token" preference, empty if absent, and passed with every
     * presenter call.
     */
    private String token="";
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private CardListAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private Intent intent;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            // Only "com.garlevik.cardsell" triggers work; any other action falls through the
            // switch with nothing done. A match reloads the first page with the current token and
            // status.
            switch (intentAction) {
                case "com.garlevik.cardsell":
                    mvpPresenter.getCardList(token,status);
                    break;
            }
        }
    };
    @Override
    protected CardPresenter createPresenter() {
        return new CardPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_card;
    }

    @Override
    protected void initView(View view) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garlevik.cardsell");
        // Registered on the host activity, so onDestroyView has to unregister it from that same
        // activity.
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
        token=new Preferences(getActivity()).getStringConfig("token","");
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new CardListAdapter(getActivity());
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The first load is requested before the refresh listeners are attached; its rows arrive
        // through getCardList.
        mvpPresenter.getCardList(token,status);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // finishRefresh(1000) closes the header one second later, whether or not the
                // presenter has answered, so the indicator does not follow the request.
                refreshlayout.finishRefresh(1000);
                mvpPresenter.getCardList(token,status);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // The returned page reaches getMoreCardList below, which passes true to setData
                // where the first load passes false.
                mvpPresenter.getMoreCardList(token,status);
            }
        });
    }

    @Override
    public void getCardList(List<CardBean> dataList) {
        // An empty result leaves the adapter untouched, so a refresh that returns no cards keeps
        // showing the previous rows.
        if (dataList.size()>0){
            adapter.setData(dataList,status,false);
        }
    }

    @Override
    public void getMoreCardList(List<CardBean> dataList) {
        // An empty page is ignored and the current rows stay as they are.
        if (dataList.size()>0){
            adapter.setData(dataList,status,true);
        }
    }

    @Override
    public void getUpShelCard(int pos,String status) {
        // pos is the adapter row to update, and the status compared below is the argument, not the
        // field.
        adapter.updata(pos);
        // Status "1" notifies "com.garlevik.cardsell", which also reloads this fragment; any
        // other value notifies "com.garlevik.carddown".
        if ("1".equals(status)){
            intent=new Intent();
            intent.setAction("com.garlevik.cardsell");
            getActivity().sendBroadcast(intent);
        }else{
            intent=new Intent();
            intent.setAction("com.garlevik.carddown");
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showMgs(String mgs) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields on the view built by the base class; the Unbinder is kept so
        // onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registerReceiver call in initView. unbind runs after super.onDestroyView.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onItemClickListener(CardBean bean) {
    }

    @Override
    public void onItemUpDataClickListener(CardBean bean,String status) {
        // Identifies the card by its id rather than its row position, together with the status the
        // row asked for.
        mvpPresenter.getUpShelCard(token, bean.getId(), status);
    }

}
