/*
 * Searches members by the text typed into the search field and shows the matches with the same
 * adapter and presenter as the full list. Nothing loads when the screen opens. The first request
 * is made when the keyboard's search action fires with non-empty text. After that, pull to refresh
 * and load-more repeat the query with whatever the field holds at that moment. Results come back
 * through getMerberList and getMoreMerberList, and the cancel button closes the screen.
 */
package com.garlevik.ui.activity.member;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garlevik.util.UiUtils;

import java.util.List;

/**
 * 会员搜索
 */
public class MemberSeachListActivity extends MvpActivity<MemberPresenter> implements MemberView {


    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.seachLayout)
    LinearLayout seachLayout;
    @BindView(R.id.search_bar)
    RelativeLayout searchBar;
    @BindView(R.id.swipe_target)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleInfo)
    TextView titleInfo;
    @BindView(R.id.defulLayout)
    RelativeLayout defulLayout;
    private MemberListAdapter memberListAdapter;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_seach_list);
        ButterKnife.bind(this);
        // Read once here; an empty string is used when no token has been saved.
        token = new Preferences(this).getStringConfig("token", "");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                // Refresh sends the current text without the emptiness check the search action
                // applies, so an empty field is passed through as is.
                mvpPresenter.getMerberList(token, editSearch.getText().toString());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Continues paging from the presenter's page counter, using the current field
                // text, which may have changed since the first search.
                mvpPresenter.getMoreMerberList(token, editSearch.getText().toString());
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    UiUtils.log("搜索会员----" + v.getText().toString());
                    onFocusChange(false, editSearch);
                    // Only an exactly empty field is refused; text of spaces alone counts as a
                    // search term.
                    if(!"".equals(editSearch.getText().toString())) {

                        mvpPresenter.getMerberList(token, v.getText().toString() + "");
                    }else {
                        toastShow("请输入搜索条件");
                        // Returning true consumes the action even when nothing is searched, so the
                        // keyboard's default action does not also run.
                        return true;

                    }
                    return true;
                }
                return false;
            }
        });




        listView.setLayoutManager(new LinearLayoutManager(this));

        memberListAdapter = new MemberListAdapter(this);

        listView.setAdapter(memberListAdapter);
    }


    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    /**
     * Decides between the list and the placeholder from each first-page result, so a search with
     * no matches hides the list.
     */
    @Override
    public void getMerberList(List<MemberBean> memberBeanList) {
        if (memberBeanList.size() > 0) {
            defulLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            defulLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        memberListAdapter.setData(memberBeanList, false);
    }

    @Override
    public void getMoreMerberList(List<MemberBean> memberBeanList) {
        // Uses true for a further page, as opposed to false for the first page of a search.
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


    /**
     * Cancel leaves the search screen and returns to whatever opened it.
     */
    @OnClick(R.id.cancel)
    public void onViewClicked() {
        finish();
    }
}
