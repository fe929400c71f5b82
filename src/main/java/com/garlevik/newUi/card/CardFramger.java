/*
 * Lists cards of one status in a pull-to-refresh RecyclerView and routes edits and shelf changes.
 * initView registers a receiver for the card-update broadcast, reads the stored token, attaches a
 * CardListAdapter and asks CardPresenter for the first page. Pull-to-refresh reloads from page
 * one, and load-more asks for the next page. The presenter answers through getCardList,
 * getMoreCardList or getUpShelCard, which feed the adapter. Adapter taps either open an edit
 * screen chosen by card type or request a shelf change. onDestroyView undoes the receiver
 * registration from initView and the view binding from onCreateView.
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
import com.garlevik.ui.activity.editcard.EditChuzhiJiciActivity;
import com.garlevik.ui.activity.editcard.EditTaoCanKaActivity;
import com.garlevik.ui.activity.editcard.EditXianshiTiyanActivity;
import com.garlevik.util.Preferences;

import java.util.List;

/*
 * 卡片管理
 * */
public class CardFramger extends MvpFragment<CardPresenter> implements CardView, CardListAdapter.OnItemClickListener {


    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private CardListAdapter adapter;
    /**
     * Shared by both broadcasts and the edit-screen launch; each use overwrites it.
     */
    private Intent intent;

    /**
     * Sent with every list request and handed to the adapter. It stays "0" in this class, which
     * the adapter reads as hiding the down-shelf buttons.
     */
    private String status = "0";
    private String token = "";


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
        // 注册卡片更新广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garlevik.cardupdta");
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);

       // Falls back to an empty token when none is stored, and that empty value is still sent with
       // the requests.
       token = new Preferences(getActivity()).getStringConfig("token", "");
        //开始加载
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CardListAdapter(getActivity());
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // First page load; the presenter resets its page counter to 1 here.
        mvpPresenter.getCardList(token, status);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh indicator after a 1000 ms delay, whether or not the reload
                // has answered yet.
                refreshLayout.finishRefresh(1000);

                mvpPresenter.getCardList(token, status);


            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // The presenter asks for its current page, which each non-empty earlier response
                // advanced by one.
                mvpPresenter.getMoreCardList(token, status);
            }
        });

    }

    //第一次获取列表数据
    @Override
    public void getCardList(List<CardBean> list) {
        // An empty result leaves the rows already shown in place instead of clearing them.
        if (list.size() > 0) {
            adapter.setData(list, status, false);
        }
    }

    //第二次以后加载更多数据
    @Override
    public void getMoreCardList(List<CardBean> list) {
        if (list.size() > 0) {
            // The true flag appends to the existing rows instead of replacing them.
            adapter.setData(list, status, true);
        }
    }

    @Override
    public void getUpShelCard(int cardId, String state) {
        //更新数据
        adapter.updata(cardId);
        // "1" was an up-shelf request and anything else a down-shelf one; each case sends its own
        // action for receivers elsewhere, after the card has been removed from this list.
        if ("1".equals(state)) {
            intent = new Intent();
            intent.setAction("com.garlevik.cardsell");
            getActivity().sendBroadcast(intent);
        } else {
            intent = new Intent();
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

    /**
     * Messages from the presenter, including its error text, are not shown anywhere by this
     * fragment.
     */
    @Override
    public void showMgs(String mgs) {

    }

    // 广播接收器
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 收到卡片更新广播后刷新列表
            String action = intent.getAction();
            switch (action) {
                // Only the card-update action triggers a reload, which starts again from page one.
                case "com.garlevik.cardupdta":
                    //刷新数据
                    mvpPresenter.getCardList(token, status);
                    break;

                default:
                    break;
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定fragment
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call in initView; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        //解绑
        unbinder.unbind();
    }

    //点击卡片进入编辑页面
    @Override
    public void onItemClickListener(CardBean bean) {
        // Types 3 and 4 share one editor, 1 and 2 another, and any other value, for example 5,
        // opens EditTaoCanKaActivity.
        if (bean.getType() == 3 || bean.getType() == 4) {
            //限时卡、体验卡
            intent = new Intent(getActivity(), EditXianshiTiyanActivity.class);
        } else if (bean.getType() == 1 || bean.getType() == 2) {
            //储值卡、计次卡
            intent = new Intent(getActivity(), EditChuzhiJiciActivity.class);
        } else {
            //套餐卡
            intent = new Intent(getActivity(), EditTaoCanKaActivity.class);
        }

        intent.putExtra("cid", bean.getId());
        intent.putExtra("ctype", bean.getType());
        // Started through the activity with request code 100, so the result is delivered to the
        // activity's onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 100);
    }

    //点击上下架把卡片的id和状态传过来
    @Override
    public void onItemUpDataClickListener(CardBean bean, String ustatus) {
        // ustatus arrives from the adapter as "1" for up-shelf or "2" for down-shelf and is passed
        // on unchanged.
        mvpPresenter.getUpShelCard(token, bean.getId(), ustatus);
    }
}
