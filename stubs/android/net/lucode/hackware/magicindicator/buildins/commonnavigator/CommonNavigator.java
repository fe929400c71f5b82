/*
 * Stand-in for MagicIndicator's CommonNavigator (no registry serves the library): a row of the
 * adapter's title views with the indicator line under the selected one. The title views handle
 * their own clicks (the adapter points them at the pager); the pager's moves select the titles.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CommonNavigator extends HorizontalScrollView implements IPagerNavigator {
    private final LinearLayout titles;
    private final LinearLayout column;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        titles = new LinearLayout(context);
        column.addView(titles, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** True: the tabs share the strip's width; false: each keeps its own width. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        setFillViewport(adjustMode);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        if (column.getChildCount() > 1) {
            column.removeViewAt(1);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            int height = (int) (3 * getResources().getDisplayMetrics().density);
            column.addView((View) indicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        onPageSelected(selected);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        pointIndicator();
    }

    private void pointIndicator() {
        if (indicator == null || selected >= titles.getChildCount()) {
            return;
        }
        View title = titles.getChildAt(selected);
        int left = title.getLeft();
        int right = title.getRight();
        if (indicator instanceof LinePagerIndicator
                && ((LinePagerIndicator) indicator).getMode() == LinePagerIndicator.MODE_WRAP_CONTENT
                && title instanceof TextView) {
            TextView text = (TextView) title;
            int width = (int) text.getPaint().measureText(text.getText().toString());
            left = title.getLeft() + (title.getWidth() - width) / 2;
            right = left + width;
        }
        indicator.pointTo(left, right);
    }

    /**
     * Empty in this stub, so the indicator and the title colours jump only when a page is
     * selected, unlike the library's CommonNavigator, which moves them along with the swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) {
                title.onSelected(i, titles.getChildCount());
            } else {
                title.onDeselected(i, titles.getChildCount());
            }
        }
        if (position < titles.getChildCount()) {
            View title = titles.getChildAt(position);
            smoothScrollTo(title.getLeft() - (getWidth() - title.getWidth()) / 2, 0);
        }
        pointIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
