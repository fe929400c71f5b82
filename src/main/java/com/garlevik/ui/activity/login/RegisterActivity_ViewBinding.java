/*
 * Fills and later clears the eleven view fields of RegisterActivity by looking up each view by id.
 * One constructor searches the window's decor view and the other searches a given root. unbind
 * nulls the same fields and may run only once.
 */
package com.garlevik.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;
import com.garlevik.view.NewAppTitle;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist in the searched tree with the stated type, or construction fails with an
   * error naming the field. This is why the countDown, next and read views that RegisterActivity
   * wires up right after binding are non-null at that point.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.apptitle = Utils.findRequiredViewAsType(source, R.id.apptitle, "field 'apptitle'", NewAppTitle.class);
    target.accountLable = Utils.findRequiredViewAsType(source, R.id.account_lable, "field 'accountLable'", TextView.class);
    target.userRegister = Utils.findRequiredViewAsType(source, R.id.user_register, "field 'userRegister'", EditText.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.authCodeInput = Utils.findRequiredViewAsType(source, R.id.auth_code_input, "field 'authCodeInput'", EditText.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
    target.authCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCode'", LinearLayout.class);
    target.passwordRegister = Utils.findRequiredViewAsType(source, R.id.password_register, "field 'passwordRegister'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", LinearLayout.class);
    target.isRead = Utils.findRequiredViewAsType(source, R.id.is_read, "field 'isRead'", CheckBox.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
  }

  /**
   * Nulling this.target first makes a repeated call throw. After this, any handler in
   * RegisterActivity that still touches these fields meets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apptitle = null;
    target.accountLable = null;
    target.userRegister = null;
    target.textView7 = null;
    target.authCodeInput = null;
    target.countDown = null;
    target.authCode = null;
    target.passwordRegister = null;
    target.next = null;
    target.isRead = null;
    target.read = null;
  }
}
