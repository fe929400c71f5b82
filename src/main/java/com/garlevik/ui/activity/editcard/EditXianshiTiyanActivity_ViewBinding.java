/*
 * Connects each view field of EditXianshiTiyanActivity to its view in the layout and later
 * releases them. The constructor looks up every field by its id inside a root view and casts the
 * view to the field's type; unbind sets the same fields back to null. Binding must happen before
 * the fields are used, and unbind can run only once.
 */
package com.garlevik.ui.activity.editcard;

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

public class EditXianshiTiyanActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set. unbind clears it so that a second call can be detected.
   */
  private EditXianshiTiyanActivity target;

  @UiThread
  public EditXianshiTiyanActivity_ViewBinding(EditXianshiTiyanActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditXianshiTiyanActivity_ViewBinding(EditXianshiTiyanActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the field
    // name in the message, rather than leaving a null field to fail later.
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
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.input_price, "field 'inputPrice'", EditText.class);
    target.trueTime = Utils.findRequiredViewAsType(source, R.id.true_time, "field 'trueTime'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.saveCard = Utils.findRequiredViewAsType(source, R.id.save_card, "field 'saveCard'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditXianshiTiyanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // All fourteen fields assigned in the constructor are nulled here, so views are not kept alive
    // through the activity.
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
    target.inputPrice = null;
    target.trueTime = null;
    target.description = null;
    target.saveCard = null;
  }
}
