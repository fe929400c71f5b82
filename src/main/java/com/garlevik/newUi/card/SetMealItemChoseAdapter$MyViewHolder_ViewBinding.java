/*
 * Binds a row holder's checkbox and price text from the row view, and clears them on unbind, which
 * may run only once.
 */
package com.garlevik.newUi.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class SetMealItemChoseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SetMealItemChoseAdapter.MyViewHolder target;

  @UiThread
  public SetMealItemChoseAdapter$MyViewHolder_ViewBinding(SetMealItemChoseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // In the row layout item_name is a CheckBox, unlike the EditText with the same id on the
    // activity screen.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", CheckBox.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMealItemChoseAdapter.MyViewHolder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemPrice = null;
  }
}
