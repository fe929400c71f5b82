/*
 * Hosts the permission management screen: a two-tab pager of RoleFragment and UserFragment under a
 * MagicIndicator tab strip, with a back button and an add button. The pager's page events are
 * forwarded to the indicator, so the strip follows swipes and selections. The add button shows
 * only while the first tab is selected. Tapping add opens AddRoleActivity, passing id and name
 * extras as empty strings.
 */
package com.garlevik.ui.activity.role;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.view.MyCommonNavigatorAdapter;
import com.garlevik.view.MyFragmentPagerAdapter;
import com.garlevik.view.NoScrollViewPager;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AuthorityManagerActivity extends BaseActivity {

    private Context context;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;

    private int width = 0;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private MyFragmentPagerAdapter mAdapter;
    @BindView(R.id.order_pager)
    NoScrollViewPager orderPager;
    /**
     * These are the titles shown in the tab strip, in the same order as the pages added to
     * mAdapter.
     */
    private static final String[] CHANNELS = new String[]{"角色列表", "用户列表"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authority_manager);
        // Binding comes after setContentView, since the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        context = this;
        tvCenterTitle.setText("权限管理");
        tvRightComplete.setText("添加");
        ivRightComplete.setVisibility(View.VISIBLE);

        width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        MyCommonNavigatorAdapter navigatorAdapter = new MyCommonNavigatorAdapter(this, mDataList, orderPager);
        // Tab padding is a tenth of the screen width minus 100 px. On a 1080 px wide screen, (1080
        // - 100) / 10 = 98.
        navigatorAdapter.setPadding((width - 100) / 10);
        navigatorAdapter.setTextSize(16);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // All three pager callbacks are forwarded to the indicator, so the tab strip tracks both
        // swipes and programmatic page changes.
        orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // The add button belongs to the role tab only, and any other page hides it.
                if (position == 0) {
                    ivRightComplete.setVisibility(View.VISIBLE);
                } else {
                    ivRightComplete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        mAdapter = new MyFragmentPagerAdapter(this, orderPager, getSupportFragmentManager());
        Bundle bundle1 = new Bundle();
        // Each fragment gets a status argument: 1 for the role tab and 2 for the user tab.
        bundle1.putInt("status", 1);
        mAdapter.addTab("角色列表", RoleFragment.class, bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("status", 2);
        mAdapter.addTab("用户列表", UserFragment.class, bundle2);

        orderPager.setAdapter(mAdapter);
        // The screen opens on the role tab, which matches the add button being visible from the
        // start.
        orderPager.setCurrentItem(0);
    }

    @OnClick({R.id.ivLiftBack, R.id.ivRightComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLiftBack:
                finish();
                break;
            case R.id.ivRightComplete:
                // The new screen starts only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(AuthorityManagerActivity.this, AddRoleActivity.class);
                    intent.putExtra("id", "");
                    intent.putExtra("name", "");
                    startActivity(intent);
                }
                break;
        }
    }

}
