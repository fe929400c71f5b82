/*
 * Binds the activity's ten annotated views by id and clears them on unbind. The one-argument
 * constructor searches the window's decor view, so setContentView must run first, which is why
 * CreateVipCardActivity.onCreate calls ButterKnife.bind right after it. Views the activity
 * declares without a binding annotation are not assigned here.
 */
package com.garlevik.ui.activity.Card.addCard;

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
  private CreateVipCardActivity target;

  @UiThread
  public CreateVipCardActivity_ViewBinding(CreateVipCardActivity target) {
    // Uses the decor view, the root of the whole window, as the place to search, so any id in the
    // content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has another class; the string names the
   * field in that message.
   */
  @UiThread
  public CreateVipCardActivity_ViewBinding(CreateVipCardActivity target, View source) {
    this.target = target;

    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", ViewPager.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  /**
   * Clears target before the fields, so calling unbind twice throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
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
