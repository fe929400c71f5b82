/*
 * Connects AuthorityManagerActivity's annotated fields to views in its layout and routes clicks to
 * its onViewClicked method. Lookups use required-view helpers, so a missing or wrongly typed view
 * fails at bind time. The back and add icons get debouncing listeners that forward the clicked
 * view to the activity. unbind clears every field and detaches both listeners, and it may be
 * called only once.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevik.R;
import com.garlevik.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuthorityManagerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, and serves as the flag for a repeated unbind.
     */
    private AuthorityManagerActivity target;

    /**
     * Holds the back icon so unbind can remove its listener.
     */
    private View view2131624456;
    /**
     * Holds the add icon so unbind can remove its listener.
     */
    private View view2131624460;

    @UiThread
    public AuthorityManagerActivity_ViewBinding(AuthorityManagerActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorityManagerActivity_ViewBinding(final AuthorityManagerActivity target, View source) {
        this.target = target;

        View view;
        target.tvRightCancel = Utils.findRequiredViewAsType(source, R.id.tvRightCancel, "field 'tvRightCancel'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        // Fetched untyped first so the same view can be cast into the field, stored for unbind and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.ivLiftBack, "field 'ivLiftBack' and method 'onViewClicked'");
        target.ivLiftBack = Utils.castView(view, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
        view2131624456 = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
        // handled, and it passes the clicked view on so the switch in onViewClicked can tell the
        // two icons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivRightComplete, "field 'ivRightComplete' and method 'onViewClicked'");
        target.ivRightComplete = Utils.castView(view, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
        view2131624460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
        target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tabLayout, "field 'orderTabLayout'", TabLayout.class);
        target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorityManagerActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of acting on a
        // stale activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRightCancel = null;
        target.magicIndicator = null;
        target.ivLiftBack = null;
        target.llLeftGoBack = null;
        target.tvCenterTitle = null;
        target.ivRightComplete = null;
        target.tvRightComplete = null;
        target.llRight = null;
        target.orderTabLayout = null;
        target.orderPager = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131624456.setOnClickListener(null);
        view2131624456 = null;
        view2131624460.setOnClickListener(null);
        view2131624460 = null;
    }
}
