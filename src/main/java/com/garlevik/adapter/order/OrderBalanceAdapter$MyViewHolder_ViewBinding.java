/*
 * Connects the two text views of an order-balance row holder to its layout and clears them again.
 * The constructor looks each view up by id under the given root and stores it in the holder. A
 * missing or wrongly typed view makes the lookup fail with the field's name.
 */
package com.garlevik.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class OrderBalanceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderBalanceAdapter.MyViewHolder target;

  @UiThread
  public OrderBalanceAdapter$MyViewHolder_ViewBinding(OrderBalanceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemMeber = Utils.findRequiredViewAsType(source, R.id.item_meber, "field 'itemMeber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBalanceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind call fails at the
    // null check instead of clearing again.
    this.target = null;

    target.itemName = null;
    target.itemMeber = null;
  }
}
