/*
 * Looks up the eight views of one card row by id and stores them in the holder's fields; unbind
 * nulls those fields and the stored holder. Every lookup is required, so an item layout missing
 * any of these ids, or using another view type for one, fails as soon as the row is bound. The
 * holder's constructor creates this binding through ButterKnife.bind.
 */
package com.garlevik.ui.activity.Card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class CardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardListAdapter.ViewHolder target;

  @UiThread
  public CardListAdapter$ViewHolder_ViewBinding(CardListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", ImageView.class);
    target.cardClass = Utils.findRequiredViewAsType(source, R.id.card_class, "field 'cardClass'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.timeLong = Utils.findRequiredViewAsType(source, R.id.time_long, "field 'timeLong'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.trade = Utils.findRequiredViewAsType(source, R.id.trade, "field 'trade'", TextView.class);
    target.downShelf = Utils.findRequiredViewAsType(source, R.id.down_shelf, "field 'downShelf'", TextView.class);
    // The field alllayout is paired with id alLayout; the spellings differ, so renaming either
    // side must keep this pairing intact.
    target.alllayout = Utils.findRequiredViewAsType(source, R.id.alLayout, "field 'alllayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardImage = null;
    target.cardClass = null;
    target.cardName = null;
    target.timeLong = null;
    target.money = null;
    target.trade = null;
    target.downShelf = null;
    target.alllayout = null;
  }
}
