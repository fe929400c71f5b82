/*
 * Binds the eight views of a CardListAdapter row to the holder's fields and nulls them on unbind.
 * These are the labels, the amount and the edit, up-shelf and down-shelf buttons. Each lookup
 * throws with the quoted field name if the row's view lacks the id or holds another view type, so
 * the layout must contain all eight. unbind works once; the next call finds target null and
 * throws.
 */
package com.garlevik.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class CardListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CardListAdapter.MyViewHolder target;

  @UiThread
  public CardListAdapter$MyViewHolder_ViewBinding(CardListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.cardClass = Utils.findRequiredViewAsType(source, R.id.card_class, "field 'cardClass'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.timeLong = Utils.findRequiredViewAsType(source, R.id.time_long, "field 'timeLong'", TextView.class);
    target.trade = Utils.findRequiredViewAsType(source, R.id.trade, "field 'trade'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", Button.class);
    target.upShelf = Utils.findRequiredViewAsType(source, R.id.up_shelf, "field 'upShelf'", Button.class);
    target.downShelf = Utils.findRequiredViewAsType(source, R.id.down_shelf, "field 'downShelf'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are released.
    this.target = null;

    target.cardClass = null;
    target.cardName = null;
    target.timeLong = null;
    target.trade = null;
    target.money = null;
    target.editBtn = null;
    target.upShelf = null;
    target.downShelf = null;
  }
}
