/*
 * Binds one row's item_name CheckBox and item_price TextView to a
 * SetMealItemChoseAdapter.MyViewHolder and clears them on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.garlevik.ui.activity.Card;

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

    // Here item_name is looked up as a CheckBox, while in the activity's layout the same ID is an
    // EditText; each lookup searches only its own source view.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", CheckBox.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMealItemChoseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemPrice = null;
  }
}
