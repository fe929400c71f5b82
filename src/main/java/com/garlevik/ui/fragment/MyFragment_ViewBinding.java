/*
 * Ties nine views of MyFragment's layout to its fields in the constructor and clears all nine in
 * unbind, which may be called at most once per binding. Any field added to the constructor's list
 * needs a matching null assignment in unbind, or the fragment keeps holding that view after
 * unbinding.
 */
package com.garlevik.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;
import com.garlevik.widget.CircleImageView;

/**
 * Binds MyFragment's rows, avatar, role and phone.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // The avatar field is typed CircleImageView, so the layout element must be that class or a
    // subclass, or the type check throws.
    target.managerIcon = Utils.findRequiredViewAsType(source, R.id.manager_icon, "field 'managerIcon'", CircleImageView.class);
    target.updatePass = Utils.findRequiredViewAsType(source, R.id.update_pass, "field 'updatePass'", TextView.class);
    target.yijianBack = Utils.findRequiredViewAsType(source, R.id.yijian_back, "field 'yijianBack'", TextView.class);
    target.laixnikefu = Utils.findRequiredViewAsType(source, R.id.laixnikefu, "field 'laixnikefu'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    target.loginOut = Utils.findRequiredViewAsType(source, R.id.login_out, "field 'loginOut'", Button.class);
    target.userRule = Utils.findRequiredViewAsType(source, R.id.user_rule, "field 'userRule'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // this.target is nulled before the fields, so a repeat call lands on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.managerIcon = null;
    target.updatePass = null;
    target.yijianBack = null;
    target.laixnikefu = null;
    target.xieyi = null;
    target.loginOut = null;
    target.userRule = null;
    target.phone = null;
  }
}
