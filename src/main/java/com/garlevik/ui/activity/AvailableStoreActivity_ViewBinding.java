/*
 * Connects AvailableStoreActivity's annotated fields to views in its layout. Each lookup goes
 * through a required-view helper, so a missing id or a wrong view type fails at bind time instead
 * of leaving a null field. No listeners are attached here because the activity sets its own in
 * listener(). unbind clears every bound field and may be called only once.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class AvailableStoreActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only until unbind, and it doubles as the guard against unbinding twice.
     */
    private AvailableStoreActivity target;

    @UiThread
    public AvailableStoreActivity_ViewBinding(AvailableStoreActivity target) {
        // Searches from the window's decor view, which contains the activity's whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AvailableStoreActivity_ViewBinding(AvailableStoreActivity target, View source) {
        this.target = target;

        target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
        target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
        target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
        target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
        target.allStore = Utils.findRequiredViewAsType(source, R.id.all_store, "field 'allStore'", CheckBox.class);
        target.storeRecycler = Utils.findRequiredViewAsType(source, R.id.store_recycler, "field 'storeRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AvailableStoreActivity target = this.target;
        // Clearing target first makes any second call throw instead of touching a released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLiftBack = null;
        target.llLeftGoBack = null;
        target.tvCenterTitle = null;
        target.ivRightComplete = null;
        target.tvRightComplete = null;
        target.llRight = null;
        target.allStore = null;
        target.storeRecycler = null;
    }
}
