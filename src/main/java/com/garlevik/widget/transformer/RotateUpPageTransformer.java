/*
 * Like the bottom-tilt transformer, but pivoting about the top centre with the angle negated, so
 * side pages tilt the other way.
 */
package com.garlevik.widget.transformer;

import android.view.View;

/**
 * Pages off the centre tilt around their top edge, up to 15 degrees.
 */
public class RotateUpPageTransformer extends BasePageTransformer {
    private static final float MAX_ROTATE = 15f;

    @Override
    protected void pageTransform(View view, float position) {
        float offset = Math.max(-1f, Math.min(position, 1f));
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(0f);
        // Position 0.5 gives -7.5 degrees; only the default inner transformer is used, since no
        // constructor sets another.
        view.setRotation(-MAX_ROTATE * offset);
    }
}
