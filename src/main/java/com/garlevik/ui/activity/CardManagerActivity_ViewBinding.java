/*
 * Connects CardManagerActivity to its layout by looking up each bound view by id under a root view
 * and storing it in the activity's field. It also routes taps on the back and create icons to
 * onViewClicked. unbind undoes all of this and may run only once per instance.
 */
package com.garlevik.ui.activity;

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

  private View ivLiftBackView;
  private View ivRightCompleteView;

  @UiThread
  public CardManagerActivity_ViewBinding(CardManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardManagerActivity_ViewBinding(final CardManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method from this description when
    // the id is absent; castView does the same when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivLiftBack, "field 'ivLiftBack' and method 'onViewClicked'");
    target.ivLiftBack = Utils.castView(view, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    // The view is kept so that unbind can remove its click listener later.
    ivLiftBackView = view;
    // DebouncingOnClickListener forwards a tap to onViewClicked, which tells the two icons apart
    // by view id.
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
    ivRightCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardManagerActivity target = this.target;
    // A second call throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.llRight = null;
    target.orderPager = null;
    target.magicIndicator = null;

    // Listeners are removed after the fields are cleared, so the icons no longer hold a reference
    // back to the activity.
    ivLiftBackView.setOnClickListener(null);
    ivLiftBackView = null;
    ivRightCompleteView.setOnClickListener(null);
    ivRightCompleteView = null;
  }
}
