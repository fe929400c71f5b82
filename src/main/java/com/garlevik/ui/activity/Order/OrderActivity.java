/*
 * Shows two order lists in a swipeable pager, with the tab strip kept in step with the pager.
 * onCreate builds the title list first, then the two order fragments, then the adapter that pairs
 * them by index, and opens on page 0. The adapter holds the same two lists the activity builds, so
 * list_title and mFragmentList must have the same length and order.
 */
package com.garlevik.ui.activity.Order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.ui.fragment.Order.BuyingCardsOrderFragment;
import com.garlevik.ui.fragment.Order.ConsumptionOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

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
    ViewPager orderPager;

    private FragmentPagerAdapter fAdapter;
    private Fragment buyingCardOrderFragmnet;
    private Fragment consumPtionOrderFragmnet;
    private List<String> list_title;
    private List<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Binding must come before the init calls, because they read the bound view fields, which
        // stay null until this runs.
        ButterKnife.bind(this);
        // Order matters here: iniController reads list_title and mFragmentList, so initTiele and
        // iniVariable must both run before it.
        initTiele();
        iniVariable();
        iniController();
        orderPager.setCurrentItem(0);
    }

    /**
     * The fragments are added in the same order as the titles in initTiele, so index 0 pairs the
     * first title with BuyingCardsOrderFragment and index 1 pairs the second with
     * ConsumptionOrderFragment.
     */
    private void iniVariable() {
        mFragmentList = new ArrayList<>();
        buyingCardOrderFragmnet = new BuyingCardsOrderFragment();
        consumPtionOrderFragmnet = new ConsumptionOrderFragment();
        mFragmentList.add(buyingCardOrderFragmnet);
        mFragmentList.add(consumPtionOrderFragmnet);
        // The back icon closes the screen by finishing the activity.
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderActivity.this.finish();
            }
        });
        tvCenterTitle.setText("订单");
    }

    private void initTiele() {
        list_title = new ArrayList<>();
        list_title.add("购卡订单");
        list_title.add("消费订单");
    }

    private void iniController() {
        orderTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        orderTabLayout.addTab(orderTabLayout.newTab().setText(list_title.get(0)));
        orderTabLayout.addTab(orderTabLayout.newTab().setText(list_title.get(1)));
        // Forwards page swipes to the tab strip so the selected tab follows the visible page.
        orderPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(orderTabLayout));

        orderTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // This later call sets the mode the strip keeps, so the tabs are laid out fixed rather
        // than scrollable.
        orderTabLayout.setTabMode(TabLayout.MODE_FIXED);
        fAdapter = new Find_tab_Adapter(getSupportFragmentManager(), mFragmentList, list_title);
        orderPager.setAdapter(fAdapter);
        // Linking the strip to the pager makes the tab labels come from the adapter's
        // getPageTitle, which reads list_title.
        orderTabLayout.setupWithViewPager(orderPager);
    }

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
            // Returns the instance built in iniVariable; FragmentPagerAdapter asks for it only
            // when it has no fragment stored for that position.
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles, not the fragments, so a title without a
            // matching fragment would make getItem throw IndexOutOfBoundsException at that
            // position.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For positions 0 to size-1 the modulo returns the position unchanged, for example 1 %
            // 2 = 1.
            return list_Title.get(position % list_Title.size());
        }
    }
}
