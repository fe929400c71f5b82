/*
 * Connects AllMemberFragment's four view fields to views in an inflated layout, and clears them
 * again. The constructor looks up each id under the given root and assigns it to the fragment,
 * throwing if a view is absent. unbind nulls the same fields and works only once: a second call
 * finds target null and throws.
 */
package com.garlevik.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class AllMemberFragment_ViewBinding implements Unbinder {
  private AllMemberFragment target;

  @UiThread
  public AllMemberFragment_ViewBinding(AllMemberFragment target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is not found under
    // source.
    target.recyclerMember = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'recyclerMember'", RecyclerView.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", CheckBox.class);
    target.countMember = Utils.findRequiredViewAsType(source, R.id.count_member, "field 'countMember'", TextView.class);
    target.botLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'botLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMember = null;
    target.selectAll = null;
    target.countMember = null;
    target.botLayout = null;
  }
}
