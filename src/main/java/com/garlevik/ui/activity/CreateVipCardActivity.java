/*
 * Runs the create-card screen: a ViewPager of five rounded card images sits above a container, and
 * the page the user selects decides which of five form fragments is shown there. Fragments are
 * made on first use and then only hidden and shown, so each keeps its state while the user swipes.
 * onCreate restores fragments after recreation, sends a card request whose reply lands in
 * listener, reads cid and ctype from the intent, then shows page 0's fragment. The options menu
 * swaps the pager's page transformer.
 */
package com.garlevik.ui.activity;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.CardStyleBean;
import com.garlevik.ui.fragment.CountCardFragment;
import com.garlevik.ui.fragment.ExperienceFragment;
import com.garlevik.ui.fragment.LimitedTimeFragment;
import com.garlevik.ui.fragment.SetMealFragment;
import com.garlevik.ui.fragment.ValueCardFragment;
import com.garlevik.util.AppUtils;
import com.garlevik.view.CustomView;
import com.garlevik.widget.transformer.AlphaPageTransformer;
import com.garlevik.widget.transformer.NonPageTransformer;
import com.garlevik.widget.transformer.RotateDownPageTransformer;
import com.garlevik.widget.transformer.RotateUpPageTransformer;
import com.garlevik.widget.transformer.RotateYTransformer;
import com.garlevik.widget.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class CreateVipCardActivity extends BaseActivity {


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
    @BindView(R.id.id_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    @BindView(R.id.ll_point)
    LinearLayout llPoint;

    LinearLayout text;
    LinearLayout textU;

    LinearLayout layoutSelect;

    @BindView(R.id.container)
    FrameLayout container;
    private int previousPointPosition = 0;
    /**
     * One image per pager page; the array length of five is the page count, and index i must match
     * case i in initFragment.
     */
    int[] imgRes = {R.drawable.chuzhika,R.drawable.jicika,R.drawable.xianshika,R.drawable.tiyanka,R.drawable.taocanka};

    CustomView customView;
    private PagerAdapter mAdapter;

    private Context context;
    private Fragment cardFragment;
    private Fragment countCardFragment;
    private Fragment timeFragment;
    private Fragment experienceFragment;
    private Fragment setMealFragment;

    Map<String, EditText> map = new HashMap<>();

    /**
     * Both are read from the intent extras "cid" and "ctype" and default to 0 when absent.
     */
    private int cid,ctype;//如果是修改该卡，传过来一个对应的id
    private CardStyleBean styleBean;
    /**
     * Receives the card request's reply: a code other than 200 shows the server's info text as a
     * toast; otherwise the parsed bean stays in styleBean.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {

            styleBean = JSON.parseObject(result,CardStyleBean.class);
            if (styleBean.getCode()!=200){
                AppUtils.showToast(context,styleBean.getInfo());
                return;
            }

        }

        @Override
        public void onFailure() {

        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_vip_card);
        ButterKnife.bind(this);
        // After recreation the fragment manager already holds the old fragments; putting them back
        // into the fields keeps initFragment from adding a second, overlapping copy.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof ValueCardFragment) {
                    cardFragment = f;
                } else if (f instanceof CountCardFragment) {
                    countCardFragment = f;
                } else if (f instanceof LimitedTimeFragment) {
                    timeFragment = f;
                } else if (f instanceof ExperienceFragment) {
                    experienceFragment = f;
                } else if (f instanceof SetMealFragment) {
                    setMealFragment = f;
                }
            }
        }
        // context must be set before initView and getData, because the request and the pager's
        // image views both use it.
        context = this;
        initView();
        getData();
        // cid and ctype are read before the pager is set up and before the first initFragment
        // call, which passes them to the first fragment.
        cid = getIntent().getIntExtra("cid",0);
        ctype =getIntent().getIntExtra("ctype",0);
        click();
        // Leaves a 40 px gap between neighbouring card pages.
        mViewPager.setPageMargin(40);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping passes 0 as cid, so a fragment first created this way never gets the
                // intent's cid; for example, the first swipe to page 2 builds
                // LimitedTimeFragment.newInstance(0, ctype).
                initFragment(position,0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
        mViewPager.setAdapter(mAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public int getCount() {
                return imgRes.length;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(context);

                // -1 is MATCH_PARENT for both width and height; the 33 px right margin and the 18
                // px corner radius shape each card.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,-1);
                lp.setMargins(0,0,33,0);
                view.setLayoutParams(lp);
                view.setScaleType(ImageView.ScaleType.FIT_XY);

                //圆角
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(18);
                view.setBackground(gradientDrawable);

                view.setImageResource(imgRes[position]);
                container.addView(view);
                return view;
            }
        });
        // The first argument true reverses the drawing order of pages; the alpha transformer stays
        // in effect until a menu choice replaces it.
        mViewPager.setPageTransformer(true,new AlphaPageTransformer());
        // Shows page 0's fragment right away, because onPageSelected does not fire for the
        // starting page; this is the only call that passes the intent's cid.
        initFragment(0,cid);


    }



    private void initView() {
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateVipCardActivity.this.finish();
            }
        });
        tvCenterTitle.setText("添加会员卡 ");
    }


    /**
     * Hides every existing fragment, then either adds the fragment for index if it has not been
     * made yet or shows it if it has. An index outside 0 to 4 just hides them all. Cases 0 to 3
     * build their fragment with cid and ctype, while case 4 builds SetMealFragment without
     * arguments.
     */
    private void initFragment(int index, int cid) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 想要显示一个fragment,先隐藏所有fragment,防止重叠
        hideFragnebt(ft);

        switch (index){
            case 0:
                if (cardFragment == null) {
                    cardFragment = ValueCardFragment.newInstance(cid,ctype);
                    ft.add(R.id.container, cardFragment);
                } else {
                    ft.show(cardFragment);
                }
                break;
            case 1:
                if (countCardFragment == null) {
                    countCardFragment = CountCardFragment.newInstance(cid,ctype);
                    ft.add(R.id.container, countCardFragment);
                } else {
                    ft.show(countCardFragment);
                }
                break;
            case 2:
                if (timeFragment == null) {
                    timeFragment = LimitedTimeFragment.newInstance(cid,ctype);
                    ft.add(R.id.container, timeFragment);
                } else {
                    ft.show(timeFragment);
                }
                break;
            case 3:
                if (experienceFragment == null) {
                    experienceFragment = ExperienceFragment.newInstance(cid,ctype);
                    ft.add(R.id.container, experienceFragment);
                } else {
                    ft.show(experienceFragment);
                }
                break;
            case 4:
                if (setMealFragment == null) {
                    setMealFragment = new SetMealFragment();
                    ft.add(R.id.container, setMealFragment);
                } else {
                    ft.show(setMealFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state is
        // saved, at the risk of the change being lost if the activity is then recreated.
        ft.commitAllowingStateLoss();

    }

    /**
     * The null checks skip fragments that have not been created yet.
     */
    private void hideFragnebt(FragmentTransaction ft) {
        if (cardFragment != null){
            ft.hide(cardFragment);
        }

        if (countCardFragment != null){
            ft.hide(countCardFragment);
        }

        if (timeFragment != null){
            ft.hide(timeFragment);
        }

        if (experienceFragment != null){
            ft.hide(experienceFragment);
        }

        if (setMealFragment != null){
            ft.hide(setMealFragment);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu item titles come from R.array.magic_effect, and onOptionsItemSelected matches them
        // as exact strings.
        String[] effects = getResources().getStringArray(R.array.magic_effect);
        for (String effect : effects) {
            menu.add(effect);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String title = item.getTitle().toString();
        // The adapter is set again before the transformer is chosen; a title matching no case
        // leaves the transformer unchanged but still re-sets the adapter and the title.
        mViewPager.setAdapter(mAdapter);
        Log.d("zz123456","123456");
        if("RotateDown".equals(title)){
            mViewPager.setPageTransformer(true,new RotateDownPageTransformer());
        }
        else if("RotateUp".equals(title)){
            mViewPager.setPageTransformer(true,new RotateUpPageTransformer());
        }
        else if("RotateY".equals(title)){
            mViewPager.setPageTransformer(true,new RotateYTransformer(45));
        }
        else if("Standard".equals(title)){
            mViewPager.setPageTransformer(true, NonPageTransformer.INSTANCE);
        }
        else if("Alpha".equals(title)){
            mViewPager.setPageTransformer(true,new AlphaPageTransformer());
        }
        else if("ScaleIn".equals(title)){
            mViewPager.setPageTransformer(true, new ScaleInTransformer());
        }
        else if("RotateDown and Alpha".equals(title)){
            // Transformers can wrap one another: here rotate-down wraps alpha, and the next case
            // adds scale-in inside that.
            mViewPager.setPageTransformer(true,new RotateDownPageTransformer(
                    new AlphaPageTransformer()));
        }
        else if("RotateDown and Alpha And ScaleIn".equals(title)){
            mViewPager.setPageTransformer(true,new RotateDownPageTransformer(
                    new AlphaPageTransformer(
                            new ScaleInTransformer())));
        }
        setTitle(title);

        return true;
    }


    private void getData() {
        // Sends an empty parameter list to DEBUG_URL plus CARD_ADDCARD; the reply is handled by
        // listener.
        List<KeyValue> values = new ArrayList<>();
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.CARD_ADDCARD, values, listener);
    }
    private void click() {


    }

}
