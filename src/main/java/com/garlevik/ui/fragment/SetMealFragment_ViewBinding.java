/*
 * Links a SetMealFragment to its layout. The constructor looks up nine views by resource id and
 * stores each in the fragment field of the same name, checking that the view exists and has the
 * expected type. Unbind sets all of these fields back to null and drops the fragment reference, so
 * the binding works only once.
 */
package com.garlevik.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class SetMealFragment_ViewBinding implements Unbinder {
  private SetMealFragment target;

  /**
   * Assigns inputName, selectStore, selectItem, inputPrice, trueTime, saveCard, description,
   * itemRecycler and show_price from source. A missing view or wrong type fails inside
   * Utils.findRequiredViewAsType.
   */
  @UiThread
  public SetMealFragment_ViewBinding(SetMealFragment target, View source) {
    this.target = target;

    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.selectStore = Utils.findRequiredViewAsType(source, R.id.select_store, "field 'selectStore'", TextView.class);
    target.selectItem = Utils.findRequiredViewAsType(source, R.id.select_item, "field 'selectItem'", TextView.class);
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.input_price, "field 'inputPrice'", EditText.class);
    target.trueTime = Utils.findRequiredViewAsType(source, R.id.true_time, "field 'trueTime'", EditText.class);
    target.saveCard = Utils.findRequiredViewAsType(source, R.id.save_card, "field 'saveCard'", Button.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.itemRecycler = Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'itemRecycler'", RecyclerView.class);
    target.show_price = Utils.findRequiredViewAsType(source, R.id.show_price, "field 'show_price'", TextView.class);
  }

  /**
   * Sets target to null before clearing the nine fields, so a repeated call finds no target and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetMealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.selectStore = null;
    target.selectItem = null;
    target.inputPrice = null;
    target.trueTime = null;
    target.saveCard = null;
    target.description = null;
    target.itemRecycler = null;
    target.show_price = null;
  }
}
