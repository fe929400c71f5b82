/*
 * Finds the shop-detail screen's views under a root view, stores them in the activity's fields,
 * and sends clicks on eight of them to the activity's single onViewClicked method. Each lookup is
 * required, so the constructor throws if an id is absent from the layout or the view has the wrong
 * type. The constructor must therefore run after the activity's content view is set. unbind undoes
 * the work: it clears the activity's fields, detaches every listener and drops the stored views.
 * It may run only once per binding.
 */
package com.garlevik.ui.activity.shop.shopDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevik.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set back to null by unbind, which is how a second
   * unbind call is detected.
   */
  private ShopDetailActivity target;

  /**
   * Each of these keeps a view that was given a click listener so unbind can detach it. For
   * relativeBack and sumbit this is the only reference held, because the activity has no field for
   * them.
   */
  private View addressClickView;
  private View xingxiangImageClickView;
  private View sumbitClickView;
  private View shopLableTypeClickView;
  private View relativeBackClickView;
  private View shopBuyTimeClickView;
  private View shopTypeClickView;
  private View shopImgeIntroClickView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so every id in the activity's
    // layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // The description string is used only in the exception message, naming both the field and the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.addresss, "field 'addresss' and method 'onViewClicked'");
    target.addresss = Utils.castView(view, R.id.addresss, "field 'addresss'", TextView.class);
    addressClickView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method; the activity tells them apart by the id of the
        // clicked view passed as p0.
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shopType, "field 'shopType' and method 'onViewClicked'");
    target.shopType = Utils.castView(view, R.id.shopType, "field 'shopType'", TextView.class);
    shopTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopBuyTime, "field 'shopBuyTime' and method 'onViewClicked'");
    target.shopBuyTime = Utils.castView(view, R.id.shopBuyTime, "field 'shopBuyTime'", TextView.class);
    shopBuyTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopLableType, "field 'shopLableType' and method 'onViewClicked'");
    target.shopLableType = Utils.castView(view, R.id.shopLableType, "field 'shopLableType'", TextView.class);
    shopLableTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopImgeIntro, "field 'shopImgeIntro' and method 'onViewClicked'");
    target.shopImgeIntro = Utils.castView(view, R.id.shopImgeIntro, "field 'shopImgeIntro'", TextView.class);
    shopImgeIntroClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingxiangImage, "field 'xingxiangImage' and method 'onViewClicked'");
    target.xingxiangImage = Utils.castView(view, R.id.xingxiangImage, "field 'xingxiangImage'", ImageView.class);
    xingxiangImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopDec = Utils.findRequiredViewAsType(source, R.id.shopDec, "field 'shopDec'", EditText.class);
    // This view is only wired for clicks and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.relativeBack, "method 'onViewClicked'");
    relativeBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sumbit, "method 'onViewClicked'");
    sumbitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity.
    this.target = null;

    target.tvTitle = null;
    target.name = null;
    target.addresss = null;
    target.phone = null;
    target.shopType = null;
    target.shopBuyTime = null;
    target.shopLableType = null;
    target.shopImgeIntro = null;
    target.xingxiangImage = null;
    target.shopDec = null;

    // Removing the listeners also drops the anonymous listeners' hold on the final target, so the
    // views no longer keep the activity reachable.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    xingxiangImageClickView.setOnClickListener(null);
    xingxiangImageClickView = null;
    sumbitClickView.setOnClickListener(null);
    sumbitClickView = null;
    shopLableTypeClickView.setOnClickListener(null);
    shopLableTypeClickView = null;
    relativeBackClickView.setOnClickListener(null);
    relativeBackClickView = null;
    shopBuyTimeClickView.setOnClickListener(null);
    shopBuyTimeClickView = null;
    shopTypeClickView.setOnClickListener(null);
    shopTypeClickView = null;
    shopImgeIntroClickView.setOnClickListener(null);
    shopImgeIntroClickView = null;
  }
}
