/*
 * Looks up refresh_layout and recycler_counpon in the given root, stores them in
 * UpperShelfCounpon, and undoes that in unbind. The ids are the same as in the OffShelfCounpon and
 * WaitUpperShelfCounpon bindings, so each of those layouts must carry both.
 */
package com.garlevik.ui.fragment.counpon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class UpperShelfCounpon_ViewBinding implements Unbinder {
  private UpperShelfCounpon target;

  @UiThread
  public UpperShelfCounpon_ViewBinding(UpperShelfCounpon target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerCounpon = Utils.findRequiredViewAsType(source, R.id.recycler_counpon, "field 'recyclerCounpon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpperShelfCounpon target = this.target;
    // Clearing this.target first is what makes a repeated unbind fail here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerCounpon = null;
  }
}
