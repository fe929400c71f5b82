/*
 * Connects ShopMoneyListActivity's annotated fields to views in its window, and sends clicks on
 * the back area to onViewClicked; unbind undoes both. The one-argument constructor searches from
 * the activity's decor view, so the content view must already be set, as onCreate does before
 * binding. Each required lookup throws if an id is missing or the view has the wrong type.
 */
package com.garlevik.ui.activity.shopMoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garlevik.R;

public class ShopMoneyListActivity_ViewBinding implements Unbinder {
  private ShopMoneyListActivity target;

  /**
   * Kept separately so that unbind can remove the click listener after the activity's fields are
   * nulled.
   */
  private View relativeBackView;

  @UiThread
  public ShopMoneyListActivity_ViewBinding(ShopMoneyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMoneyListActivity_ViewBinding(final ShopMoneyListActivity target, View source) {
    this.target = target;

    View view;
    target.shopIamge = Utils.findRequiredViewAsType(source, R.id.shopIamge, "field 'shopIamge'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    // The view is first looked up untyped and then cast, because the same view also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.relativeBack, "field 'relativeBack' and method 'onViewClicked'");
    target.relativeBack = Utils.castView(view, R.id.relativeBack, "field 'relativeBack'", RelativeLayout.class);
    relativeBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on the back
    // area reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.relactiveRegistered = Utils.findRequiredViewAsType(source, R.id.relactiveRegistered, "field 'relactiveRegistered'", RelativeLayout.class);
    target.headTop = Utils.findRequiredViewAsType(source, R.id.head_top, "field 'headTop'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMoneyListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopIamge = null;
    target.tvTitle = null;
    target.titleLayout = null;
    target.imageView1 = null;
    target.relativeBack = null;
    target.tvRight = null;
    target.relactiveRegistered = null;
    target.headTop = null;
    target.listview = null;
    target.refreshLayout = null;

    // Clearing the listener drops the anonymous click handler's reference to the activity.
    relativeBackView.setOnClickListener(null);
    relativeBackView = null;
  }
}
