/*
 * Fills the fifteen @BindView fields of a StoreEntryActivity from a view tree and clears them on
 * unbind. ButterKnife.bind(this) in the activity reaches the two-argument constructor via the
 * one-argument one, passing the decor view as the root. Each field is looked up with
 * Utils.findRequiredViewAsType, which throws when the id is absent or the view is not of the
 * declared widget class. That includes the three image views and the Button named next, whose
 * click listener the activity attaches only after this constructor returns. unbind must be called
 * at most once. It first drops the stored activity, then nulls every field, so views are no longer
 * reachable through the activity.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class StoreEntryActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields; set to null by unbind to mark the
   * bindings as released.
   */
  private StoreEntryActivity target;

  @UiThread
  public StoreEntryActivity_ViewBinding(StoreEntryActivity target) {
    // Binds against the whole window, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEntryActivity_ViewBinding(StoreEntryActivity target, View source) {
    this.target = target;

    // Every lookup is required: one missing id in activity_store_entry aborts the whole bind with
    // an exception.
    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.trueName = Utils.findRequiredViewAsType(source, R.id.true_name, "field 'trueName'", EditText.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", EditText.class);
    target.idFront = Utils.findRequiredViewAsType(source, R.id.id_front, "field 'idFront'", ImageView.class);
    target.idBack = Utils.findRequiredViewAsType(source, R.id.id_back, "field 'idBack'", ImageView.class);
    target.idHand = Utils.findRequiredViewAsType(source, R.id.id_hand, "field 'idHand'", ImageView.class);
    target.uName = Utils.findRequiredViewAsType(source, R.id.u_name, "field 'uName'", EditText.class);
    target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bankNumber'", EditText.class);
    target.openBank = Utils.findRequiredViewAsType(source, R.id.open_bank, "field 'openBank'", EditText.class);
    // The Button type here must match the declared field type in the activity, otherwise the cast
    // check in the lookup throws.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEntryActivity target = this.target;
    // Rejects a repeated unbind instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a later unbind call takes the throwing branch above.
    this.target = null;

    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.llRight = null;
    target.trueName = null;
    target.userId = null;
    target.idFront = null;
    target.idBack = null;
    target.idHand = null;
    target.uName = null;
    target.bankNumber = null;
    target.openBank = null;
    target.next = null;
  }
}
