/*
 * Finds the ten views StoreManagerActivity declares by id and assigns them to its fields. It also
 * wires the back and right icons to the activity's onViewClicked. It keeps those two views so that
 * unbind can clear the fields and then detach both listeners. An instance can be unbound only
 * once.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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

public class StoreManagerActivity_ViewBinding implements Unbinder {
  private StoreManagerActivity target;

  /**
   * This view and the next are kept so unbind can remove the click listeners attached to them.
   */
  private View view2131624456;

  private View view2131624460;

  @UiThread
  public StoreManagerActivity_ViewBinding(StoreManagerActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManagerActivity_ViewBinding(final StoreManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvRightCancel = Utils.findRequiredViewAsType(source, R.id.tvRightCancel, "field 'tvRightCancel'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The view is looked up and cast in separate steps because the uncast view is also kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ivLiftBack, "field 'ivLiftBack' and method 'onViewClicked'");
    target.ivLiftBack = Utils.castView(view, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    view2131624456 = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before it re-enables
    // itself, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, which acts on the clicked view's id.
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
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagerActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call throws instead of
    // clearing again.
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
    target.viewPager = null;

    // Detaching the listeners drops the anonymous classes that hold the final target, so the views
    // no longer keep a reference to the activity.
    view2131624456.setOnClickListener(null);
    view2131624456 = null;
    view2131624460.setOnClickListener(null);
    view2131624460 = null;
  }
}
