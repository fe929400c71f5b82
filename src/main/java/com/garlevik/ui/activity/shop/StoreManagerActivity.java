/*
 * Shows the user's stores in four swipeable tabs. The first tab has an empty "status" and the
 * others use "1", "0" and "2". Each tab is a ShopListFragment that receives its status as a bundle
 * argument. A MagicIndicator strip labelled from CHANNELS is kept in step with the ViewPager. The
 * back icon closes the screen and the add icon opens CreateShopActivity with activityType 0.
 */
package com.garlevik.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.garlevik.util.AppUtils;
import com.garlevik.view.MyCommonNavigatorAdapter;
import com.garlevik.view.MyFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class StoreManagerActivity extends BaseActivity {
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
    private Handler handler;
    private Intent intent;
    private List<String> list_title;
    /**
     * The indicator labels and the pager tabs are matched by index, so this order must stay the
     * same as the addTab calls below.
     */
    private static final String[] CHANNELS = new String[]{"全部", "营业中", "审核中", "审核失败"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.order_pager)
    ViewPager viewPager;
    private List<Fragment> mFragmentList;
    private FragmentPagerAdapter fAdapter;
    private Fragment openFragmnet;
    private MyFragmentPagerAdapter mAdapter;
    private Fragment auditingFragmnet;
    /**
     * Screen width in pixels, used only to size tab padding; for example, a width of 1080 gives a
     * padding of 54.
     */
    private int width = 0;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_manager);
        ButterKnife.bind(this);
        tvCenterTitle.setText("店铺管理");
        tvRightComplete.setText("创建");
        ivRightComplete.setVisibility(View.VISIBLE);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their own width and the strip scrolls, instead of
        // sharing the indicator width equally.
        commonNavigator.setAdjustMode(false);

        final MyCommonNavigatorAdapter adapter_common = new MyCommonNavigatorAdapter(this, mDataList, viewPager);
        adapter_common.setPadding(width / 20);
        adapter_common.setTextSize(16);
        commonNavigator.setAdapter(adapter_common);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page changes to the indicator, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        mAdapter = new MyFragmentPagerAdapter(this, viewPager, getSupportFragmentManager());

        Bundle allDatas = new Bundle();
        // The all-stores tab passes an empty status string, unlike the three numeric statuses
        // below.
        allDatas.putString("status", "");
        mAdapter.addTab("全部", ShopListFragment.class, allDatas);

        Bundle busDatas = new Bundle();
        busDatas.putString("status", "1");
        mAdapter.addTab("营业中", ShopListFragment.class, busDatas);

        Bundle aditDatas = new Bundle();
        aditDatas.putString("status", "0");
        mAdapter.addTab("审核中", ShopListFragment.class, aditDatas);

        Bundle failDatas = new Bundle();
        failDatas.putString("status", "2");
        mAdapter.addTab("审核失败", ShopListFragment.class, failDatas);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
    }


    @OnClick({R.id.ivLiftBack, R.id.ivRightComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLiftBack:
                finish();
                break;
            case R.id.ivRightComplete:

                // CreateShopActivity opens only when AppUtils.isFastClick returns true;
                // activityType 0 goes along as an extra.
                if (AppUtils.isFastClick()) {
                    intent = new Intent(this, CreateShopActivity.class);
                    intent.putExtra("activityType", 0);
                    startActivity(intent);
                }
                break;
        }
    }
}
