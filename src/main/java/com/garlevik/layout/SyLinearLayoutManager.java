/*
 * Adds no behaviour; the one-argument LinearLayoutManager constructor is vertical and not
 * reversed, so items stack top to bottom.
 */
package com.garlevik.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The vertical list layout the app's RecyclerViews use.
 */
public class SyLinearLayoutManager extends LinearLayoutManager {
    public SyLinearLayoutManager(Context context) {
        super(context);
    }
}
