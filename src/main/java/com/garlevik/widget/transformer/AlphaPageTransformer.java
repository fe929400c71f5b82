/*
 * A page transformer that fades a page as it moves away from the centre, down to half opacity at
 * one page away.
 */
package com.garlevik.widget.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages off the centre fade down to half opacity.
 */
public class AlphaPageTransformer extends BasePageTransformer {
    private static final float MIN_ALPHA = 0.5f;

    public AlphaPageTransformer() {
    }

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        // Replaces the default inner transformer, which runs first in transformPage.
        mPageTransformer = pageTransformer;
    }

    @Override
    protected void pageTransform(View view, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        // Positions beyond one page count as one: position 0.4 gives alpha 0.8, and any distance
        // of 1 or more gives 0.5.
        view.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
