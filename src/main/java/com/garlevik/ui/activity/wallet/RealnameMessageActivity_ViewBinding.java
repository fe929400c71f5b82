/*
 * Binds the five views of RealnameMessageActivity's layout to the activity's fields by resource
 * id, and clears those fields again on unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches any root it is given. Each lookup
 * throws an exception naming the field if the id is missing or the view has another type.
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

public class RealnameMessageActivity_ViewBinding implements Unbinder {
  private RealnameMessageActivity target;

  @UiThread
  public RealnameMessageActivity_ViewBinding(RealnameMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameMessageActivity_ViewBinding(RealnameMessageActivity target, View source) {
    this.target = target;

    target.leftReturn = Utils.findRequiredViewAsType(source, R.id.left_return, "field 'leftReturn'", ImageView.class);
    target.messageTag = Utils.findRequiredViewAsType(source, R.id.message_tag, "field 'messageTag'", TextView.class);
    target.wiatMessage = Utils.findRequiredViewAsType(source, R.id.wiat_message, "field 'wiatMessage'", TextView.class);
    target.reauth = Utils.findRequiredViewAsType(source, R.id.reauth, "field 'reauth'", Button.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameMessageActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind() throw instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftReturn = null;
    target.messageTag = null;
    target.wiatMessage = null;
    target.reauth = null;
    target.icon = null;
  }
}
