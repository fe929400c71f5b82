/*
 * Looks up the fragment's four bound views by id in the given root view and stores them in its
 * fields; unbind sets those fields back to null. CounponFragment runs this through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.garlevik.ui.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garlevik.R;

public class CounponFragment_ViewBinding implements Unbinder {
  private CounponFragment target;

  @UiThread
  public CounponFragment_ViewBinding(CounponFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, so the fragment's layout must contain
    // all four views.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.titleInfo, "field 'titleInfo'", TextView.class);
    target.defulLayout = Utils.findRequiredViewAsType(source, R.id.defulLayout, "field 'defulLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounponFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.refreshLayout = null;
    target.titleInfo = null;
    target.defulLayout = null;
  }
}
