/*
 * Finds the eight views of the store picker screen by id, assigns them to the activity's fields,
 * and clears those fields again on unbind.
 */
package com.garlevik.ui.activity.shop.selcetShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class AvailableStoreActivity_ViewBinding implements Unbinder {
  private AvailableStoreActivity target;

  @UiThread
  public AvailableStoreActivity_ViewBinding(AvailableStoreActivity target) {
    // The one-argument form searches from the window's decor view, so it has to run after
    // setContentView has set the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailableStoreActivity_ViewBinding(AvailableStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or names a view of another
    // type, and the message carries the field name.
    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.allStore = Utils.findRequiredViewAsType(source, R.id.all_store, "field 'allStore'", CheckBox.class);
    target.storeRecycler = Utils.findRequiredViewAsType(source, R.id.store_recycler, "field 'storeRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableStoreActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to its views after unbind.
    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.llRight = null;
    target.allStore = null;
    target.storeRecycler = null;
  }
}
