/*
 * Binds CardManagerActivity's title-bar, indicator and pager views from a root view, and wires
 * ivLiftBack and ivRightComplete to onViewClicked through debouncing listeners. The two clickable
 * views are also kept in fields of their own, so that unbind can remove their listeners after
 * clearing the activity's fields. Every lookup is required, so a layout lacking one of these ids,
 * or holding a view of another type, fails while the binding is built.
 */
package com.garlevik.ui.activity.Card;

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

public class CardManagerActivity_ViewBinding implements Unbinder {
  private CardManagerActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view to detach its listener
   * after that field is nulled.
   */
  private View ivLiftBackView;

  private View ivRightCompleteView;

  @UiThread
  public CardManagerActivity_ViewBinding(CardManagerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardManagerActivity_ViewBinding(final CardManagerActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first so the listener can be attached to it, then cast for the
    // field. The message names both the field and the method so that a failure points to the right
    // binding.
    view = Utils.findRequiredView(source, R.id.ivLiftBack, "field 'ivLiftBack' and method 'onViewClicked'");
    target.ivLiftBack = Utils.castView(view, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    ivLiftBackView = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked, which then picks the
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    // Same pattern as the back button; the activity adds its own isFastClick check on top of the
    // debouncing.
    view = Utils.findRequiredView(source, R.id.ivRightComplete, "field 'ivRightComplete' and method 'onViewClicked'");
    target.ivRightComplete = Utils.castView(view, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    ivRightCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    CardManagerActivity target = this.target;
    // A repeated unbind throws, because the first call cleared target.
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

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    ivLiftBackView.setOnClickListener(null);
    ivLiftBackView = null;
    ivRightCompleteView.setOnClickListener(null);
    ivRightCompleteView = null;
  }
}
