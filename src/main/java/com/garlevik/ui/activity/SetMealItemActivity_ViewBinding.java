/*
 * Looks up eleven views in a SetMealItemActivity's view tree and stores each one in the matching
 * field of the activity, then clears those fields again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if the id is missing or the view has another type, so
 * a layout lacking any of these ids fails at bind time rather than later. The stored target is
 * what lets unbind reach the activity, and clearing it makes a second unbind throw.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class SetMealItemActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private SetMealItemActivity target;

  @UiThread
  public SetMealItemActivity_ViewBinding(SetMealItemActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMealItemActivity_ViewBinding(SetMealItemActivity target, View source) {
    this.target = target;

    // The quoted field name ends up in the exception message when the view is missing or of the
    // wrong type.
    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.tvRightCancel = Utils.findRequiredViewAsType(source, R.id.tvRightCancel, "field 'tvRightCancel'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", EditText.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", EditText.class);
    target.send_item = Utils.findRequiredViewAsType(source, R.id.send_item, "field 'send_item'", TextView.class);
    target.itemRecycler = Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'itemRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMealItemActivity target = this.target;
    // A second call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding no longer refers to the
    // activity afterwards.
    this.target = null;

    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.tvRightCancel = null;
    target.llRight = null;
    target.itemName = null;
    target.itemPrice = null;
    target.send_item = null;
    target.itemRecycler = null;
  }
}
