/*
 * Assigns UserFragment's three view fields from the inflated fragment layout and sets them to null
 * on unbind. UserFragment passes its inflated view to ButterKnife.bind in onCreateView, which
 * creates this object, and calls unbind in onDestroyView. Only the two-argument constructor
 * exists, because a fragment has no window of its own to search.
 */
package com.garlevik.ui.activity.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    target.inputUserPhone = Utils.findRequiredViewAsType(source, R.id.input_user_phone, "field 'inputUserPhone'", EditText.class);
    target.userRecycler = Utils.findRequiredViewAsType(source, R.id.user_recycler, "field 'userRecycler'", RecyclerView.class);
    target.sousuoBtn = Utils.findRequiredViewAsType(source, R.id.sousuo_btn, "field 'sousuoBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputUserPhone = null;
    target.userRecycler = null;
    target.sousuoBtn = null;
  }
}
