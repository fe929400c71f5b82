/*
 * Connects RunClassActivity's view fields to the views in its layout, and later clears them. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. Each lookup must find a view of the stated type, or Utils throws. unbind may run
 * only once: it drops the target first, so a second call throws IllegalStateException, and then it
 * nulls every bound field.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class RunClassActivity_ViewBinding implements Unbinder {
  private RunClassActivity target;

  @UiThread
  public RunClassActivity_ViewBinding(RunClassActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run when this
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunClassActivity_ViewBinding(RunClassActivity target, View source) {
    this.target = target;

    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.menuOneRecycler = Utils.findRequiredViewAsType(source, R.id.menu_one_recycler, "field 'menuOneRecycler'", RecyclerView.class);
    target.menuTwoRecycler = Utils.findRequiredViewAsType(source, R.id.menu_two_recycler, "field 'menuTwoRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeat call fail at the check above.
    this.target = null;

    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.llRight = null;
    target.menuOneRecycler = null;
    target.menuTwoRecycler = null;
  }
}
