/*
 * Connects OrderListActivity's annotated fields to the views with matching ids under a root view,
 * and routes clicks on four of them to onViewClicked. Each lookup fails at once with an exception
 * naming the field when the id is absent or the view has the wrong type, so a layout change
 * surfaces when the screen opens rather than at first use. unbind reverses the work: it clears
 * every field, detaches the four click listeners and can run only once.
 */
package com.garlevik.ui.activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garlevik.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; it becomes null after unbind and marks the
   * bindings as cleared.
   */
  private OrderListActivity target;

  /**
   * The four clickable views are kept separately so unbind can remove their listeners even after
   * the activity's fields are nulled.
   */
  private View relativeBackClick;
  private View relactiveRegisteredClick;
  private View resetChoseClick;
  private View sumbitClick;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // With no root given, the activity's window decor view is searched, which holds the layout set
    // by setContentView, so it must be called after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, remembered for unbind, then
    // given a listener.
    View view;
    target.shopIamge = Utils.findRequiredViewAsType(source, R.id.shopIamge, "field 'shopIamge'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeBack, "field 'relativeBack' and method 'onViewClicked'");
    target.relativeBack = Utils.castView(view, R.id.relativeBack, "field 'relativeBack'", RelativeLayout.class);
    relativeBackClick = view;
    // The debouncing listener ignores further clicks on any bound view until the current click has
    // been handled and the main thread runs again, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relactiveRegistered, "field 'relactiveRegistered' and method 'onViewClicked'");
    target.relactiveRegistered = Utils.castView(view, R.id.relactiveRegistered, "field 'relactiveRegistered'", RelativeLayout.class);
    relactiveRegisteredClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTop = Utils.findRequiredViewAsType(source, R.id.head_top, "field 'headTop'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", RelativeLayout.class);
    target.choseList = Utils.findRequiredViewAsType(source, R.id.choseList, "field 'choseList'", RecyclerView.class);
    target.choseLayout = Utils.findRequiredViewAsType(source, R.id.choseLayout, "field 'choseLayout'", RelativeLayout.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.titleInfo, "field 'titleInfo'", TextView.class);
    target.defulLayout = Utils.findRequiredViewAsType(source, R.id.defulLayout, "field 'defulLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.resetChose, "field 'resetChose' and method 'onViewClicked'");
    target.resetChose = Utils.castView(view, R.id.resetChose, "field 'resetChose'", TextView.class);
    resetChoseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sumbit, "field 'sumbit' and method 'onViewClicked'");
    target.sumbit = Utils.castView(view, R.id.sumbit, "field 'sumbit'", TextView.class);
    sumbitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws instead of silently passing, since target is already null.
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
    target.listView = null;
    target.refreshLayout = null;
    target.listLayout = null;
    target.choseList = null;
    target.choseLayout = null;
    target.titleInfo = null;
    target.defulLayout = null;
    target.resetChose = null;
    target.sumbit = null;
    target.bottomLayout = null;

    // Listeners are removed so the views no longer reference this binding or the activity after
    // unbinding.
    relativeBackClick.setOnClickListener(null);
    relativeBackClick = null;
    relactiveRegisteredClick.setOnClickListener(null);
    relactiveRegisteredClick = null;
    resetChoseClick.setOnClickListener(null);
    resetChoseClick = null;
    sumbitClick.setOnClickListener(null);
    sumbitClick = null;
  }
}
