/*
 * Looks up each of the eight views OrderActivity declares by resource id and assigns it to the
 * matching field, and clears those fields on unbind. The one-argument constructor searches the
 * activity's whole window, so the layout must already be set when it runs. An instance can be
 * unbound only once.
 */
package com.garlevik.ui.activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The decor view is the root of the window's view tree, so every view inflated by
    // setContentView can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // This lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tabLayout, "field 'orderTabLayout'", TabLayout.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // The target is cleared right after this check, so a second unbind call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.llRight = null;
    target.orderTabLayout = null;
    target.orderPager = null;
  }
}
