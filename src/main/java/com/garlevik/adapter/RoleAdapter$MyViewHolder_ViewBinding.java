/*
 * Finds the delete button, content container, name label and image of a role row by id and assigns
 * them into RoleAdapter.MyViewHolder, then sets them back to null on unbind. The row layout must
 * contain all four ids, each with a matching view type, or construction throws.
 */
package com.garlevik.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class RoleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RoleAdapter.MyViewHolder target;

  @UiThread
  public RoleAdapter$MyViewHolder_ViewBinding(RoleAdapter.MyViewHolder target, View source) {
    this.target = target;

    // btn_Delete is typed TextView, so tv_delete must be a TextView or one of its subclasses.
    target.btn_Delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'btn_Delete'", TextView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", ViewGroup.class);
    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", TextView.class);
    target.allAnth = Utils.findRequiredViewAsType(source, R.id.all_anth, "field 'allAnth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_Delete = null;
    target.layout_content = null;
    target.authName = null;
    target.allAnth = null;
  }
}
