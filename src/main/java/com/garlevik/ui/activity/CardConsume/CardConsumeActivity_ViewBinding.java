/*
 * Connects CardConsumeActivity's annotated fields to views in its window and sends clicks on four
 * of them to onViewClicked. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each view by id, casts it, and fails if a view is missing or
 * has the wrong type. The four clickable views are also kept in fields of their own, so unbind can
 * remove their listeners after clearing the activity's references.
 */
package com.garlevik.ui.activity.CardConsume;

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

public class CardConsumeActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which marks the binding as used.
   */
  private CardConsumeActivity target;

  /**
   * This is kept apart from target.relativeBack because unbind clears the target fields before it
   * detaches the listeners.
   */
  private View viewRelativeBack;

  private View viewRelactiveRegistered;

  private View viewResetChose;

  private View viewSumbit;

  @UiThread
  public CardConsumeActivity_ViewBinding(CardConsumeActivity target) {
    // The decor view is the root of the whole window, so this constructor finds the views only
    // after the activity has set its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardConsumeActivity_ViewBinding(final CardConsumeActivity target, View source) {
    this.target = target;

    View view;
    target.shopIamge = Utils.findRequiredViewAsType(source, R.id.shopIamge, "field 'shopIamge'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    // Finding and casting are separate steps so that the untyped view can also get the click
    // listener and be kept for unbind. The message names both the field and the method for the
    // failure report.
    view = Utils.findRequiredView(source, R.id.relativeBack, "field 'relativeBack' and method 'onViewClicked'");
    target.relativeBack = Utils.castView(view, R.id.relativeBack, "field 'relativeBack'", RelativeLayout.class);
    viewRelativeBack = view;
    // A debouncing listener drops clicks that arrive before an earlier click has been handled on
    // the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, which chooses its action by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relactiveRegistered, "field 'relactiveRegistered' and method 'onViewClicked'");
    target.relactiveRegistered = Utils.castView(view, R.id.relactiveRegistered, "field 'relactiveRegistered'", RelativeLayout.class);
    viewRelactiveRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headTop = Utils.findRequiredViewAsType(source, R.id.head_top, "field 'headTop'", RelativeLayout.class);
    // The field listView is bound to the view with id swipe_target.
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", RelativeLayout.class);
    target.choseList = Utils.findRequiredViewAsType(source, R.id.choseList, "field 'choseList'", RecyclerView.class);
    target.choseLayout = Utils.findRequiredViewAsType(source, R.id.choseLayout, "field 'choseLayout'", RelativeLayout.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.titleInfo, "field 'titleInfo'", TextView.class);
    target.defulLayout = Utils.findRequiredViewAsType(source, R.id.defulLayout, "field 'defulLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.resetChose, "field 'resetChose' and method 'onViewClicked'");
    target.resetChose = Utils.castView(view, R.id.resetChose, "field 'resetChose'", TextView.class);
    viewResetChose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sumbit, "field 'sumbit' and method 'onViewClicked'");
    target.sumbit = Utils.castView(view, R.id.sumbit, "field 'sumbit'", TextView.class);
    viewSumbit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardConsumeActivity target = this.target;
    // A second unbind throws instead of clearing again, because target is already null.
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

    // Removing the listeners stops these views from holding anonymous classes that reference the
    // activity through target.
    viewRelativeBack.setOnClickListener(null);
    viewRelativeBack = null;
    viewRelactiveRegistered.setOnClickListener(null);
    viewRelactiveRegistered = null;
    viewResetChose.setOnClickListener(null);
    viewResetChose = null;
    viewSumbit.setOnClickListener(null);
    viewSumbit = null;
  }
}
