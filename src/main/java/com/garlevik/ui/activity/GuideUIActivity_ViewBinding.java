/*
 * Assigns GuideUIActivity's view fields by looking up each id under a root view, and unbind()
 * nulls them again once. vDot1 and vDot2 are fetched as plain Views with no class check. The
 * pager, dotLayout and btnIn are checked against their declared classes.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class GuideUIActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is what makes a second unbind() throw
   * IllegalStateException.
   */
  private GuideUIActivity target;

  @UiThread
  public GuideUIActivity_ViewBinding(GuideUIActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideUIActivity_ViewBinding(GuideUIActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mViewPager'", ViewPager.class);
    // findRequiredView only checks that the id is present; any View subclass is accepted here.
    target.vDot1 = Utils.findRequiredView(source, R.id.v_dot1, "field 'vDot1'");
    target.vDot2 = Utils.findRequiredView(source, R.id.v_dot2, "field 'vDot2'");
    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dotLayout, "field 'dotLayout'", LinearLayout.class);
    target.btnIn = Utils.findRequiredViewAsType(source, R.id.btn_in, "field 'btnIn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideUIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.vDot1 = null;
    target.vDot2 = null;
    target.dotLayout = null;
    target.btnIn = null;
  }
}
