/*
 * Binds SetPayPasswordActivity's back icon, title, two PayPsdInputView password boxes and confirm
 * button by resource id, and nulls them on unbind. With only the activity given, lookups start at
 * its window's decor view. A lookup throws, with the field name in the message, when the id is
 * absent or the view's type differs, so the layout must keep all five ids.
 */
package com.garlevik.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;
import com.garlevik.view.PayPsdInputView;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target, View source) {
    this.target = target;

    target.leftReturn = Utils.findRequiredViewAsType(source, R.id.left_return, "field 'leftReturn'", ImageView.class);
    target.setpwdTilte = Utils.findRequiredViewAsType(source, R.id.setpwd_tilte, "field 'setpwdTilte'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PayPsdInputView.class);
    target.passwordTwo = Utils.findRequiredViewAsType(source, R.id.password_two, "field 'passwordTwo'", PayPsdInputView.class);
    target.okPayPwd = Utils.findRequiredViewAsType(source, R.id.ok_payPwd, "field 'okPayPwd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // A null target means unbind() already ran, and this guard makes a repeated call throw rather
    // than pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftReturn = null;
    target.setpwdTilte = null;
    target.password = null;
    target.passwordTwo = null;
    target.okPayPwd = null;
  }
}
