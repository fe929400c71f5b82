/*
 * Binds a SetMealItemAdapter row holder to its checkbox and its price text, and clears both on
 * unbind. A missing or mistyped view fails at bind time, and a second unbind throws.
 */
package com.garlevik.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class SetMealItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SetMealItemAdapter.MyViewHolder target;

  @UiThread
  public SetMealItemAdapter$MyViewHolder_ViewBinding(SetMealItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", CheckBox.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMealItemAdapter.MyViewHolder target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemPrice = null;
  }
}
