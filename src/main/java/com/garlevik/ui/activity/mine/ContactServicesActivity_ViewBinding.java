/*
 * Finds the contact screen's nine views by id, stores them in the activity's fields, and nulls
 * them on unbind. The one-argument constructor passes the window's decor view to the two-argument
 * one. Each lookup there throws if the id is missing or the view has another type, so a layout
 * without one of these ids fails at bind time. No listeners are set, so unbind only clears fields.
 */
package com.garlevik.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class ContactServicesActivity_ViewBinding implements Unbinder {
  private ContactServicesActivity target;

  @UiThread
  public ContactServicesActivity_ViewBinding(ContactServicesActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactServicesActivity_ViewBinding(ContactServicesActivity target, View source) {
    this.target = target;

    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.tvRightCancel = Utils.findRequiredViewAsType(source, R.id.tvRightCancel, "field 'tvRightCancel'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    // The error text names the field, so a failed lookup points to the field that could not be
    // bound.
    target.servicesTel = Utils.findRequiredViewAsType(source, R.id.services_tel, "field 'servicesTel'", TextView.class);
    target.servicesEmail = Utils.findRequiredViewAsType(source, R.id.services_email, "field 'servicesEmail'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ContactServicesActivity target = this.target;
    // The first unbind set target to null, so calling unbind again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.tvRightCancel = null;
    // Every field set in the constructor is nulled here, so the activity keeps no references to
    // its views after unbinding.
    target.llRight = null;
    target.servicesTel = null;
    target.servicesEmail = null;
  }
}
