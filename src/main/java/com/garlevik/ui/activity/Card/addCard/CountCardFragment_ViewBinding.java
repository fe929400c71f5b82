/*
 * Looks up the fragment's seven bound views by id in its inflated layout and stores them in its
 * fields, then clears those fields on unbind. ButterKnife.bind in onCreateView creates it, and the
 * fragment's onDestroyView calls unbind.
 */
package com.garlevik.ui.activity.Card.addCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class CountCardFragment_ViewBinding implements Unbinder {
  private CountCardFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view is not of the given class;
   * the string names the field in that error.
   */
  @UiThread
  public CountCardFragment_ViewBinding(CountCardFragment target, View source) {
    this.target = target;

    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.selectStore = Utils.findRequiredViewAsType(source, R.id.select_store, "field 'selectStore'", TextView.class);
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", EditText.class);
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.input_price, "field 'inputPrice'", EditText.class);
    target.trueTime = Utils.findRequiredViewAsType(source, R.id.true_time, "field 'trueTime'", EditText.class);
    target.saveCard = Utils.findRequiredViewAsType(source, R.id.save_card, "field 'saveCard'", Button.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
  }

  /**
   * Clears target first, so a second call throws instead of clearing again; the fields set to null
   * are what the fragment's inputName check detects.
   */
  @Override
  @CallSuper
  public void unbind() {
    CountCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.selectStore = null;
    target.inputMoney = null;
    target.inputPrice = null;
    target.trueTime = null;
    target.saveCard = null;
    target.description = null;
  }
}
