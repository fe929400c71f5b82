/*
 * A base page transformer that runs an inner transformer first and then the subclass's own effect.
 */
package com.garlevik.widget.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Runs an optional inner transformer first, then this one's own effect, so effects combine.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    /**
     * By default the inner one resets alpha, scale and rotation, so each subclass starts from a
     * page's normal look.
     */
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    @Override
    public final void transformPage(View page, float position) {
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(page, position);
        }
        pageTransform(page, position);
    }

    protected abstract void pageTransform(View page, float position);
}
