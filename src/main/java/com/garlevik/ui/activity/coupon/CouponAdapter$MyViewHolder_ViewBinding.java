/*
 * Fills the twelve view fields of a CouponAdapter.MyViewHolder from one inflated row and clears
 * them again on unbind. The holder's constructor runs this through ButterKnife.bind, so each
 * holder is bound once when it is created and keeps the same views while RecyclerView recycles it
 * for different positions.
 */
package com.garlevik.ui.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class CouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.MyViewHolder target;

  @UiThread
  public CouponAdapter$MyViewHolder_ViewBinding(CouponAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another class. The row
    // layout must therefore provide every id listed here.
    target.backImage = Utils.findRequiredViewAsType(source, R.id.backImage, "field 'backImage'", ImageView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.rulLayout = Utils.findRequiredViewAsType(source, R.id.rulLayout, "field 'rulLayout'", LinearLayout.class);
    target.alllayout = Utils.findRequiredViewAsType(source, R.id.alllayout, "field 'alllayout'", LinearLayout.class);
    target.diYongMoney = Utils.findRequiredViewAsType(source, R.id.diYongMoney, "field 'diYongMoney'", TextView.class);
    target.diYongLayout = Utils.findRequiredViewAsType(source, R.id.diYongLayout, "field 'diYongLayout'", LinearLayout.class);
    target.lingqu = Utils.findRequiredViewAsType(source, R.id.lingqu, "field 'lingqu'", TextView.class);
    target.couponType = Utils.findRequiredViewAsType(source, R.id.couponType, "field 'couponType'", TextView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.couponName, "field 'couponName'", TextView.class);
    target.couponManMoney = Utils.findRequiredViewAsType(source, R.id.couponManMoney, "field 'couponManMoney'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The layout id down_shelf feeds the field downShelf, which the adapter uses as the
    // list/delist button.
    target.downShelf = Utils.findRequiredViewAsType(source, R.id.down_shelf, "field 'downShelf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so this can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the row's views lets the holder stop referencing them after unbind.
    target.backImage = null;
    target.rule = null;
    target.rulLayout = null;
    target.alllayout = null;
    target.diYongMoney = null;
    target.diYongLayout = null;
    target.lingqu = null;
    target.couponType = null;
    target.couponName = null;
    target.couponManMoney = null;
    target.time = null;
    target.downShelf = null;
  }
}
