/*
 * Binds SetMealFragment's annotated view fields to views in an inflated layout and later clears
 * them. The constructor looks up each id in source and casts it to the field's type, and unbind
 * nulls the same fields.
 */
package com.garlevik.ui.activity.Card.addCard;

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

  @Override
  @CallSuper
  public void unbind() {
    SetMealFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment holds no views after
    // onDestroyView.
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
