/*
 * Shows one page of cards filtered by a status code. The first page loads through the presenter
 * when the view is set up, pull-down reloads it, and pull-up fetches more. Results come back
 * through the CardView callbacks, which either put rows into the adapter or show the empty layout.
 * Tapping a row opens an editor chosen by card type, and the shelf button asks the presenter to
 * change the card's status. The shelf callback then broadcasts an action that this fragment's
 * receiver listens for, which reloads every card page registered for it; the receiver is
 * registered in initView and unregistered in onDestroyView.
 */
package com.garlevik.ui.activity.Card;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garlevik.R;
import com.garlevik.mvp.base.MvpFragment;
import com.garlevik.ui.activity.Card.editcard.EditChuzhiJiciActivity;
import com.garlevik.ui.activity.Card.editcard.EditTaoCanKaActivity;
import com.garlevik.ui.activity.Card.editcard.EditXianshiTiyanActivity;
import com.garlevik.util.Preferences;
import com.garlevik.util.UiUtils;

import java.util.List;

public class CardAllFramger extends MvpFragment<CardPresenter> implements CardView, CardListAdapter.OnItemClickListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleInfo)
    TextView titleInfo;
    @BindView(R.id.defulLayout)
    RelativeLayout defulLayout;
    private CardListAdapter adapter;
    /**
     * Status code sent with every list request. It stays "0" when no arguments are given;
     * otherwise it is the int "status" argument as a string, so 2 becomes "2".
     */
    private String status = "0";
    /**
     * Read from Preferences once in initView and reused for every request; it is an empty string
     * when nothing is stored.
     */
    private String token = "";
    /**
     * Reused for both the update broadcast and the editor launch, so it holds whichever of them
     * was built last.
     */
    private Intent intent;

    @Override
    protected CardPresenter createPresenter() {
        return new CardPresenter(this);
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 for a missing key, so a bundle without "status" also yields "0".
            status = bundle.getInt("status") + "";
        }
        UiUtils.log("获取   " + status);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.garlevik.cardupdta");
        // Registered on the host activity rather than the fragment, so it has to be paired with
        // the unregister call in onDestroyView.
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
        token = new Preferences(getActivity()).getStringConfig("token", "");
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CardListAdapter(getActivity());
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header after a 1000 ms delay, whether or not the request has returned
                // yet.
                refreshLayout.finishRefresh(1000);
                mvpPresenter.getCardList(token, status);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Like the refresh, the footer is closed after a fixed delay; the extra rows
                // arrive later in getMoreCardList.
                refreshLayout.finishLoadMore(1000);
                mvpPresenter.getMoreCardList(token, status);
            }
        });
        // Initial load; its result arrives in getCardList.
        mvpPresenter.getCardList(token, status);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_card;
    }

    @Override
    public void getCardList(List<CardBean> carBeans) {
        // An empty result swaps the list for the empty layout. A non-empty one passes false to
        // setData, which clears the old rows before adding the new ones.
        if (carBeans.size() > 0) {
            defulLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            adapter.setData(carBeans, false);
        } else {
            defulLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMoreCardList(List<CardBean> carBeans) {
        // An empty further page leaves the list as it is; true tells setData to append.
        if (carBeans.size() > 0) {
            adapter.setData(carBeans, true);
        }
    }

    @Override
    public void getUpShelCard() {
        // Broadcasts the same action the receiver below handles, so this page and any other
        // registered card page reload with their own status.
        intent = new Intent();
        intent.setAction("com.garlevik.cardupdta");
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void showMgs(String msg) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super.onCreateView, because that call supplies the view; onDestroyView uses
        // the stored unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClickListener(CardBean cardBean) {
        //修改卡
        if (cardBean.getStatus() == 0) {
            if (cardBean.getType() == 3 || cardBean.getType() == 4) {
                intent = new Intent(getActivity(), EditXianshiTiyanActivity.class);
            } else if (cardBean.getType() == 1 || cardBean.getType() == 2) {
                intent = new Intent(getActivity(), EditChuzhiJiciActivity.class);
            } else {
                intent = new Intent(getActivity(), EditTaoCanKaActivity.class);
            }
            intent.putExtra("cid", cardBean.getId());
            intent.putExtra("ctype", cardBean.getType());
            // Started from the host activity with request code 100, so the result goes to the
            // activity's onActivityResult, not to this fragment.
            getActivity().startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onItemUpDataClickListener(CardBean cardBean) {
        // Status 0 requests code 1 and status 1 requests code 2. Any other status sends nothing;
        // the adapter hides the button for those statuses.
        if (cardBean.getStatus() == 0) {//上架
            mvpPresenter.getUpShelCard(token, cardBean.getId() + "", 1);
        } else if (1 == cardBean.getStatus()) {
            mvpPresenter.getUpShelCard(token, cardBean.getId() + "", 2);
        }

    }

    /**
     * On the card-update action, reloads the first page using this fragment's own token and
     * status.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.garlevik.cardupdta":
                    mvpPresenter.getCardList(token, status);
                    break;
                default:
                    break;
            }
        }

    };
}
