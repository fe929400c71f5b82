/*
 * A page transformer that sets alpha, scale, rotation and Y rotation back to their neutral values.
 */
package com.garlevik.widget.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Plain paging: each page is put back to its normal look.
 */
public class NonPageTransformer implements ViewPager.PageTransformer {
    /**
     * One shared instance is enough, since the transformer keeps no state.
     */
    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
        page.setRotationY(0f);
    }
}
