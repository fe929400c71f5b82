/*
 * A page transformer that tilts side pages about their bottom centre by up to 15 degrees.
 */
package com.garlevik.widget.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages off the centre tilt around their bottom edge, up to 15 degrees.
 */
public class RotateDownPageTransformer extends BasePageTransformer {
    private static final float MAX_ROTATE = 15f;

    public RotateDownPageTransformer() {
    }

    public RotateDownPageTransformer(ViewPager.PageTransformer pageTransformer) {
        mPageTransformer = pageTransformer;
    }

    @Override
    protected void pageTransform(View view, float position) {
        // Clamping the position to -1..1 keeps pages further away at the full 15 degrees: position
        // 0.5 gives 7.5 degrees, position 2 gives 15.
        float offset = Math.max(-1f, Math.min(position, 1f));
        view.setPivotX(view.getWidth() * 0.5f);
        // The pivot at the bottom centre makes the page swing around its bottom edge.
        view.setPivotY(view.getHeight());
        view.setRotation(MAX_ROTATE * offset);
    }
}
