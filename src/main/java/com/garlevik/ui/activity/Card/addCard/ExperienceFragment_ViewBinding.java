/*
 * Wires ExperienceFragment's six view fields to the matching views in an inflated layout, and
 * later clears them. The constructor looks up each id in source and fails if a view is missing or
 * of the wrong type. unbind sets the fields to null and works once per binding. A second call
 * throws IllegalStateException.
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

public class ExperienceFragment_ViewBinding implements Unbinder {
  private ExperienceFragment target;

  @UiThread
  public ExperienceFragment_ViewBinding(ExperienceFragment target, View source) {
    this.target = target;

    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.selectStore = Utils.findRequiredViewAsType(source, R.id.select_store, "field 'selectStore'", TextView.class);
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.input_price, "field 'inputPrice'", EditText.class);
    target.trueTime = Utils.findRequiredViewAsType(source, R.id.true_time, "field 'trueTime'", EditText.class);
    target.saveCard = Utils.findRequiredViewAsType(source, R.id.save_card, "field 'saveCard'", Button.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a repeated unbind be caught by the null check above.
    this.target = null;

    target.inputName = null;
    target.selectStore = null;
    target.inputPrice = null;
    target.trueTime = null;
    target.saveCard = null;
    target.description = null;
  }
}
