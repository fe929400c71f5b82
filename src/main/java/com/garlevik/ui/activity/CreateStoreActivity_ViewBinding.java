/*
 * Connects CreateStoreActivity to its layout by finding each required view under a root view and
 * assigning it to the matching field of the activity. unbind clears every one of those fields. The
 * bound views are EditText inputs, ImageView slots, a RadioGroup with two RadioButtons, several
 * LinearLayout rows, TextViews and one Button. No click listeners are attached, so unbind only has
 * fields to clear. Because the fields are assigned directly from this class, each must stay
 * non-private and keep the type named here.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class CreateStoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CreateStoreActivity target;

  @UiThread
  public CreateStoreActivity_ViewBinding(CreateStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateStoreActivity_ViewBinding(CreateStoreActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when its id is missing from the layout or
    // its view is not of the expected class, so the layout and the field types must change
    // together.
    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    // Field names do not always mirror the ids: true_name fills trueName, auth_message_layout
    // fills authMsglayout, and reopen_store fills reOpenStore.
    target.trueName = Utils.findRequiredViewAsType(source, R.id.true_name, "field 'trueName'", EditText.class);
    target.trueBranchName = Utils.findRequiredViewAsType(source, R.id.true_branch_name, "field 'trueBranchName'", EditText.class);
    target.selectAddress = Utils.findRequiredViewAsType(source, R.id.select_address, "field 'selectAddress'", LinearLayout.class);
    target.runStyle = Utils.findRequiredViewAsType(source, R.id.run_style, "field 'runStyle'", LinearLayout.class);
    target.storeDel = Utils.findRequiredViewAsType(source, R.id.store_del, "field 'storeDel'", EditText.class);
    target.doorwayPic = Utils.findRequiredViewAsType(source, R.id.doorway_pic, "field 'doorwayPic'", ImageView.class);
    target.runPicOne = Utils.findRequiredViewAsType(source, R.id.run_pic_one, "field 'runPicOne'", ImageView.class);
    target.runPicTwo = Utils.findRequiredViewAsType(source, R.id.run_pic_two, "field 'runPicTwo'", ImageView.class);
    // The two radio buttons and their RadioGroup isNeed are bound separately, so code can read
    // either the group's checked id or each button on its own.
    target.needUp = Utils.findRequiredViewAsType(source, R.id.need_up, "field 'needUp'", RadioButton.class);
    target.notNeedUp = Utils.findRequiredViewAsType(source, R.id.not_need_up, "field 'notNeedUp'", RadioButton.class);
    target.yyzz = Utils.findRequiredViewAsType(source, R.id.yyzz, "field 'yyzz'", ImageView.class);
    // commitAuditing is typed as a Button, so the layout view with this id must be a Button or one
    // of its subclasses.
    target.commitAuditing = Utils.findRequiredViewAsType(source, R.id.commit_auditing, "field 'commitAuditing'", Button.class);
    target.isNeed = Utils.findRequiredViewAsType(source, R.id.is_need, "field 'isNeed'", RadioGroup.class);
    target.selectAdd = Utils.findRequiredViewAsType(source, R.id.select_add, "field 'selectAdd'", TextView.class);
    target.selectClass = Utils.findRequiredViewAsType(source, R.id.select_class, "field 'selectClass'", TextView.class);
    // The layout and the TextView inside it are bound separately, so the whole block and its text
    // can be changed independently.
    target.authMsglayout = Utils.findRequiredViewAsType(source, R.id.auth_message_layout, "field 'authMsglayout'", LinearLayout.class);
    target.authMsg = Utils.findRequiredViewAsType(source, R.id.auth_message, "field 'authMsg'", TextView.class);
    target.reOpenStore = Utils.findRequiredViewAsType(source, R.id.reopen_store, "field 'reOpenStore'", TextView.class);
    target.yyzzLayout = Utils.findRequiredViewAsType(source, R.id.yyzz_layout, "field 'yyzzLayout'", LinearLayout.class);
    target.tvRightCancel = Utils.findRequiredViewAsType(source, R.id.tvRightCancel, "field 'tvRightCancel'", TextView.class);
    target.leaseContractFirst = Utils.findRequiredViewAsType(source, R.id.lease_contract_first, "field 'leaseContractFirst'", ImageView.class);
    target.leaseContractLast = Utils.findRequiredViewAsType(source, R.id.lease_contract_last, "field 'leaseContractLast'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateStoreActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no views after
    // unbind; any binding added above must also be cleared in this list.
    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.llRight = null;
    target.trueName = null;
    target.trueBranchName = null;
    target.selectAddress = null;
    target.runStyle = null;
    target.storeDel = null;
    target.doorwayPic = null;
    target.runPicOne = null;
    target.runPicTwo = null;
    target.needUp = null;
    target.notNeedUp = null;
    target.yyzz = null;
    target.commitAuditing = null;
    target.isNeed = null;
    target.selectAdd = null;
    target.selectClass = null;
    target.authMsglayout = null;
    target.authMsg = null;
    target.reOpenStore = null;
    target.yyzzLayout = null;
    target.tvRightCancel = null;
    target.leaseContractFirst = null;
    target.leaseContractLast = null;
  }
}
