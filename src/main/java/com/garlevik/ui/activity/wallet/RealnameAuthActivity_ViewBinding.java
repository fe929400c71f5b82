/*
 * Binds RealnameAuthActivity's annotated view fields to the views with matching ids, and clears
 * them again on unbind. The single-argument constructor searches the activity's whole window by
 * using its decor view as the source. Each lookup is by id and expected type. unbind nulls target
 * before clearing the fields, so a second call throws IllegalStateException.
 */
package com.garlevik.ui.activity.wallet;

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

public class RealnameAuthActivity_ViewBinding implements Unbinder {
  private RealnameAuthActivity target;

  @UiThread
  public RealnameAuthActivity_ViewBinding(RealnameAuthActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameAuthActivity_ViewBinding(RealnameAuthActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or its
    // view has a different type.
    target.uidPicZ = Utils.findRequiredViewAsType(source, R.id.uid_pic_z, "field 'uidPicZ'", ImageView.class);
    target.uidPicF = Utils.findRequiredViewAsType(source, R.id.uid_pic_f, "field 'uidPicF'", ImageView.class);
    target.uidPicC = Utils.findRequiredViewAsType(source, R.id.uid_pic_c, "field 'uidPicC'", ImageView.class);
    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.uName = Utils.findRequiredViewAsType(source, R.id.u_name, "field 'uName'", EditText.class);
    target.uId = Utils.findRequiredViewAsType(source, R.id.u_id, "field 'uId'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", EditText.class);
    target.bankNo = Utils.findRequiredViewAsType(source, R.id.bank_no, "field 'bankNo'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameAuthActivity target = this.target;
    // Fails fast on a repeated unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the activity's views be collected once they are unbound.
    target.uidPicZ = null;
    target.uidPicF = null;
    target.uidPicC = null;
    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.llRight = null;
    target.uName = null;
    target.uId = null;
    target.mName = null;
    target.bankNo = null;
    target.bankName = null;
    target.commit = null;
  }
}
