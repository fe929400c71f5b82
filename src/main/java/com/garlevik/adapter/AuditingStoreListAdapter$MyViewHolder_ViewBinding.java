/*
 * Binds the seven views of one store row in AuditingStoreListAdapter to the holder's fields
 * through ButterKnife's Utils lookup, and clears them again on unbind. The constructor must run
 * with the row's root view before the adapter reads any holder field. unbind works once; a second
 * call finds the target already null and throws.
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

public class AuditingStoreListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AuditingStoreListAdapter.MyViewHolder target;

  @UiThread
  public AuditingStoreListAdapter$MyViewHolder_ViewBinding(AuditingStoreListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the id is
    // missing or the view is another type, the lookup throws with the quoted field name in the
    // message. So a layout lacking any of these ids fails when the holder is created.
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
    AuditingStoreListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any later unbind call hit the check
    // above.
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
