/*
 * Binds the view fields of WaitUpperListAdapter.MyViewHolder to the views of an inflated coupon
 * row and releases them on unbind. ButterKnife.bind, called in the holder's constructor, finds
 * this class by name and runs this constructor, which looks up each field's view by its id.
 */
package com.garlevik.adapter.counpon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class WaitUpperListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It turns null after unbind, which the null check there uses to reject a
   * second call.
   */
  private WaitUpperListAdapter.MyViewHolder target;

  @UiThread
  public WaitUpperListAdapter$MyViewHolder_ViewBinding(WaitUpperListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A lookup whose id is missing from source, or whose view is not of the given class, throws an
    // exception naming the quoted field. A layout lacking any of these ten views therefore fails
    // when the holder is built.
    target.zhe = Utils.findRequiredViewAsType(source, R.id.zhe, "field 'zhe'", TextView.class);
    target.zhekou = Utils.findRequiredViewAsType(source, R.id.zhekou, "field 'zhekou'", TextView.class);
    target.remainder = Utils.findRequiredViewAsType(source, R.id.remainder, "field 'remainder'", TextView.class);
    target.quanStyle = Utils.findRequiredViewAsType(source, R.id.quan_style, "field 'quanStyle'", TextView.class);
    target.quanName = Utils.findRequiredViewAsType(source, R.id.quan_name, "field 'quanName'", TextView.class);
    target.quanMsg = Utils.findRequiredViewAsType(source, R.id.quan_msg, "field 'quanMsg'", TextView.class);
    target.quanTime = Utils.findRequiredViewAsType(source, R.id.quan_time, "field 'quanTime'", TextView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", Button.class);
    target.upShelf = Utils.findRequiredViewAsType(source, R.id.up_shelf, "field 'upShelf'", Button.class);
    target.downShelf = Utils.findRequiredViewAsType(source, R.id.down_shelf, "field 'downShelf'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitUpperListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any repeat unbind throw instead of running twice.
    this.target = null;

    // With these cleared, the holder keeps no reference to the row's views.
    target.zhe = null;
    target.zhekou = null;
    target.remainder = null;
    target.quanStyle = null;
    target.quanName = null;
    target.quanMsg = null;
    target.quanTime = null;
    target.editBtn = null;
    target.upShelf = null;
    target.downShelf = null;
  }
}
