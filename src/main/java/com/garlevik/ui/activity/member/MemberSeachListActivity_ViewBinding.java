/*
 * Looks up the member search-list screen's views by id inside a source view, stores each one in
 * the activity's fields, and clears them again on unbind. The one-argument constructor passes the
 * window's decor view to the two-argument one, which does every lookup. A missing id, or a view of
 * the wrong type, makes the lookup throw an exception that names the field. The cancel view also
 * gets a click listener that calls the activity's onViewClicked. unbind can succeed only once: it
 * nulls every bound field and detaches the cancel listener.
 */
package com.garlevik.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garlevik.R;

public class MemberSeachListActivity_ViewBinding implements Unbinder {
  private MemberSeachListActivity target;

  /**
   * Kept so that unbind removes the click listener from the same view it was set on.
   */
  private View cancelView;

  @UiThread
  public MemberSeachListActivity_ViewBinding(MemberSeachListActivity target) {
    // Lookups start from the decor view. The activity's content view must be set before this runs,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberSeachListActivity_ViewBinding(final MemberSeachListActivity target, View source) {
    this.target = target;

    View view;
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", RelativeLayout.class);
    // Looked up once as a plain View, so the same instance is cast into the field, kept in
    // cancelView and given the listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores clicks until the previous click has been handled on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.seachLayout = Utils.findRequiredViewAsType(source, R.id.seachLayout, "field 'seachLayout'", LinearLayout.class);
    // The RecyclerView is found under the swipe_target id, which does not match the field name.
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.titleInfo, "field 'titleInfo'", TextView.class);
    target.defulLayout = Utils.findRequiredViewAsType(source, R.id.defulLayout, "field 'defulLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSeachListActivity target = this.target;
    // target was set to null on the first unbind, so a second call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchImg = null;
    target.editSearch = null;
    target.searchBar = null;
    target.cancel = null;
    target.seachLayout = null;
    target.listView = null;
    target.refreshLayout = null;
    target.titleInfo = null;
    target.defulLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
