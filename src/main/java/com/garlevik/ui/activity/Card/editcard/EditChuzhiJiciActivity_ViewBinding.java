/*
 * Wires nineteen views of the card edit screen into the fields of EditChuzhiJiciActivity, in the
 * form Butter Knife uses for activity bindings, and clears them again on unbind. Each field is
 * found under a root view and cast to its declared type. unbind nulls every field and forgets the
 * activity, so this binding cannot be reused.
 */
package com.garlevik.ui.activity.Card.editcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class EditChuzhiJiciActivity_ViewBinding implements Unbinder {
  private EditChuzhiJiciActivity target;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content view
   * can be found. Call it only after setContentView, otherwise the lookups below throw.
   */
  @UiThread
  public EditChuzhiJiciActivity_ViewBinding(EditChuzhiJiciActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if its id is absent under source, naming the field in
   * the message. A layout that lacks any of the nineteen ids therefore fails here at bind time and
   * not later on first use.
   */
  @UiThread
  public EditChuzhiJiciActivity_ViewBinding(EditChuzhiJiciActivity target, View source) {
    this.target = target;

    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.tvRightCancel = Utils.findRequiredViewAsType(source, R.id.tvRightCancel, "field 'tvRightCancel'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.cardBack = Utils.findRequiredViewAsType(source, R.id.card_back, "field 'cardBack'", RelativeLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.selectStore = Utils.findRequiredViewAsType(source, R.id.select_store, "field 'selectStore'", TextView.class);
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", EditText.class);
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.input_price, "field 'inputPrice'", EditText.class);
    target.trueTime = Utils.findRequiredViewAsType(source, R.id.true_time, "field 'trueTime'", EditText.class);
    target.inputDiscount = Utils.findRequiredViewAsType(source, R.id.input_discount, "field 'inputDiscount'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.cardAmount = Utils.findRequiredViewAsType(source, R.id.card_amount, "field 'cardAmount'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.descountLayout = Utils.findRequiredViewAsType(source, R.id.descount_layout, "field 'descountLayout'", LinearLayout.class);
    target.saveCard = Utils.findRequiredViewAsType(source, R.id.save_card, "field 'saveCard'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditChuzhiJiciActivity target = this.target;
    // Guards against a second unbind. The first call cleared target, so repeating it throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same set as they were bound. After this, the activity's view fields
    // must not be read until it is bound again.
    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.tvRightCancel = null;
    target.llRight = null;
    target.cardBack = null;
    target.inputName = null;
    target.selectStore = null;
    target.inputMoney = null;
    target.inputPrice = null;
    target.trueTime = null;
    target.inputDiscount = null;
    target.description = null;
    target.cardAmount = null;
    target.company = null;
    target.descountLayout = null;
    target.saveCard = null;
  }
}
