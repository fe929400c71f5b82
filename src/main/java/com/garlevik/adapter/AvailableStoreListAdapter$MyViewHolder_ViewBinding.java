/*
 * Binds the single check box of an AvailableStoreListAdapter row to the holder's selectStore field
 * and clears it on unbind. A missing select_store id or a view that is not a CheckBox makes the
 * constructor throw. A second unbind throws because target is already null.
 */
package com.garlevik.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class AvailableStoreListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AvailableStoreListAdapter.MyViewHolder target;

  @UiThread
  public AvailableStoreListAdapter$MyViewHolder_ViewBinding(AvailableStoreListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.selectStore = Utils.findRequiredViewAsType(source, R.id.select_store, "field 'selectStore'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableStoreListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectStore = null;
  }
}
