/*
 * Connects a SelectTimeAdapter row holder to the day, time and delete views of its layout and
 * releases them again. The constructor requires each id to exist with the declared type; unbind
 * clears the fields and refuses a second call.
 */
package com.garlevik.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class SelectTimeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectTimeAdapter.MyViewHolder target;

  @UiThread
  public SelectTimeAdapter$MyViewHolder_ViewBinding(SelectTimeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.selectDay = Utils.findRequiredViewAsType(source, R.id.select_day, "field 'selectDay'", TextView.class);
    target.dayLayout = Utils.findRequiredViewAsType(source, R.id.day_layout, "field 'dayLayout'", LinearLayout.class);
    target.selectTime = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'selectTime'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.delTime = Utils.findRequiredViewAsType(source, R.id.del_time, "field 'delTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectDay = null;
    target.dayLayout = null;
    target.selectTime = null;
    target.timeLayout = null;
    target.delTime = null;
  }
}
