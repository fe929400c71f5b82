/*
 * Binds CouponListActivity's nine view fields from its window and attaches click handlers for the
 * back and add icons, both routed to onViewClicked. It keeps those two views so that unbind can
 * detach their listeners after clearing the activity's fields. The one-argument constructor uses
 * the window's decor view as the root for every lookup.
 */
package com.garlevik.ui.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevik.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  private View ivLiftBackView;

  private View ivRightCompleteView;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    // The decor view holds the whole content set by setContentView, so bind must run after that
    // call, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the message names both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.ivLiftBack, "field 'ivLiftBack' and method 'onViewClicked'");
    target.ivLiftBack = Utils.castView(view, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    // Kept only so unbind can remove the listener set just below.
    ivLiftBackView = view;
    // DebouncingOnClickListener ignores further taps that arrive before the one it is handling has
    // been processed, which avoids opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both icons share onViewClicked, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    // Same pattern as the back icon: a required lookup, the view kept for unbind, then a debounced
    // click handler.
    view = Utils.findRequiredView(source, R.id.ivRightComplete, "field 'ivRightComplete' and method 'onViewClicked'");
    target.ivRightComplete = Utils.castView(view, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    ivRightCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.tvRightCancel = Utils.findRequiredViewAsType(source, R.id.tvRightCancel, "field 'tvRightCancel'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.tvRightCancel = null;
    target.llRight = null;
    target.magicIndicator = null;
    target.orderPager = null;

    // Detaching the listeners drops their reference to the activity. Both views are non-null here
    // because the constructor required them.
    ivLiftBackView.setOnClickListener(null);
    ivLiftBackView = null;
    ivRightCompleteView.setOnClickListener(null);
    ivRightCompleteView = null;
  }
}
