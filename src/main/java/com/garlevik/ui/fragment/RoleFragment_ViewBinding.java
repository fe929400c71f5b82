/*
 * Fills the view fields of a RoleFragment from a root view by resource id, and clears them again
 * on unbind. Each lookup is required and type-checked by ButterKnife's Utils.
 */
package com.garlevik.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;
import com.garlevik.view.SwipeRecyclerView;

public class RoleFragment_ViewBinding implements Unbinder {
  private RoleFragment target;

  /**
   * Assigns authName, allAnth and roleRecycler from source.
   */
  @UiThread
  public RoleFragment_ViewBinding(RoleFragment target, View source) {
    this.target = target;

    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", TextView.class);
    target.allAnth = Utils.findRequiredViewAsType(source, R.id.all_anth, "field 'allAnth'", TextView.class);
    target.roleRecycler = Utils.findRequiredViewAsType(source, R.id.role_recycler, "field 'roleRecycler'", SwipeRecyclerView.class);
  }

  /**
   * Nulls the three fields. A second call throws IllegalStateException because target has already
   * been set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authName = null;
    target.allAnth = null;
    target.roleRecycler = null;
  }
}
