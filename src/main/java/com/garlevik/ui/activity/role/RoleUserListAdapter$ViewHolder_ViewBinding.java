/*
 * Fills the seven view fields of a RoleUserListAdapter row holder from its item view, and clears
 * them on unbind. It runs from the holder's constructor through ButterKnife.bind. Every inflated
 * user_item row must therefore carry all seven ids, including the hidden-area and swipe container
 * views, or binding fails with the field named in the message. After the first unbind the target
 * is null, and any further call throws.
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

public class RoleUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoleUserListAdapter.ViewHolder target;

  @UiThread
  public RoleUserListAdapter$ViewHolder_ViewBinding(RoleUserListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.storeRole = Utils.findRequiredViewAsType(source, R.id.store_role, "field 'storeRole'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    // This row uses the id textLayout, while the role row uses text_layout, so the two row layouts
    // can't stand in for each other.
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.textLayout, "field 'textLayout'", RelativeLayout.class);
    target.tvItemDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_delete, "field 'tvItemDelete'", TextView.class);
    target.llHidden = Utils.findRequiredViewAsType(source, R.id.ll_hidden, "field 'llHidden'", LinearLayout.class);
    target.swipLayout = Utils.findRequiredViewAsType(source, R.id.swipLayout, "field 'swipLayout'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleUserListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhone = null;
    target.storeRole = null;
    target.storeName = null;
    target.textLayout = null;
    target.tvItemDelete = null;
    target.llHidden = null;
    target.swipLayout = null;
  }
}
