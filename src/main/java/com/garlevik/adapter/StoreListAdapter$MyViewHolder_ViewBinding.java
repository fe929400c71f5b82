/*
 * Binds seven views of a store list row into StoreListAdapter.MyViewHolder by id: a CheckBox, an
 * ImageView and five TextViews. unbind sets them back to null. The constructor runs on the UI
 * thread and needs a view inflated from a layout that holds all seven ids.
 */
package com.garlevik.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class StoreListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoreListAdapter.MyViewHolder target;

  @UiThread
  public StoreListAdapter$MyViewHolder_ViewBinding(StoreListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type, so a layout mismatch shows up when the holder is created rather than at bind.
    target.selectPic = Utils.findRequiredViewAsType(source, R.id.select_pic, "field 'selectPic'", CheckBox.class);
    target.storePic = Utils.findRequiredViewAsType(source, R.id.store_pic, "field 'storePic'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.storeTrade = Utils.findRequiredViewAsType(source, R.id.store_trade, "field 'storeTrade'", TextView.class);
    target.storeManager = Utils.findRequiredViewAsType(source, R.id.store_manager, "field 'storeManager'", TextView.class);
    target.storeTel = Utils.findRequiredViewAsType(source, R.id.store_tel, "field 'storeTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListAdapter.MyViewHolder target = this.target;
    // Clearing target on the first call makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectPic = null;
    target.storePic = null;
    target.storeName = null;
    target.score = null;
    target.storeTrade = null;
    target.storeManager = null;
    target.storeTel = null;
  }
}
