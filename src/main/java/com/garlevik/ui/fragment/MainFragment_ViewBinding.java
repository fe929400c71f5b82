/*
 * Connects MainFragment's annotated fields and its onViewClicked handler to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view and casts it to
 * the field's type. For the three clickable icons it also keeps the view and installs a debouncing
 * listener that forwards the clicked view to target.onViewClicked. unbind may run once: it nulls
 * the target's fields, detaches the listeners and drops its own references.
 */
package com.garlevik.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevik.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View view2131296290;

  private View view2131296458;

  private View view2131296594;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a RecyclerView; the description string names
    // the field in that error.
    target.meunRecycler = Utils.findRequiredViewAsType(source, R.id.meun_recycler, "field 'meunRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addShop, "field 'addShop' and method 'onViewClicked'");
    target.addShop = Utils.castView(view, R.id.addShop, "field 'addShop'", ImageView.class);
    // Kept so unbind can remove the listener.
    view2131296290 = view;
    // The debouncing listener filters rapid repeat clicks so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erWeiMa, "field 'erWeiMa' and method 'onViewClicked'");
    target.erWeiMa = Utils.castView(view, R.id.erWeiMa, "field 'erWeiMa'", ImageView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageView, "field 'messageView' and method 'onViewClicked'");
    target.messageView = Utils.castView(view, R.id.messageView, "field 'messageView'", ImageView.class);
    view2131296594 = view;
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
    MainFragment target = this.target;
    // A second call throws, so the single unbind in MainFragment.onDestroyView must stay the only
    // one per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meunRecycler = null;
    target.addShop = null;
    target.erWeiMa = null;
    target.messageView = null;

    // Removing the listeners stops the views from holding the fragment through them.
    view2131296290.setOnClickListener(null);
    view2131296290 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
