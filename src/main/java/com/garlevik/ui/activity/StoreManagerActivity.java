/*
 * Shows a store management screen with two pages, whose titles come from CHANNELS. Each page gets
 * a Bundle with an int "status" argument: 1 for OpenFragment and 2 for AuditingFragment. A
 * MagicIndicator navigator, spaced from the screen width, is linked to the same ViewPager. The
 * back icon finishes the activity, and the right icon opens CreateStoreActivity, but only when
 * AppUtils.isFastClick() returns true.
 */
package com.garlevik.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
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
import com.garlevik.ui.fragment.AuditingFragment;
import com.garlevik.ui.fragment.OpenFragment;
import com.garlevik.util.AppUtils;
import com.garlevik.view.MyCommonNavigatorAdapter;
import com.garlevik.view.MyFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class StoreManagerActivity extends BaseActivity {


    @BindView(R.id.tvRightCancel)
    TextView tvRightCancel;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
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
    @BindView(R.id.order_tabLayout)
    TabLayout orderTabLayout;
    @BindView(R.id.order_pager)
    ViewPager viewPager;
    private List<Fragment> mFragmentList;
    private Fragment openFragmnet;
    private Fragment auditingFragmnet;
    private FragmentPagerAdapter fAdapter;
    private List<String> list_title;
    private MyFragmentPagerAdapter mAdapter;
    private List<String> mDataList;

    /**
     * The indicator shows these titles by index, so their order must match the order of the addTab
     * calls in onCreate.
     */
    private static final String[] CHANNELS = new String[]{"营业中", "审核中"};
    private int width = 0;
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_manager);
        ButterKnife.bind(this);
        // Arrays.asList returns a fixed-size list backed by CHANNELS, so the navigator's titles
        // cannot be added to or removed.
        mDataList = Arrays.asList(CHANNELS);
        tvCenterTitle.setText("店铺管理");
        tvRightComplete.setText("创建");
        ivRightComplete.setVisibility(View.VISIBLE);
        // 适配器居中（通过设置间距的方式调整适配器的位置）
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The display width in pixels, used below to space out the indicator items.
        width = wm.getDefaultDisplay().getWidth();
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, the items are not stretched to fill the width, so the padding set
        // below decides where they sit.
        commonNavigator.setAdjustMode(false);
        MyCommonNavigatorAdapter ada = new MyCommonNavigatorAdapter(this, mDataList, viewPager);
        // Integer division gives the padding; for example, a width of 1080 gives (1080 - 100) / 10
        // = 98.
        ada.setPadding((width - 100) / 10);
        ada.setTextSize(16);
        commonNavigator.setAdapter(ada);
        magicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and select events to the indicator so it highlights the
        // current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        mAdapter = new MyFragmentPagerAdapter(this, viewPager, getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // The "status" value is the argument that tells the fragment on this page which value it
        // holds, 1 here and 2 for the second page.
        bundle.putInt("status", 1);
        mAdapter.addTab("营业中", OpenFragment.class, bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("status", 2);
        mAdapter.addTab("审核中", AuditingFragment.class, bundle2);
        // The adapter is attached only after both tabs are added, so the pager sees two pages from
        // the start.
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * Asks the OpenFragment page to reload its list, and does nothing while openFragmnet is null.
     */
    public void reloadStoreList() {
        if (openFragmnet != null) {
            ((OpenFragment) openFragmnet).reloadList();
        }
    }

    @OnClick({R.id.ivLiftBack, R.id.ivRightComplete})
    public void onViewClicked(View view) {
        // Both icons share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.ivLiftBack:
                this.finish();
                break;
            case R.id.ivRightComplete:
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(this, CreateStoreActivity.class));
                }
                break;
        }
    }
}
