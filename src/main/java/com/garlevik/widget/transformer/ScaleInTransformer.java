/*
 * A page transformer that shrinks side pages about their centre to 85 %.
 */
package com.garlevik.widget.transformer;

import android.view.View;

/**
 * Pages off the centre shrink down to 85 %.
 */
public class ScaleInTransformer extends BasePageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    protected void pageTransform(View view, float position) {
        // Position 0.5 gives 0.925, and one page away or more gives 0.85.
        float scale = 1f - (1f - MIN_SCALE) * Math.min(Math.abs(position), 1f);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
