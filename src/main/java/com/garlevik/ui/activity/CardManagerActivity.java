/*
 * Sets up the membership-card management screen: a title bar with a back icon and a create icon,
 * and a three-tab indicator above a ViewPager whose pages are card-list fragments for status 1, 2
 * and 3. onCreate binds the views, builds the indicator from CHANNELS, ties it to the pager with
 * ViewPagerHelper, and then fills MyFragmentPagerAdapter with one tab per status. onViewClicked
 * handles the two icons: the back icon finishes the screen and the create icon opens
 * CreateVipCardActivity.
 */
package com.garlevik.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.newUi.card.CardDownFramger;
import com.garlevik.newUi.card.CardFramger;
import com.garlevik.newUi.card.CardSellFramger;
import com.garlevik.ui.fragment.InSaleFragment;
import com.garlevik.ui.fragment.OffShelfFragment;
import com.garlevik.ui.fragment.WaitSaleFragment;
import com.garlevik.util.AppUtils;
import com.garlevik.view.MyCommonNavigatorAdapter;
import com.garlevik.view.MyFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CardManagerActivity extends BaseActivity {

    /**
     * Tab titles for the indicator, in the same order as the tabs added to mAdapter in onCreate,
     * so indicator position i and pager page i name the same list.
     */
    private static final String[] CHANNELS = new String[]{
            "销售中",
            "待上架",
            "已下架"

    };
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.order_pager)
    ViewPager orderPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private List<String> list_title;
    private List<Fragment> mFragmentList;
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private MyFragmentPagerAdapter mAdapter;

    private WaitSaleFragment waitSaleFragment;
    private InSaleFragment inSaleFragment;
    private OffShelfFragment offShelfFragment;

    private FragmentPagerAdapter fAdapter;
    private int width = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_manager);
        ButterKnife.bind(this);

        tvCenterTitle.setText("会员卡管理");
        tvRightComplete.setText("创建");
        ivRightComplete.setVisibility(View.VISIBLE);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // Screen width in pixels, read once here and used only to size the tab padding below.
        width = wm.getDefaultDisplay().getWidth();

        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, each tab keeps its own width instead of being stretched to share
        // the indicator's width.
        commonNavigator.setAdjustMode(false);
        MyCommonNavigatorAdapter ada = new MyCommonNavigatorAdapter(this, mDataList, orderPager);
        // Padding per tab is a tenth of the width left after taking away 100 px; on a 1080 px
        // screen that is (1080-100)/10 = 98 px.
        ada.setPadding((width-100)/10);
        ada.setTextSize(16);
        commonNavigator.setAdapter(ada);
        magicIndicator.setNavigator(commonNavigator);

        // Keeps the indicator's selection and scrolling in step with the pager as the user swipes.
        ViewPagerHelper.bind(magicIndicator, orderPager);
        mAdapter = new MyFragmentPagerAdapter(this, orderPager, getSupportFragmentManager());
        // Each tab gets its own Bundle whose "status" value tells its fragment which cards to
        // list: 1 for the first tab, 2 for the second, 3 for the third.
        Bundle bundle = new Bundle();
        bundle.putInt("status",1);//销售中
        mAdapter.addTab("销售中", CardSellFramger.class,bundle);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("status",2);//待上架
        mAdapter.addTab("待上架", CardFramger.class,bundle3);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("status",3);//已下架
        mAdapter.addTab("已下架", CardDownFramger.class,bundle2);
        // The adapter is set only after all three tabs are added, so the pager sees its full page
        // count from the start.
        orderPager.setAdapter(mAdapter);
        // Opens on the first tab, which holds the status 1 list.
        orderPager.setCurrentItem(0);


    }



    @OnClick({R.id.ivLiftBack, R.id.ivRightComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLiftBack:
                finish();
                break;
            case R.id.ivRightComplete:
                // The create screen is started only when AppUtils.isFastClick() returns true;
                // otherwise the tap is dropped.
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(CardManagerActivity.this, CreateVipCardActivity.class));
                }
                break;
        }
    }


}
