/*
 * Connects the row views of one consumption-list item to a CardConsumListAdapter.ViewHolder, and
 * later disconnects them. The constructor finds each child of the row view by id and casts it to
 * its declared type. unbind clears those references and can run only once.
 */
package com.garlevik.ui.activity.CardConsume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class CardConsumListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardConsumListAdapter.ViewHolder target;

  @UiThread
  public CardConsumListAdapter$ViewHolder_ViewBinding(CardConsumListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, so the row layout must contain all five views.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.allLayout, "field 'allLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardConsumListAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.cardType = null;
    target.orderType = null;
    target.orderTime = null;
    target.allLayout = null;
  }
}
