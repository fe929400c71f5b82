/*
 * Fills the five view fields of a RoleListAdapter row holder from the row's view, and clears them
 * again on unbind. It runs whenever a holder is created, because the holder's constructor calls
 * ButterKnife.bind on its item view. Every inflated role_item row must therefore contain all five
 * ids, or binding fails with the quoted field name in the message. unbind may succeed only once,
 * and a second call throws.
 */
package com.garlevik.ui.activity.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;
import com.garlevik.widget.SwipeItemLayout;

public class RoleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoleListAdapter.ViewHolder target;

  @UiThread
  public RoleListAdapter$ViewHolder_ViewBinding(RoleListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the failure message when the id is absent from the row.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", RelativeLayout.class);
    target.tvItemDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_delete, "field 'tvItemDelete'", TextView.class);
    target.llHidden = Utils.findRequiredViewAsType(source, R.id.ll_hidden, "field 'llHidden'", LinearLayout.class);
    target.swipLayout = Utils.findRequiredViewAsType(source, R.id.swipLayout, "field 'swipLayout'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.textLayout = null;
    target.tvItemDelete = null;
    target.llHidden = null;
    target.swipLayout = null;
  }
}
