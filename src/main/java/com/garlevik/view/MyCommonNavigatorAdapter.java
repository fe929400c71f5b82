/*
 * Supplies a MagicIndicator CommonNavigator with one title per string in the list and a single
 * underline indicator. Each title fades between its normal colour and the fixed blue_ff selected
 * colour. Clicking a title moves the given ViewPager to that title's index, so the list order must
 * match the page order. Padding, text size and normal colour are read only when a title is built,
 * so setters affect only titles created afterwards.
 */
package com.garlevik.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.garlevik.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyCommonNavigatorAdapter extends CommonNavigatorAdapter {
    private int padding = 0;
    private int textsize = 12;
    /**
     * Holds a colour resource id, not an ARGB value, because getTitleView resolves it through
     * getResources().getColor; setNormalColor must be passed an id as well.
     */
    private int NormalColor = R.color.c_999999;
    /**
     * The list is kept by reference, so the count and titles follow the caller's list as it stands
     * when the navigator asks.
     */
    private List<String> list;
    private final Context context;
    private ViewPager viewPager;

    public MyCommonNavigatorAdapter(Context context, List<String> list, ViewPager viewPager) {
        this.list = list;
        this.context = context;
        this.viewPager = viewPager;
    }

    /**
     * Sets the padding in raw pixels, applied to both the left and right of every title.
     */
    public void setPadding(int p) {
        this.padding = p;
    }

    public void setTextSize(int s) {
        this.textsize = s;
    }

    public void setNormalColor(int color){
        NormalColor = color;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
        commonPagerTitleView.setPadding(padding, 0, padding, 0);
        commonPagerTitleView.setNormalColor(context.getResources().getColor(NormalColor));
        commonPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.blue_ff));
        commonPagerTitleView.setText(list.get(index));
        // The unit is DIP rather than sp, so title text ignores the user's font scale.
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the line to the selected title's text width rather than to the
        // whole title cell.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(context.getResources().getColor(R.color.blue_ff));
        return indicator;
    }

}
