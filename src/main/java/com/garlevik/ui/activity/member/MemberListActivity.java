/*
 * Shows the member list and lets the user pull to refresh, scroll to load more, go back, or open
 * the search screen. onCreate reads the saved token, wires the refresh layout to the presenter's
 * two load calls and asks for the first page. The presenter answers through getMerberList and
 * getMoreMerberList. getMerberList also swaps between the list and the empty placeholder, while
 * getMoreMerberList only passes the next batch to the adapter.
 */
package com.garlevik.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garlevik.R;
import com.garlevik.mvp.base.MvpActivity;
import com.garlevik.util.Preferences;

import java.util.List;

/**
 * 会员列表界面
 */
public class MemberListActivity extends MvpActivity<MemberPresenter> implements MemberView {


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
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.search_bar)
    RelativeLayout searchBar;
    @BindView(R.id.swipe_target)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.defulLayout)
    RelativeLayout defulLayout;
    @BindView(R.id.titleInfo)
    TextView titleInfo;
    private MemberListAdapter memberListAdapter;
    /**
     * Read once in onCreate from Preferences, defaulting to an empty string when no token is
     * stored, and reused for every request this screen makes.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        ButterKnife.bind(this);
        tvTitle.setText("会员管理");
        titleInfo.setText("暂无会员信息");
        token = new Preferences(this).getStringConfig("token", "");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after a fixed 1000 ms delay, whether or not the
                // request has answered by then.
                refreshLayout.finishRefresh(1000);
                // An empty search string requests the unfiltered list, and this presenter call
                // restarts paging from page 1.
                mvpPresenter.getMerberList(token, "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Requests whatever page the presenter has reached; results arrive in
                // getMoreMerberList.
                mvpPresenter.getMoreMerberList(token, "");
            }
        });


        listView.setLayoutManager(new LinearLayoutManager(this));

        memberListAdapter = new MemberListAdapter(this);

        listView.setAdapter(memberListAdapter);
        // Initial load runs after the adapter is attached, so the first result has somewhere to
        // go.
        mvpPresenter.getMerberList(token, "");
    }




    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    @Override
    public void getMerberList(List<MemberBean> memberBeanList) {
        // An empty first page hides the refresh layout and shows the placeholder with the "no
        // member" text set in onCreate.
        if (memberBeanList.size() > 0) {
            defulLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            defulLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        // false marks a first-page result, as opposed to true for a further page.
        memberListAdapter.setData(memberBeanList, false);
    }

    @Override
    public void getMoreMerberList(List<MemberBean> memberBeanList) {
        // The visibility toggle is left as it is here; only the first-page result decides between
        // list and placeholder.
        memberListAdapter.setData(memberBeanList, true);
    }



    @Override
    public void showMgs(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.relativeBack, R.id.edit_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeBack:
                finish();
                break;
            case R.id.edit_search:
             // Opens the separate search screen, which has its own presenter and loads nothing
             // until a search is entered.
             startActivity(new Intent(MemberListActivity.this,MemberSeachListActivity.class));




                break;



        }




    }
}
