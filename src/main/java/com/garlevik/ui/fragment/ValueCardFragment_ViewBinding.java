/*
 * Connects ValueCardFragment's eight view fields to the inflated layout and clears them again. The
 * constructor looks up each id with ButterKnife's findRequiredViewAsType, which throws when a view
 * is missing or has the wrong type. unbind nulls the target first and then each field, so a second
 * call fails.
 */
package com.garlevik.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class ValueCardFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so it knows which fragment's fields to clear.
   */
  private ValueCardFragment target;

  @UiThread
  public ValueCardFragment_ViewBinding(ValueCardFragment target, View source) {
    this.target = target;

    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.selectStore = Utils.findRequiredViewAsType(source, R.id.select_store, "field 'selectStore'", TextView.class);
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", EditText.class);
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.input_price, "field 'inputPrice'", EditText.class);
    target.trueTime = Utils.findRequiredViewAsType(source, R.id.true_time, "field 'trueTime'", EditText.class);
    target.inputDiscount = Utils.findRequiredViewAsType(source, R.id.input_discount, "field 'inputDiscount'", EditText.class);
    target.saveCard = Utils.findRequiredViewAsType(source, R.id.save_card, "field 'saveCard'", Button.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValueCardFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout.
    target.inputName = null;
    target.selectStore = null;
    target.inputMoney = null;
    target.inputPrice = null;
    target.trueTime = null;
    target.inputDiscount = null;
    target.saveCard = null;
    target.description = null;
  }
}
