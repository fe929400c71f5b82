/*
 * Binds nine views of a UserManagerActivity: the six-view header row plus the header title, the
 * name field and the role text. It clears them on unbind. The one-argument constructor searches
 * the window's decor view, and each id is resolved with Utils.findRequiredViewAsType, which throws
 * when a view is missing or of the wrong class. The activity's listener() attaches click handlers
 * to ivLiftBack, tvRightComplete and selectRole, so it depends on these being set first.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class UserManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, which uses its null state to reject
   * later calls.
   */
  private UserManagerActivity target;

  @UiThread
  public UserManagerActivity_ViewBinding(UserManagerActivity target) {
    // Only valid after setContentView; otherwise no required id can be found in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserManagerActivity_ViewBinding(UserManagerActivity target, View source) {
    this.target = target;

    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    // headerTitle, authName and selectRole are the screen-specific views that initView and
    // listener() write to or listen on.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", EditText.class);
    target.selectRole = Utils.findRequiredViewAsType(source, R.id.select_role, "field 'selectRole'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserManagerActivity target = this.target;
    // Throws on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the activity is released even though the loop of
    // clears follows.
    this.target = null;

    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.llRight = null;
    target.headerTitle = null;
    target.authName = null;
    target.selectRole = null;
  }
}
