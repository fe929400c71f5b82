/*
 * Fills CardAllFramger's four view fields from the given root view and clears them again on
 * unbind. Each lookup is required, so a layout missing one of these ids, or holding a view of
 * another type, fails when the binding is built.
 */
package com.garlevik.ui.activity.Card;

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

public class CardAllFramger_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a second unbind sees null and throws IllegalStateException.
   */
  private CardAllFramger target;

  @UiThread
  public CardAllFramger_ViewBinding(CardAllFramger target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.titleInfo, "field 'titleInfo'", TextView.class);
    target.defulLayout = Utils.findRequiredViewAsType(source, R.id.defulLayout, "field 'defulLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAllFramger target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.refreshLayout = null;
    target.titleInfo = null;
    target.defulLayout = null;
  }
}
