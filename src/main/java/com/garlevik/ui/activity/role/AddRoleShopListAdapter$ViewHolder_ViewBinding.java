/*
 * Binds the five views of one AddRoleShopListAdapter row into the holder's fields by resource id
 * and clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws when the id is absent under source or the view has another type. unbind nulls this.target
 * before clearing the fields, so calling it twice throws IllegalStateException.
 */
package com.garlevik.ui.activity.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class AddRoleShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddRoleShopListAdapter.ViewHolder target;

  @UiThread
  public AddRoleShopListAdapter$ViewHolder_ViewBinding(AddRoleShopListAdapter.ViewHolder target,
      View source) {
    // Stored so that unbind can clear the same holder.
    this.target = target;

    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shopImage, "field 'shopImage'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.shopChoose = Utils.findRequiredViewAsType(source, R.id.shopChoose, "field 'shopChoose'", ImageView.class);
    target.alllayout = Utils.findRequiredViewAsType(source, R.id.alllayout, "field 'alllayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoleShopListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImage = null;
    target.shopName = null;
    target.line = null;
    target.shopChoose = null;
    target.alllayout = null;
  }
}
