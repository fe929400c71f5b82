/*
 * Connects an AuthorityManagerActivity to the views of its layout. The constructor looks up five
 * views by resource id and assigns them to the activity's fields. It also attaches debounced click
 * listeners to the right-side icon and to the back icon, and both forward the clicked view to
 * onViewClicked. unbind reverses this by clearing the fields and detaching both listeners, and it
 * can succeed only once per binding.
 */
package com.garlevik.ui.activity.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevik.R;
import com.garlevik.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuthorityManagerActivity_ViewBinding implements Unbinder {
  private AuthorityManagerActivity target;

  /**
   * Holds the clicked views so unbind can later remove their listeners; the right icon is kept
   * here and the back icon in the next field.
   */
  private View view2131296538;

  private View view2131296537;

  @UiThread
  public AuthorityManagerActivity_ViewBinding(AuthorityManagerActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorityManagerActivity_ViewBinding(final AuthorityManagerActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    // One lookup serves both as the field value and as the click target; the quoted text is what
    // the failure message names if the id is missing.
    view = Utils.findRequiredView(source, R.id.ivRightComplete, "field 'ivRightComplete' and method 'onViewClicked'");
    target.ivRightComplete = Utils.castView(view, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", NoScrollViewPager.class);
    // The back icon has no field on the activity, so it is looked up only to hang the click
    // listener on it.
    view = Utils.findRequiredView(source, R.id.ivLiftBack, "method 'onViewClicked'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorityManagerActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.orderPager = null;

    // Detaching the listeners drops the views' reference to the activity held through the
    // anonymous listeners.
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
  }
}
