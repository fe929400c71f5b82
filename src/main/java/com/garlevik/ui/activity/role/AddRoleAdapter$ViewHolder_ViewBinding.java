/*
 * Binds the five views of one AddRoleAdapter row into the holder's fields by resource id and
 * clears them again later. The constructor looks up each id under the source view with
 * ButterKnife's Utils.findRequiredViewAsType, which throws if a view is missing or has another
 * type. unbind drops the holder reference before clearing the fields, so a second call finds null
 * and throws.
 */
package com.garlevik.ui.activity.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class AddRoleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddRoleAdapter.ViewHolder target;

  @UiThread
  public AddRoleAdapter$ViewHolder_ViewBinding(AddRoleAdapter.ViewHolder target, View source) {
    // Kept so that unbind can reach the same holder it filled.
    this.target = target;

    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.pessmionName = Utils.findRequiredViewAsType(source, R.id.pessmionName, "field 'pessmionName'", TextView.class);
    target.chooseButton = Utils.findRequiredViewAsType(source, R.id.chooseButton, "field 'chooseButton'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.ordreShopLay = Utils.findRequiredViewAsType(source, R.id.ordreShopLay, "field 'ordreShopLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoleAdapter.ViewHolder target = this.target;
    // This guards against unbinding twice, because after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.pessmionName = null;
    target.chooseButton = null;
    target.listView = null;
    target.ordreShopLay = null;
  }
}
