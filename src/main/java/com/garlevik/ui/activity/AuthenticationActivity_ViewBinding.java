/*
 * Connects an AuthenticationActivity to the views of its window. Each annotated field on the
 * activity is filled by looking up its id under a source view. Eight of those views also get click
 * listeners, and every one of them forwards to the activity's single onViewClicked method. The
 * binding keeps the activity and each clickable view so that unbind can later null the activity's
 * fields and detach those listeners. unbind may be called only once per binding.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevik.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private AuthenticationActivity target;

  /**
   * Keeps this clickable view in its own field so unbind can still detach its listener after the
   * activity's field has been nulled. The seven similar fields below do the same for the other
   * clickable views.
   */
  private View view2131296563;

  private View view2131296956;

  private View view2131296614;

  private View view2131296486;

  private View view2131296485;

  private View view2131296641;

  private View view2131296642;

  private View view2131296643;

  /**
   * Searches the whole window, using the activity's decor view as the root for every id lookup. It
   * must run after the content view is set, or the required lookups find nothing and throw.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same view can be cast into the activity field and
    // also remembered in its own private field.
    View view;
    view = Utils.findRequiredView(source, R.id.llLeftGoBack, "field 'llLeftGoBack' and method 'onViewClicked'");
    target.llLeftGoBack = Utils.castView(view, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    view2131296563 = view;
    // All clickable views share one handler, and onViewClicked receives the clicked view, so it
    // must tell them apart by id. The debouncing base class filters rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener need only the typed lookup and no private copy.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yezz, "field 'yezz' and method 'onViewClicked'");
    target.yezz = Utils.castView(view, R.id.yezz, "field 'yezz'", ImageView.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.qyName = Utils.findRequiredViewAsType(source, R.id.qy_name, "field 'qyName'", EditText.class);
    target.qyAddress = Utils.findRequiredViewAsType(source, R.id.qy_address, "field 'qyAddress'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.house_true, "field 'houseTrue' and method 'onViewClicked'");
    target.houseTrue = Utils.castView(view, R.id.house_true, "field 'houseTrue'", ImageView.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_false, "field 'houseFalse' and method 'onViewClicked'");
    target.houseFalse = Utils.castView(view, R.id.house_false, "field 'houseFalse'", ImageView.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other1, "field 'other1' and method 'onViewClicked'");
    target.other1 = Utils.castView(view, R.id.other1, "field 'other1'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other2, "field 'other2' and method 'onViewClicked'");
    target.other2 = Utils.castView(view, R.id.other2, "field 'other2'", ImageView.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other3, "field 'other3' and method 'onViewClicked'");
    target.other3 = Utils.castView(view, R.id.other3, "field 'other3'", ImageView.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target locally and then nulls the field, so a repeated call throws. It then clears
    // every bound field and removes each click listener, so the views stop holding listeners that
    // reference the activity.
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.llRight = null;
    target.yezz = null;
    target.next = null;
    target.ivLiftBack = null;
    target.qyName = null;
    target.qyAddress = null;
    target.name = null;
    target.idNumber = null;
    target.houseTrue = null;
    target.houseFalse = null;
    target.other1 = null;
    target.other2 = null;
    target.other3 = null;

    // Uses the private copies, because the activity's own fields were already nulled above.
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
  }
}
