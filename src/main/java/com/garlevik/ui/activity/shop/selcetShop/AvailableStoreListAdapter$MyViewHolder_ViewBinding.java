/*
 * Binds the checkbox of a store row holder by id and releases it again on unbind.
 */
package com.garlevik.ui.activity.shop.selcetShop;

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

    // Throws if the row layout has no select_store view or that view is not a CheckBox.
    target.selectStore = Utils.findRequiredViewAsType(source, R.id.select_store, "field 'selectStore'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableStoreListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.selectStore = null;
  }
}
