/*
 * Connects RunTimeActivity's view fields to the views in its layout with Butter Knife, and routes
 * clicks on nine of those views to the activity's single onViewClicked method. The constructor
 * finds each view by resource id under the source root and casts it to the field's declared type.
 * For clickable views it also keeps the view in a field of its own, so unbind can later remove the
 * listener. Construction needs the activity's layout to be in place already, and unbind may be
 * called only once; after it, every bound field on the activity is null.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevik.R;

/**
 * Implements Unbinder so the activity can drop its view references and click listeners when its
 * views go away.
 */
public class RunTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private RunTimeActivity target;

  /**
   * Kept only so unbind can remove the click listener set on ivLiftBack; each view field below
   * does the same for one other clickable view.
   */
  private View view2131296537;

  private View view2131296902;

  private View view2131296293;

  private View view2131296412;

  private View view2131296864;

  private View view2131296424;

  private View view2131296413;

  private View view2131296865;

  private View view2131296425;

  @UiThread
  public RunTimeActivity_ViewBinding(RunTimeActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window can be
    // found; the window must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunTimeActivity_ViewBinding(final RunTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout without ivLiftBack fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivLiftBack, "field 'ivLiftBack' and method 'onViewClicked'");
    target.ivLiftBack = Utils.castView(view, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    view2131296537 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from such a
    // listener is still pending, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method and passes itself as the argument, so one
        // method receives all nine kinds of click.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step with findRequiredViewAsType and get no
    // listener.
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRightComplete, "field 'tvRightComplete' and method 'onViewClicked'");
    target.tvRightComplete = Utils.castView(view, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_time, "field 'addTime' and method 'onViewClicked'");
    target.addTime = Utils.castView(view, R.id.add_time, "field 'addTime'", TextView.class);
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRightCancel = Utils.findRequiredViewAsType(source, R.id.tvRightCancel, "field 'tvRightCancel'", TextView.class);
    target.selectDay = Utils.findRequiredViewAsType(source, R.id.select_day, "field 'selectDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.day_layout, "field 'dayLayout' and method 'onViewClicked'");
    target.dayLayout = Utils.castView(view, R.id.day_layout, "field 'dayLayout'", LinearLayout.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectTime = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'selectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'onViewClicked'");
    target.timeLayout = Utils.castView(view, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_time, "field 'delTime' and method 'onViewClicked'");
    target.delTime = Utils.castView(view, R.id.del_time, "field 'delTime'", TextView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yysd = Utils.findRequiredViewAsType(source, R.id.yysd, "field 'yysd'", LinearLayout.class);
    target.selectDayTwo = Utils.findRequiredViewAsType(source, R.id.select_day_two, "field 'selectDayTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.day_layout_two, "field 'dayLayoutTwo' and method 'onViewClicked'");
    target.dayLayoutTwo = Utils.castView(view, R.id.day_layout_two, "field 'dayLayoutTwo'", LinearLayout.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectTimeTwo = Utils.findRequiredViewAsType(source, R.id.select_time_two, "field 'selectTimeTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_layout_two, "field 'timeLayoutTwo' and method 'onViewClicked'");
    target.timeLayoutTwo = Utils.castView(view, R.id.time_layout_two, "field 'timeLayoutTwo'", LinearLayout.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_time_two, "field 'delTimeTwo' and method 'onViewClicked'");
    target.delTimeTwo = Utils.castView(view, R.id.del_time_two, "field 'delTimeTwo'", TextView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yysdTwo = Utils.findRequiredViewAsType(source, R.id.yysd_two, "field 'yysdTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunTimeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first is what makes the next call hit the check above.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its window.
    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.llRight = null;
    target.addTime = null;
    target.tvRightCancel = null;
    target.selectDay = null;
    target.dayLayout = null;
    target.selectTime = null;
    target.timeLayout = null;
    target.delTime = null;
    target.yysd = null;
    target.selectDayTwo = null;
    target.dayLayoutTwo = null;
    target.selectTimeTwo = null;
    target.timeLayoutTwo = null;
    target.delTimeTwo = null;
    target.yysdTwo = null;

    // Each listener reaches the activity through target, so the listener is removed from each kept
    // view before that view's field is dropped.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
