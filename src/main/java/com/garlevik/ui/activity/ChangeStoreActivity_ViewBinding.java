/*
 * Connects a ChangeStoreActivity to its window's views by filling each annotated field through a
 * required, typed lookup under a source view. unbind clears those fields again. No click listeners
 * are attached here, so the activity is the only reference the binding keeps.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class ChangeStoreActivity_ViewBinding implements Unbinder {
  private ChangeStoreActivity target;

  @UiThread
  public ChangeStoreActivity_ViewBinding(ChangeStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeStoreActivity_ViewBinding(ChangeStoreActivity target, View source) {
    // Each lookup throws IllegalStateException if its id is missing from the source view or the
    // view found has a different class. The quoted field name is included in the message.
    this.target = target;

    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.tvRightCancel = Utils.findRequiredViewAsType(source, R.id.tvRightCancel, "field 'tvRightCancel'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.auditingRecycler = Utils.findRequiredViewAsType(source, R.id.auditing_recycler, "field 'auditingRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.tvRightCancel = null;
    target.llRight = null;
    target.auditingRecycler = null;
    target.refreshLayout = null;
  }
}
