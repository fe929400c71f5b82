/*
 * Shows a full-screen, swipeable set of three intro pages and moves on to LoginActivity when the
 * tiyan view on the last page is clicked. onCreate inflates the three page layouts into list. The
 * inner adapter serves those same View objects to the ViewPager, adding and removing them as pages
 * enter and leave. The activity also listens for scroll-state changes and records in flag whether
 * the pager is at rest or being dragged.
 */
package com.garlevik.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.ui.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideUIActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_guide)
    ViewPager mViewPager;
    @BindView(R.id.v_dot1)
    View vDot1;
    @BindView(R.id.v_dot2)
    View vDot2;
    @BindView(R.id.dotLayout)
    LinearLayout dotLayout;
    @BindView(R.id.btn_in)
    ImageButton btnIn;
    private LayoutInflater mLayoutInflater;
    private AwesomePagerAdapter awesomeAdapter;
    /**
     * Page views in display order. The adapter's count and positions index directly into this
     * list.
     */
    private List<View> list = new ArrayList<>();
    private List<ImageView> dotViewsList = new ArrayList<>();
    private View View1,View2,View3;
    private TextView tiyan;
    /**
     * True for scroll states 0 (idle) and 2 (settling), false for 1 (dragging). It is written only
     * in onPageScrollStateChanged.
     */
    private boolean flag;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_ui);
        ButterKnife.bind(this);
        // Set after setContentView; hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mLayoutInflater=LayoutInflater.from(this);
        // Each page is inflated with a null parent, so it gets its layout params only when the
        // pager adds it.
        View1 = mLayoutInflater.inflate(R.layout.loading_one, null);
        View2 = mLayoutInflater.inflate(R.layout.loading_two, null);
        View3 = mLayoutInflater.inflate(R.layout.loading_three, null);
        // tiyan is looked up inside the third page, so the loading_three layout must contain that
        // id or setOnClickListener below throws.
        tiyan = View3.findViewById(R.id.tiyan);
        list.add(View1);
        list.add(View2);
        list.add(View3);
        awesomeAdapter = new AwesomePagerAdapter();
        mViewPager.setAdapter(awesomeAdapter);
        mViewPager.setOnPageChangeListener(this);
        tiyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(GuideUIActivity.this, LoginActivity.class);
                startActivity(intent);
                // finish() takes the guide off the back stack, so pressing Back from the login
                // screen does not return here.
                finish();
            }
        });
    }
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case 0://什么都没做。
                flag = true;
                break;
            case 1://正在滑动
                flag = false;
                break;
            case 2://滑动完毕了
                flag = true;
                break;
        }
    }
    //确定某个界面是否有焦点，
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Holds no pages or state of its own. Every position maps to the same prebuilt view in list,
     * which is why saveState returns null and restoreState ignores its input.
     */
    private class AwesomePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * An identity comparison is enough because instantiateItem returns the page view itself as
         * the key.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Adds the prebuilt view for this position to the pager and returns that same view as its
         * key.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(list.get(position), 0);
            return list.get(position);
        }

        /**
         * Removes the view from the pager but keeps it in list, so instantiateItem can add the
         * same object again when the user swipes back.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(list.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

}
