/*
 * Fills AuditingFragment's recycler and refresh-layout fields from the root view passed in, which
 * must contain both ids, and nulls them again in unbind. After that the fragment's view fields
 * stay null until a new binding is made.
 */
package com.garlevik.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class AuditingFragment_ViewBinding implements Unbinder {
  private AuditingFragment target;

  @UiThread
  public AuditingFragment_ViewBinding(AuditingFragment target, View source) {
    this.target = target;

    target.auditingRecycler = Utils.findRequiredViewAsType(source, R.id.auditing_recycler, "field 'auditingRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditingFragment target = this.target;
    // Only the first unbind passes this check; target is nulled right after, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auditingRecycler = null;
    target.refreshLayout = null;
  }
}
