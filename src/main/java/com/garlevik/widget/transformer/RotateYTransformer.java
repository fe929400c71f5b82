/*
 * A page transformer that turns side pages about their vertical axis by up to maxRotate degrees.
 */
package com.garlevik.widget.transformer;

import android.view.View;

/**
 * Pages off the centre turn around their vertical axis, up to maxRotate degrees.
 */
public class RotateYTransformer extends BasePageTransformer {
    private final float maxRotate;

    public RotateYTransformer(float maxRotate) {
        this.maxRotate = maxRotate;
    }

    @Override
    protected void pageTransform(View view, float position) {
        float offset = Math.max(-1f, Math.min(position, 1f));
        // The pivot is the edge that faces the centre page: its right edge for a page on the left,
        // its left edge for a page on the right.
        view.setPivotX(offset < 0 ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        // With maxRotate 30, position 0.5 gives -15 degrees and position -1 gives 30.
        view.setRotationY(-maxRotate * offset);
    }
}
