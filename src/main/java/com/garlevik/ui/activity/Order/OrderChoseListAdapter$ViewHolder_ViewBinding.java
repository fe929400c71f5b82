/*
 * Binds the list adapter's item holder to three views: a name text, a check image and a tile
 * layout. The constructor stores each typed view in the holder and unbind nulls them again. A
 * second unbind throws.
 */
package com.garlevik.ui.activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class OrderChoseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind, and null afterwards.
   */
  private OrderChoseListAdapter.ViewHolder target;

  @UiThread
  public OrderChoseListAdapter$ViewHolder_ViewBinding(OrderChoseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing under source or the view has the
    // wrong class.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.choseImage = Utils.findRequiredViewAsType(source, R.id.choseImage, "field 'choseImage'", ImageView.class);
    target.alllayout = Utils.findRequiredViewAsType(source, R.id.alllayout, "field 'alllayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChoseListAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.choseImage = null;
    target.alllayout = null;
  }
}
