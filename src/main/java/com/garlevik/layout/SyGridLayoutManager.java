/*
 * Adds no behaviour to GridLayoutManager; this constructor keeps its default vertical orientation,
 * not reversed.
 */
package com.garlevik.layout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid layout the app's RecyclerViews use, spanCount columns.
 */
public class SyGridLayoutManager extends GridLayoutManager {
    public SyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
