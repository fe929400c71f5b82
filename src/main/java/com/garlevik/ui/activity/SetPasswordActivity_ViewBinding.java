/*
 * Assigns SetPasswordActivity's title bar, label, two password fields and submit views from the
 * layout, and unbind sets them back to null. The one-argument constructor searches the window's
 * decor view. Each lookup fails with the quoted field name if the view is missing or has another
 * type. unbind may run only once.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;
import com.garlevik.view.NewAppTitle;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second call throws.
   */
  private SetPasswordActivity target;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    // apptitle must be the app's own NewAppTitle view, not a plain TextView.
    target.apptitle = Utils.findRequiredViewAsType(source, R.id.apptitle, "field 'apptitle'", NewAppTitle.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.passwd = Utils.findRequiredViewAsType(source, R.id.passwd, "field 'passwd'", EditText.class);
    target.passwdConfirm = Utils.findRequiredViewAsType(source, R.id.passwd_confirm, "field 'passwdConfirm'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", LinearLayout.class);
    target.btText = Utils.findRequiredViewAsType(source, R.id.bt_text, "field 'btText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so repeat calls fail the check above.
    this.target = null;

    target.apptitle = null;
    target.textView10 = null;
    target.passwd = null;
    target.passwdConfirm = null;
    target.next = null;
    target.btText = null;
  }
}
