/*
 * Connects the view fields of a LoginActivity to views in its layout and later disconnects them. A
 * constructor looks up twenty views by id under a root view and writes each into the matching
 * field of the activity, and unbind writes null back into the same twenty fields. Construction
 * must come after the activity's content view is set, because the lookups search the existing view
 * tree. Unbind may run only once per binding.
 */
package com.garlevik.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;
import com.garlevik.view.NewAppTitle;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It also serves as the bound flag, since it stays
   * non-null only until unbind runs.
   */
  private LoginActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity window can be
   * matched by id, including views outside the content layout.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the view to the given type. The quoted field
   * name goes into the error raised when the view is missing or of another type, so a layout
   * lacking any of these ids fails here rather than at first use. The fields are assigned
   * directly, so they cannot be private in LoginActivity.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.turnback = Utils.findRequiredViewAsType(source, R.id.turnback, "field 'turnback'", LinearLayout.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", LinearLayout.class);
    target.accountLable = Utils.findRequiredViewAsType(source, R.id.account_lable, "field 'accountLable'", TextView.class);
    target.userLogin = Utils.findRequiredViewAsType(source, R.id.user_login, "field 'userLogin'", EditText.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
    target.authCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCode'", LinearLayout.class);
    target.authInput = Utils.findRequiredViewAsType(source, R.id.auth_input, "field 'authInput'", EditText.class);
    target.vertif = Utils.findRequiredViewAsType(source, R.id.vertif, "field 'vertif'", TextView.class);
    target.vertCode = Utils.findRequiredViewAsType(source, R.id.vert_code, "field 'vertCode'", LinearLayout.class);
    target.passwdLogin = Utils.findRequiredViewAsType(source, R.id.passwd_login, "field 'passwdLogin'", EditText.class);
    target.yanjing = Utils.findRequiredViewAsType(source, R.id.yanjing, "field 'yanjing'", ImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", LinearLayout.class);
    target.remeberPass = Utils.findRequiredViewAsType(source, R.id.remeber_pass, "field 'remeberPass'", CheckBox.class);
    target.userProtocolLayout = Utils.findRequiredViewAsType(source, R.id.user_protocol_layout, "field 'userProtocolLayout'", LinearLayout.class);
    target.forgetPw = Utils.findRequiredViewAsType(source, R.id.forget_pw, "field 'forgetPw'", LinearLayout.class);
    target.registerAccount = Utils.findRequiredViewAsType(source, R.id.register_account, "field 'registerAccount'", TextView.class);
    target.register1 = Utils.findRequiredViewAsType(source, R.id.register1, "field 'register1'", LinearLayout.class);
    target.loginCannot = Utils.findRequiredViewAsType(source, R.id.login_cannot, "field 'loginCannot'", TextView.class);
    // The title bar is looked up as the app's NewAppTitle type, so the view with this id must be
    // that class or a subclass of it.
    target.myNewAppTitle = Utils.findRequiredViewAsType(source, R.id.myNewAppTitle, "field 'myNewAppTitle'", NewAppTitle.class);
  }

  /**
   * Clearing this.target before the fields means a second call finds null and throws instead of
   * passing silently. Nulling every field lets the activity drop its references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turnback = null;
    target.register = null;
    target.accountLable = null;
    target.userLogin = null;
    target.countDown = null;
    target.authCode = null;
    target.authInput = null;
    target.vertif = null;
    target.vertCode = null;
    target.passwdLogin = null;
    target.yanjing = null;
    target.textView4 = null;
    target.login = null;
    target.remeberPass = null;
    target.userProtocolLayout = null;
    target.forgetPw = null;
    target.registerAccount = null;
    target.register1 = null;
    target.loginCannot = null;
    target.myNewAppTitle = null;
  }
}
