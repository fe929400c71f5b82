/*
 * Binds the five views of one shop-list row to the ViewHolder's fields, and clears them again in
 * unbind. The constructor has to run before the holder is drawn, and unbind may be called only
 * once per binding.
 */
package com.garlevik.ui.activity.shopMoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class ShopMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. After that it is null, which is how a second unbind is detected and
   * rejected.
   */
  private ShopMoneyAdapter.ViewHolder target;

  @UiThread
  public ShopMoneyAdapter$ViewHolder_ViewBinding(ShopMoneyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // there has a different type, so a layout change shows up as soon as a row is created.
    target.shopIamge = Utils.findRequiredViewAsType(source, R.id.shopIamge, "field 'shopIamge'", ImageView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shopAddress, "field 'shopAddress'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.shopType = Utils.findRequiredViewAsType(source, R.id.shopType, "field 'shopType'", TextView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.allLayout, "field 'allLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first means a repeated unbind throws instead of
    // nulling already-cleared fields again.
    ShopMoneyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopIamge = null;
    target.shopAddress = null;
    target.shopName = null;
    target.shopType = null;
    target.allLayout = null;
  }
}
