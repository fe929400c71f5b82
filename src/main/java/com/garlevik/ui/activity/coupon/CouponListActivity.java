/*
 * Builds the coupon management screen, a title bar plus a ViewPager of three CounponFragment tabs
 * with statuses 0, 1 and 2. It wires a MagicIndicator tab strip to the pager. The strip's labels
 * come from CHANNELS, while the pages are added separately with their own labels and status
 * bundles, so the two orders must agree. The add button opens the coupon creation screen and the
 * back icon closes the activity.
 */
package com.garlevik.ui.activity.coupon;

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
import com.garlevik.view.MyCommonNavigatorAdapter;
import com.garlevik.view.MyFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CouponListActivity extends BaseActivity {
    private Context context;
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
     * Label i in the strip must describe page i added below, which gets status i.
     */
    private static final String[] CHANNELS = new String[]{"待上架", "已上架", "已下架"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private int width = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);
        context = this;

        tvCenterTitle.setText("优惠券管理");
        tvRightComplete.setText("添加");
        ivRightComplete.setVisibility(View.VISIBLE);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Full display width in pixels, used only to size the tab padding.
        width = wm.getDefaultDisplay().getWidth();
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        MyCommonNavigatorAdapter adapter = new MyCommonNavigatorAdapter(this, mDataList, orderPager);
        // For example, a 1080 px wide display gives (1080 - 100) / 10 = 98 px.
        adapter.setPadding((width - 100) / 10);
        adapter.setTextSize(16);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, orderPager);

        //设置viewpager适配器
        mAdapter = new MyFragmentPagerAdapter(this, orderPager, getSupportFragmentManager());
        // Each tab gets its own Bundle, so no two fragments share one arguments object.
        Bundle bundle = new Bundle();
        bundle.putInt("status", 0);
        mAdapter.addTab("待上架", CounponFragment.class, bundle);
        bundle = new Bundle();
        bundle.putInt("status", 1);
        mAdapter.addTab("已上架", CounponFragment.class, bundle);
        bundle = new Bundle();
        bundle.putInt("status", 2);
        mAdapter.addTab("已下架", CounponFragment.class, bundle);

        orderPager.setAdapter(mAdapter);
        // Opens on the status 0 tab.
        orderPager.setCurrentItem(0);
    }

    /**
     * Only the back icon and the add icon are routed here; llLeftGoBack and tvRightComplete are
     * bound but have no click handler.
     */
    @OnClick({R.id.ivLiftBack, R.id.ivRightComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLiftBack:
                finish();
                break;
            case R.id.ivRightComplete:
                // context was set to this activity in onCreate, so the creator starts from this
                // screen.
                Intent intent = new Intent(context, CreateCounponActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
