/*
 * Builds the card management screen: a title bar with a create button, and a pager of three
 * CardAllFramger pages for statuses 0, 1 and 2, with a tab strip kept in sync with the pager. The
 * tab titles in CHANNELS and the pages added through addTab are listed separately but in the same
 * order, so each label sits over the page holding the matching status. Back closes the screen, and
 * create opens CreateVipCardActivity.
 */
package com.garlevik.ui.activity.Card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.garlevik.ui.activity.Card.addCard.CreateVipCardActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.view.MyCommonNavigatorAdapter;
import com.garlevik.view.MyFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Describe: 会员卡管理
 */
public class CardManagerActivity extends BaseActivity {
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
    @BindView(R.id.tvRightCancel)
    TextView tvRightCancel;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.order_pager)
    ViewPager orderPager;
    private MyFragmentPagerAdapter mAdapter;

    /**
     * Screen width in pixels, read once in onCreate and used only to size the tab padding.
     */
    private int width = 0;
    private static final String[] CHANNELS = new String[]{"待上架", "销售中", "已下架"};
    /**
     * Fixed-size list view over CHANNELS, handed to the navigator adapter as the tab titles.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_manager);
        ButterKnife.bind(this);
        tvCenterTitle.setText("会员卡管理");
        tvRightComplete.setText("创建");
        ivRightComplete.setVisibility(View.VISIBLE);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕宽度
        width = wm.getDefaultDisplay().getWidth();
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their own widths instead of being stretched to fill the
        // strip.
        commonNavigator.setAdjustMode(false);
        MyCommonNavigatorAdapter navigatorAdapter = new MyCommonNavigatorAdapter(this, mDataList, orderPager);
        // Padding is (width − 100) / 10; a 1080 px screen gives 98, with integer division dropping
        // any remainder.
        navigatorAdapter.setPadding((width - 100) / 10);
        navigatorAdapter.setTextSize(16);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, orderPager);
        mAdapter = new MyFragmentPagerAdapter(this, orderPager, getSupportFragmentManager());

        // Each page gets its own Bundle with an int "status", which CardAllFramger.initView reads.
        // The order of the addTab calls sets the page index, so page 0 shows status 0.
        Bundle bundle_farm = new Bundle();
        bundle_farm.putInt("status", 0);
        mAdapter.addTab("待上架", CardAllFramger.class, bundle_farm);
        Bundle bundle_feagie = new Bundle();
        bundle_feagie.putInt("status", 1);
        mAdapter.addTab("销售中", CardAllFramger.class, bundle_feagie);
        Bundle bundle_mini_park = new Bundle();
        bundle_mini_park.putInt("status", 2);
        mAdapter.addTab("已下架", CardAllFramger.class, bundle_mini_park);
        // The adapter is attached only after all three tabs are added.
        orderPager.setAdapter(mAdapter);
        orderPager.setCurrentItem(0);
    }


    @OnClick({R.id.ivLiftBack, R.id.ivRightComplete})
    public void onViewClicked(View view) {
        // Only ivLiftBack and ivRightComplete are routed here by the @OnClick annotation.
        switch (view.getId()) {
            case R.id.ivLiftBack:
                finish();
                break;
            case R.id.ivRightComplete:
                // The create screen opens only when AppUtils.isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(CardManagerActivity.this, CreateVipCardActivity.class);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

}
