/*
 * Connects UpdatePassActivity's annotated view fields to the views with matching ids, and clears
 * them again later. The one-argument constructor uses the activity window's decor view as the
 * search root, so it works only after setContentView. unbind nulls the stored target first, so a
 * second call throws IllegalStateException instead of clearing twice.
 */
package com.garlevik.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class UpdatePassActivity_ViewBinding implements Unbinder {
  private UpdatePassActivity target;

  @UiThread
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.tvRightCancel = Utils.findRequiredViewAsType(source, R.id.tvRightCancel, "field 'tvRightCancel'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.inputOldPwd = Utils.findRequiredViewAsType(source, R.id.input_old_pwd, "field 'inputOldPwd'", EditText.class);
    target.inputNewPwd = Utils.findRequiredViewAsType(source, R.id.input_new_pwd, "field 'inputNewPwd'", EditText.class);
    target.inputAuthPwd = Utils.findRequiredViewAsType(source, R.id.input_auth_pwd, "field 'inputAuthPwd'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local before nulling the field lets the method mark the binding as
    // released and still clear the activity's references.
    UpdatePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the activity no longer holds the view hierarchy after
    // unbinding. Any later use of these fields throws NullPointerException.
    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.tvRightCancel = null;
    target.llRight = null;
    target.inputOldPwd = null;
    target.inputNewPwd = null;
    target.inputAuthPwd = null;
    target.commit = null;
  }
}
