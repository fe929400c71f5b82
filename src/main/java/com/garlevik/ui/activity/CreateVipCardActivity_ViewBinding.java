/*
 * Finds the views of a CreateVipCardActivity's layout by id and stores each one in the matching
 * activity field, then clears those fields on unbind. The one-argument constructor uses the
 * activity window's decor view as the search root and hands off to the two-argument constructor,
 * which does every lookup. unbind() sets all ten fields back to null and may be called only once
 * per binding, since it drops its own reference to the activity first.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class CreateVipCardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null is what marks the bindings as already
     * cleared.
     */
    private CreateVipCardActivity target;

    @UiThread
    public CreateVipCardActivity_ViewBinding(CreateVipCardActivity target) {
        // The decor view spans the whole window, so this must run after setContentView; before
        // that the ids are not in the hierarchy and the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateVipCardActivity_ViewBinding(CreateVipCardActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
        target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
        target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
        target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
        // Ids and field names do not always match (root_layout to rootLayout, id_viewpager to
        // mViewPager), so a layout rename must be mirrored here rather than in the field name.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", ViewPager.class);
        target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local and clearing this.target before nulling the fields makes a second
        // unbind() fail with the IllegalStateException instead of silently repeating.
        CreateVipCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLiftBack = null;
        target.llLeftGoBack = null;
        target.tvCenterTitle = null;
        target.ivRightComplete = null;
        target.tvRightComplete = null;
        target.llRight = null;
        target.rootLayout = null;
        target.mViewPager = null;
        target.llPoint = null;
        target.container = null;
    }
}
