/*
 * Assigns RoleFragment's five view fields by looking each one up by id under the given root view,
 * and unbind sets them all back to null. If an id is missing, the lookup fails at bind time with
 * the quoted field description in its message. unbind can succeed only once.
 */
package com.garlevik.ui.activity.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class RoleFragment_ViewBinding implements Unbinder {
  private RoleFragment target;

  @UiThread
  public RoleFragment_ViewBinding(RoleFragment target, View source) {
    this.target = target;

    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", TextView.class);
    target.allAnth = Utils.findRequiredViewAsType(source, R.id.all_anth, "field 'allAnth'", TextView.class);
    target.roleRecycler = Utils.findRequiredViewAsType(source, R.id.role_recycler, "field 'roleRecycler'", RecyclerView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.titleInfo, "field 'titleInfo'", TextView.class);
    target.defulLayout = Utils.findRequiredViewAsType(source, R.id.defulLayout, "field 'defulLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleFragment target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authName = null;
    target.allAnth = null;
    target.roleRecycler = null;
    target.titleInfo = null;
    target.defulLayout = null;
  }
}
