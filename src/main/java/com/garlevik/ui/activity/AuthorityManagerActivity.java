/*
 * Shows a permissions screen with a header bar and a two-page pager. A MagicIndicator tab strip is
 * kept in step with a NoScrollViewPager, and the pager's pages come from MyFragmentPagerAdapter:
 * RoleFragment with status 1 and UserFragment with status 2. The back and add icons are wired
 * through onViewClicked, which the matching binding class attaches. The helpers iniVariable,
 * initTiele and iniController build a second tab setup on a TabLayout with Find_tab_Adapter, and
 * they depend on each other's lists.
 */
package com.garlevik.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.garlevik.ui.fragment.RoleFragment;
import com.garlevik.ui.fragment.UserFragment;
import com.garlevik.util.AppUtils;
import com.garlevik.view.MyCommonNavigatorAdapter;
import com.garlevik.view.MyFragmentPagerAdapter;
import com.garlevik.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AuthorityManagerActivity extends BaseActivity {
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
    NoScrollViewPager orderPager;
    private Fragment roleFragmnet;
    private Fragment userFragmnet;
    /**
     * The two channel titles; their order fixes which tab index each title labels in the
     * indicator.
     */
    private static final String[] CHANNELS = new String[]{"角色列表", "用户列表"};
    /**
     * Arrays.asList returns a fixed-size list backed by CHANNELS, so adding or removing entries
     * throws.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> mFragmentList;
    private List<String> list_title;
    private FragmentPagerAdapter fAdapter;
    /**
     * Kept so the anonymous click listeners can build Intents, since inside them this is the
     * listener, not the activity.
     */
    private Context context;
    /**
     * Screen width in pixels, read in onCreate and used to space the indicator titles.
     */
    private int width = 0;
    private MyFragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authority_manager);
        // Binding must follow setContentView, because the required views are looked up in the
        // inflated layout and a missing one throws.
        ButterKnife.bind(this);
        context = this;
        tvCenterTitle.setText("权限管理");
        tvRightComplete.setText("添加");
        ivRightComplete.setVisibility(View.VISIBLE);


        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
// 屏幕宽度
        width = wm.getDefaultDisplay().getWidth();

        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own widths instead of being spread evenly across
        // the strip.
        commonNavigator.setAdjustMode(false);
        MyCommonNavigatorAdapter ada = new MyCommonNavigatorAdapter(this, mDataList, orderPager);
        // Integer padding from screen width, for example a width of 1080 gives (1080 - 100) / 10 =
        // 98.
        ada.setPadding((width - 100) / 10);
        ada.setTextSize(16);
        commonNavigator.setAdapter(ada);
        magicIndicator.setNavigator(commonNavigator);
        // Syncs the indicator with the pager's scrolling and selected page in both directions.
        ViewPagerHelper.bind(magicIndicator, orderPager);
        mAdapter = new MyFragmentPagerAdapter(this, orderPager, getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        // Each tab is registered with a fragment class and a Bundle whose status key is 1 for
        // roles and 2 for users.
        mAdapter.addTab("角色列表", RoleFragment.class, bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("status", 2);
        mAdapter.addTab("用户列表", UserFragment.class, bundle1);
        // Set only after both tabs are added, so the pager sees the full page count.
        orderPager.setAdapter(mAdapter);
        orderPager.setCurrentItem(0);
    }

    /**
     * Builds the fragment list in the same order as list_title, because Find_tab_Adapter pairs
     * them by index.
     */
    private void iniVariable() {
        mFragmentList = new ArrayList<>();
        roleFragmnet = new RoleFragment();
        userFragmnet = new UserFragment();
        mFragmentList.add(roleFragmnet);//fragment
        mFragmentList.add(userFragmnet);  //fragment

        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills list_title, which iniController reads, so this must run before it.
     */
    private void initTiele() {
        tvCenterTitle.setText("权限管理");
        tvRightComplete.setText("添加");
        ivRightComplete.setVisibility(View.VISIBLE);
        ivRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(context, RoleDetailActivity.class));
                }
            }
        });
        list_title = new ArrayList<>();
        list_title.add("角色列表");
        list_title.add("用户列表");
    }

    /**
     * Needs list_title and mFragmentList already built, or the get and adapter calls fail on null.
     * The mode is set twice and ends as MODE_FIXED, and setupWithViewPager rebuilds the tabs from
     * the adapter's page titles.
     */
    private void iniController() {
        orderTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        orderTabLayout.addTab(orderTabLayout.newTab().setText(list_title.get(0)));
        orderTabLayout.addTab(orderTabLayout.newTab().setText(list_title.get(1)));
        orderTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        orderTabLayout.setTabMode(TabLayout.MODE_FIXED);
        fAdapter = new Find_tab_Adapter(getSupportFragmentManager(), mFragmentList, list_title);
        orderPager.setAdapter(fAdapter);
        orderTabLayout.setupWithViewPager(orderPager);
    }

    /**
     * Serves pages by index from a shared fragment list, with the page count taken from the titles
     * list. The fragment list therefore needs at least as many entries as there are titles.
     */
    public class Find_tab_Adapter extends FragmentPagerAdapter {
        private List<Fragment> list_fragment;
        private List<String> list_Title;

        public Find_tab_Adapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With two titles, the modulo maps 0 to 0 and 1 to 1. An empty list is never reached
            // here because getCount is then 0.
            return list_Title.get(position % list_Title.size());
        }
    }

    @OnClick({R.id.ivLiftBack, R.id.ivRightComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLiftBack:
                finish();
                break;
            case R.id.ivRightComplete:
                // RoleDetailActivity opens only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(context, RoleDetailActivity.class));
                }
                break;
        }
    }
}
