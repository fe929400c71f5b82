/*
 * Connects the fifteen views of a card-list row holder to its layout and later clears them. The
 * constructor looks each view up by id under the given root with Utils.findRequiredViewAsType,
 * which fails with the field's name when a view is missing or has another type. Six of the views
 * are TextViews, six are Buttons (three action buttons and three gray ones), and three are
 * LinearLayout containers. unbind takes the stored holder, nulls that reference so that a second
 * call throws IllegalStateException, and then nulls every field so the holder stops referring to
 * the views.
 */
package com.garlevik.newUi.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class CardListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CardListAdapter.MyViewHolder target;

  @UiThread
  public CardListAdapter$MyViewHolder_ViewBinding(CardListAdapter.MyViewHolder target,
      View source) {
    // The holder is kept only so unbind can later clear the same fields.
    this.target = target;

    target.cardClass = Utils.findRequiredViewAsType(source, R.id.card_class, "field 'cardClass'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.timeLong = Utils.findRequiredViewAsType(source, R.id.time_long, "field 'timeLong'", TextView.class);
    target.trade = Utils.findRequiredViewAsType(source, R.id.trade, "field 'trade'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", Button.class);
    target.upShelf = Utils.findRequiredViewAsType(source, R.id.up_shelf, "field 'upShelf'", Button.class);
    target.downShelf = Utils.findRequiredViewAsType(source, R.id.down_shelf, "field 'downShelf'", Button.class);
    target.editBtnGray = Utils.findRequiredViewAsType(source, R.id.edit_btn_gray, "field 'editBtnGray'", Button.class);
    target.upShelfGray = Utils.findRequiredViewAsType(source, R.id.up_shelf_gray, "field 'upShelfGray'", Button.class);
    target.downShelfGray = Utils.findRequiredViewAsType(source, R.id.down_shelf_gray, "field 'downShelfGray'", Button.class);
    target.notOperation = Utils.findRequiredViewAsType(source, R.id.not_operation, "field 'notOperation'", LinearLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", LinearLayout.class);
    target.cardStyle = Utils.findRequiredViewAsType(source, R.id.card_style, "field 'cardStyle'", LinearLayout.class);
    // cardImgName is a separate view from cardName, though the adapter writes the same card name
    // into both.
    target.cardImgName = Utils.findRequiredViewAsType(source, R.id.card_img_name, "field 'cardImgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardClass = null;
    target.cardName = null;
    target.timeLong = null;
    target.trade = null;
    target.money = null;
    target.editBtn = null;
    target.upShelf = null;
    target.downShelf = null;
    target.editBtnGray = null;
    target.upShelfGray = null;
    target.downShelfGray = null;
    target.notOperation = null;
    target.editLayout = null;
    target.cardStyle = null;
    // After this, any use of the holder's fields by the adapter would hit null until the holder is
    // bound again.
    target.cardImgName = null;
  }
}
