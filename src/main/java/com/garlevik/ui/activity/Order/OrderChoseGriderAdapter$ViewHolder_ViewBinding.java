/*
 * Binds the grid adapter's item holder to its views and clears those bindings again. The
 * constructor looks up four ids under the item view and stores each typed view in the holder, and
 * unbind sets all four back to null. Each instance can be unbound only once, because a second call
 * throws.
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

public class OrderChoseGriderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays set until unbind, and null after that marks the bindings as
   * cleared.
   */
  private OrderChoseGriderAdapter.ViewHolder target;

  @UiThread
  public OrderChoseGriderAdapter$ViewHolder_ViewBinding(OrderChoseGriderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is not under source
    // or the view is not of the given class.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.choseImage = Utils.findRequiredViewAsType(source, R.id.choseImage, "field 'choseImage'", ImageView.class);
    target.alllayout = Utils.findRequiredViewAsType(source, R.id.alllayout, "field 'alllayout'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChoseGriderAdapter.ViewHolder target = this.target;
    // Stops a second unbind, because target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.choseImage = null;
    target.alllayout = null;
    target.layout = null;
  }
}
