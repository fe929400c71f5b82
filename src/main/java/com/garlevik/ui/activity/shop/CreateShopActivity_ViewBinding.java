/*
 * Binds fifteen views of CreateShopActivity's layout to the activity's fields and sends clicks on
 * ten of them to its single onViewClicked(View) method, which has to tell the sources apart by
 * view id. Each clickable view is also kept in its own ClickView field, so unbind can detach its
 * listener after the activity's fields are cleared. The one-argument constructor searches the
 * window's decor view, and the two-argument one accepts any root.
 */
package com.garlevik.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevik.R;

public class CreateShopActivity_ViewBinding implements Unbinder {
  private CreateShopActivity target;

  /**
   * Holds the clickable view apart from target.relativeBack because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View relativeBackClickView;

  private View addresssClickView;

  private View shopTypeClickView;

  private View menTouImageClickView;

  private View changdiImage1ClickView;

  private View changdiImage2ClickView;

  private View hetongImage1ClickView;

  private View hetongImage2ClickView;

  private View yingyeImageClickView;

  private View sumbitClickView;

  @UiThread
  public CreateShopActivity_ViewBinding(CreateShopActivity target) {
    // getDecorView needs the activity's window, so this form only works once the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateShopActivity_ViewBinding(final CreateShopActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found untyped, cast into the field, saved
    // in a ClickView field and then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView throws IllegalStateException with this description if the id is missing, so
    // a layout without relativeBack fails at bind time.
    view = Utils.findRequiredView(source, R.id.relativeBack, "field 'relativeBack' and method 'onViewClicked'");
    // castView checks the type separately, while the untyped view stays in the local for the
    // ClickView field and the listener.
    target.relativeBack = Utils.castView(view, R.id.relativeBack, "field 'relativeBack'", RelativeLayout.class);
    relativeBackClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap on a view such as sumbit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addresss, "field 'addresss' and method 'onViewClicked'");
    target.addresss = Utils.castView(view, R.id.addresss, "field 'addresss'", TextView.class);
    addresssClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.menTouImage, "field 'menTouImage' and method 'onViewClicked'");
    target.menTouImage = Utils.castView(view, R.id.menTouImage, "field 'menTouImage'", ImageView.class);
    menTouImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changdiImage1, "field 'changdiImage1' and method 'onViewClicked'");
    target.changdiImage1 = Utils.castView(view, R.id.changdiImage1, "field 'changdiImage1'", ImageView.class);
    changdiImage1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changdiImage2, "field 'changdiImage2' and method 'onViewClicked'");
    target.changdiImage2 = Utils.castView(view, R.id.changdiImage2, "field 'changdiImage2'", ImageView.class);
    changdiImage2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hetongImage1, "field 'hetongImage1' and method 'onViewClicked'");
    target.hetongImage1 = Utils.castView(view, R.id.hetongImage1, "field 'hetongImage1'", ImageView.class);
    hetongImage1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hetongImage2, "field 'hetongImage2' and method 'onViewClicked'");
    target.hetongImage2 = Utils.castView(view, R.id.hetongImage2, "field 'hetongImage2'", ImageView.class);
    hetongImage2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yingyeImage, "field 'yingyeImage' and method 'onViewClicked'");
    target.yingyeImage = Utils.castView(view, R.id.yingyeImage, "field 'yingyeImage'", ImageView.class);
    yingyeImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reason and reasonLayout get no listener, so they have no ClickView field and nothing to
    // detach in unbind.
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reasonLayout, "field 'reasonLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sumbit, "field 'sumbit' and method 'onViewClicked'");
    target.sumbit = Utils.castView(view, R.id.sumbit, "field 'sumbit'", TextView.class);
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
    CreateShopActivity target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.relativeBack = null;
    target.name = null;
    target.addresss = null;
    target.phone = null;
    target.shopType = null;
    target.menTouImage = null;
    target.changdiImage1 = null;
    target.changdiImage2 = null;
    target.hetongImage1 = null;
    target.hetongImage2 = null;
    target.yingyeImage = null;
    target.reason = null;
    target.reasonLayout = null;
    target.sumbit = null;

    // Detaching the listeners drops their references to the activity and stops later clicks from
    // reaching onViewClicked after its view fields are null.
    relativeBackClickView.setOnClickListener(null);
    relativeBackClickView = null;
    addresssClickView.setOnClickListener(null);
    addresssClickView = null;
    shopTypeClickView.setOnClickListener(null);
    shopTypeClickView = null;
    menTouImageClickView.setOnClickListener(null);
    menTouImageClickView = null;
    changdiImage1ClickView.setOnClickListener(null);
    changdiImage1ClickView = null;
    changdiImage2ClickView.setOnClickListener(null);
    changdiImage2ClickView = null;
    hetongImage1ClickView.setOnClickListener(null);
    hetongImage1ClickView = null;
    hetongImage2ClickView.setOnClickListener(null);
    hetongImage2ClickView = null;
    yingyeImageClickView.setOnClickListener(null);
    yingyeImageClickView = null;
    sumbitClickView.setOnClickListener(null);
    sumbitClickView = null;
  }
}
