/*
 * Binds the three views of one AuthGroupListAdapter row (the role name, the icon and the whole-row
 * layout) to the holder's fields by resource id. It throws if any view is missing or has another
 * type. unbind clears target before the fields, so a second call throws IllegalStateException.
 */
package com.garlevik.ui.activity.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class AuthGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthGroupListAdapter.ViewHolder target;

  @UiThread
  public AuthGroupListAdapter$ViewHolder_ViewBinding(AuthGroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field is named roleName, but the layout id is role_name.
    target.roleName = Utils.findRequiredViewAsType(source, R.id.role_name, "field 'roleName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.alllayout = Utils.findRequiredViewAsType(source, R.id.alllayout, "field 'alllayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthGroupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roleName = null;
    target.ivIcon = null;
    target.alllayout = null;
  }
}
