/*
 * Connects a SelectStoreListAdapter row holder to the views of its inflated layout and later
 * releases them. The constructor fills every view field of the holder by id, and unbind clears the
 * same fields; it can succeed only once per binding.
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

public class SelectStoreListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectStoreListAdapter.MyViewHolder target;

  /**
   * Each lookup is required: Utils throws if the id is missing or the view has another type,
   * naming the field in the message.
   */
  @UiThread
  public SelectStoreListAdapter$MyViewHolder_ViewBinding(SelectStoreListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.storePic = Utils.findRequiredViewAsType(source, R.id.store_pic, "field 'storePic'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.storeTrade = Utils.findRequiredViewAsType(source, R.id.store_trade, "field 'storeTrade'", TextView.class);
    target.memberNumber = Utils.findRequiredViewAsType(source, R.id.member_number, "field 'memberNumber'", TextView.class);
    target.storeManager = Utils.findRequiredViewAsType(source, R.id.store_manager, "field 'storeManager'", TextView.class);
    target.storeTel = Utils.findRequiredViewAsType(source, R.id.store_tel, "field 'storeTel'", TextView.class);
    target.selectPic = Utils.findRequiredViewAsType(source, R.id.select_pic, "field 'selectPic'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStoreListAdapter.MyViewHolder target = this.target;
    // target is nulled by the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from referring to the row's views.
    target.storePic = null;
    target.storeName = null;
    target.score = null;
    target.storeTrade = null;
    target.memberNumber = null;
    target.storeManager = null;
    target.storeTel = null;
    target.selectPic = null;
  }
}
