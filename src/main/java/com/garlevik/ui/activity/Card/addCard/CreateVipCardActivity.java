/*
 * Hosts the card creation screen: a ViewPager shows one image per card kind, and selecting a page
 * shows the matching form fragment in the container. Each fragment is created on its first
 * selection, added with its position as tag, and afterwards only hidden or shown, so entered text
 * survives page changes. Every fragment gets the intent's ctype, but only the one opened at start
 * gets its cid; pages reached by swiping get cid 0. On start it also requests card style data, and
 * the options menu swaps the page transformer.
 */
package com.garlevik.ui.activity.Card.addCard;

import android.content.Context;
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
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.id_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    LinearLayout layoutSelect;
    CustomView customView;
    LinearLayout text;
    LinearLayout textU;
    LinearLayout prentLayout;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * One fragment per page, null until first shown; their page positions 0 to 4 double as their
     * fragment tags.
     */
    private Fragment cardFragment;
    private Fragment countCardFragment;
    private Fragment timeFragment;
    private Fragment experienceFragment;
    private Fragment setMealFragment;
    private int previousPointPosition = 0;
    private PagerAdapter mAdapter;
    private CardStyleBean styleBean;
    /**
     * Page images in page order; its length is the page count and its indexes match the cases in
     * initFragment.
     */
    int[] imgRes = {R.drawable.chuzhika, R.drawable.jicika, R.drawable.xianshika, R.drawable.tiyanka, R.drawable.taocanka};
    private Context context;
    private int cid;
    private int ctype;
    Map<String, EditText> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_vip_card);
        ButterKnife.bind(this);
        context = this;
        initView();
        getData();
        // Read before the first initFragment call, since newInstance takes ctype from this field
        // and cid from its argument.
        cid = getIntent().getIntExtra("cid", 0);
        ctype = getIntent().getIntExtra("ctype", 0);
        click();
        // 40 pixels between pages; keeping three pages on each side attached means that, with five
        // pages, at most one page is detached at a time.
        mViewPager.setPageMargin(40);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Passing cid 0 means a fragment first created by swiping opens as a new card; a
            // fragment already created keeps the arguments it was made with.
            @Override
            public void onPageSelected(int position) {
                // 切换到与选中卡片对应的碎片
                initFragment(position,0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Each page's key object is its ImageView, which is why isViewFromObject compares identity
        // and destroyItem removes that same view.
        mAdapter = new PagerAdapter() {
            // 为每一页创建显示卡片图片的视图
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView img = new ImageView(context);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                img.setImageResource(imgRes[position]);
                container.addView(img);
                return img;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return imgRes.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        mViewPager.setAdapter(mAdapter);

        // The true argument draws pages in reverse order while transforming.
        mViewPager.setPageTransformer(true, new ScaleInTransformer());
        // After recreation the fragment manager restores the fragments itself; finding them by tag
        // keeps initFragment from adding a second copy over them.
        if (savedInstanceState != null) {
            cardFragment = getSupportFragmentManager().findFragmentByTag("0");
            countCardFragment = getSupportFragmentManager().findFragmentByTag("1");
            timeFragment = getSupportFragmentManager().findFragmentByTag("2");
            experienceFragment = getSupportFragmentManager().findFragmentByTag("3");
            setMealFragment = getSupportFragmentManager().findFragmentByTag("4");
        }
        // Only this first call passes the intent's cid, so the first page can open in edit mode.
        initFragment(0, cid);

    }

    private void initView() {
        //返回上一界面
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenterTitle.setText("添加会员卡 ");
    }

    /**
     * Each transaction first hides all existing fragments, then adds or shows the one for
     * position; a position outside 0 to 4 leaves all of them hidden. The last page is built
     * without cid or ctype. commitAllowingStateLoss lets the switch run even after state is saved,
     * but such a change is not kept if the activity is restored.
     */
    private void initFragment(int position, int cid) {
        //添加碎片
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragnebt(fragmentTransaction);
        switch (position) {
            case 0:
                if (cardFragment == null) {
                    cardFragment = ValueCardFragment.newInstance(cid, ctype);
                    fragmentTransaction.add(R.id.container, cardFragment, "0");
                } else {
                    fragmentTransaction.show(cardFragment);
                }
                break;
            case 1:
                if (countCardFragment == null) {
                    countCardFragment = CountCardFragment.newInstance(cid, ctype);
                    fragmentTransaction.add(R.id.container, countCardFragment, "1");
                } else {
                    fragmentTransaction.show(countCardFragment);
                }
                break;
            case 2:
                if (timeFragment == null) {
                    timeFragment = LimitedTimeFragment.newInstance(cid, ctype);
                    fragmentTransaction.add(R.id.container, timeFragment, "2");
                } else {
                    fragmentTransaction.show(timeFragment);
                }
                break;
            case 3:
                if (experienceFragment == null) {
                    experienceFragment = ExperienceFragment.newInstance(cid, ctype);
                    fragmentTransaction.add(R.id.container, experienceFragment, "3");
                } else {
                    fragmentTransaction.show(experienceFragment);
                }
                break;
            case 4:
                if (setMealFragment == null) {
                    setMealFragment = new SetMealFragment();
                    fragmentTransaction.add(R.id.container, setMealFragment, "4");
                } else {
                    fragmentTransaction.show(setMealFragment);
                }
                break;

        }
        //提交事务
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The null checks skip pages that were never opened.
     */
    private void hideFragnebt(FragmentTransaction fragmentTransaction) {
        if (cardFragment != null)
            fragmentTransaction.hide(cardFragment);
        if (countCardFragment != null)
            fragmentTransaction.hide(countCardFragment);
        if (timeFragment != null)
            fragmentTransaction.hide(timeFragment);
        if (experienceFragment != null)
            fragmentTransaction.hide(experienceFragment);
        if (setMealFragment != null)
            fragmentTransaction.hide(setMealFragment);
    }

    private void click() {

    }

    /**
     * One menu item per string in the magic_effect array; onOptionsItemSelected matches these
     * titles literally.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] items = getResources().getStringArray(R.array.magic_effect);
        for (String item : items) {
            menu.add(item);
        }
        return true;
    }

    /**
     * Setting the adapter again and restoring the current item without animation rebuilds the
     * pages before the new transformer applies. A title with no match keeps the current
     * transformer but still becomes the window title. The last case nests ScaleIn inside Alpha
     * inside RotateDown through their constructors.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String title = item.getTitle().toString();
        int current = mViewPager.getCurrentItem();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(current, false);
        Log.d("zz123456", "123456");
        if ("RotateDown".equals(title)) {
            mViewPager.setPageTransformer(true, new RotateDownPageTransformer());
        } else if ("RotateUp".equals(title)) {
            mViewPager.setPageTransformer(true, new RotateUpPageTransformer());
        } else if ("RotateY".equals(title)) {
            mViewPager.setPageTransformer(true, new RotateYTransformer(45));
        } else if ("Standard".equals(title)) {
            mViewPager.setPageTransformer(true, NonPageTransformer.INSTANCE);
        } else if ("Alpha".equals(title)) {
            mViewPager.setPageTransformer(true, new AlphaPageTransformer());
        } else if ("ScaleIn".equals(title)) {
            mViewPager.setPageTransformer(true, new ScaleInTransformer());
        } else if ("RotateDown and Alpha".equals(title)) {
            mViewPager.setPageTransformer(true, new RotateDownPageTransformer(new AlphaPageTransformer()));
        } else if ("RotateDown and Alpha And ScaleIn".equals(title)) {
            ScaleInTransformer scaleInTransformer = new ScaleInTransformer();
            AlphaPageTransformer alphaPageTransformer = new AlphaPageTransformer(scaleInTransformer);
            RotateDownPageTransformer rotateDownPageTransformer = new RotateDownPageTransformer(alphaPageTransformer);
            mViewPager.setPageTransformer(true, rotateDownPageTransformer);
        }
        setTitle(title);
        return true;
    }

    /**
     * Sends no parameters; the reply goes to listener.
     */
    private void getData() {
        List<KeyValue> params = new ArrayList<>();
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.CARD_ADDCARD, params, listener);
    }

    /**
     * On code 200 the parsed bean is only kept in styleBean; any other code shows the server
     * message.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String string) {
            styleBean = JSON.parseObject(string, CardStyleBean.class);
            if (styleBean.getCode() == 200) {


            } else {
                AppUtils.showToast(context, styleBean.getInfo());
            }


        }

        @Override
        public void onFailure() {

        }
    };
}
