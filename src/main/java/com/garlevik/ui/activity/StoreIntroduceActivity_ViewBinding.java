/*
 * Binds twenty-two views of a StoreIntroduceActivity and releases them on unbind. They include the
 * usual header row, text and edit fields, buttons, an image, several LinearLayout containers and a
 * TagFlowLayout from the com.zhy flow-layout library. The one-argument constructor roots the
 * search at the window's decor view, so the activity must have set its content view first. The
 * two-argument constructor then resolves each id with Utils.findRequiredViewAsType, which throws
 * as soon as any id is absent or the found view is not an instance of the requested class. No view
 * is optional, so every id must exist in the inflated layout. unbind reverses the process. It
 * takes the stored activity, nulls the reference so a repeat call throws, and then sets each of
 * the twenty-two fields back to null. This keeps the activity from holding its views past the
 * point where they are released.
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
import butterknife.internal.Utils;

import com.garlevik.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StoreIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null here to detect that the
   * bindings are already gone.
   */
  private StoreIntroduceActivity target;

  @UiThread
  public StoreIntroduceActivity_ViewBinding(StoreIntroduceActivity target) {
    // Delegates with the decor view as root; called before setContentView it would find none of
    // these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreIntroduceActivity_ViewBinding(StoreIntroduceActivity target, View source) {
    this.target = target;

    // Header row fields shared by name with the other activities' bindings; each screen's layout
    // must still supply all of them.
    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.storeAdd = Utils.findRequiredViewAsType(source, R.id.store_add, "field 'storeAdd'", TextView.class);
    target.runClass = Utils.findRequiredViewAsType(source, R.id.run_class, "field 'runClass'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.textStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'textStart'", TextView.class);
    target.textEnd = Utils.findRequiredViewAsType(source, R.id.text_end, "field 'textEnd'", TextView.class);
    target.storeFirstPic = Utils.findRequiredViewAsType(source, R.id.store_first_pic, "field 'storeFirstPic'", ImageView.class);
    // The found view must be a TagFlowLayout or a subclass of it, or this lookup throws rather
    // than returning a mistyped field.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.addTitle = Utils.findRequiredViewAsType(source, R.id.add_title, "field 'addTitle'", Button.class);
    target.selectPicText = Utils.findRequiredViewAsType(source, R.id.select_pic_text, "field 'selectPicText'", LinearLayout.class);
    target.jieshao = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", EditText.class);
    target.saveIntroduce = Utils.findRequiredViewAsType(source, R.id.save_introduce, "field 'saveIntroduce'", Button.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.classLayout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'classLayout'", LinearLayout.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    // Last of the required lookups; if any earlier one throws, the fields assigned before it stay
    // set on the activity.
    target.picTextLayout = Utils.findRequiredViewAsType(source, R.id.pic_text_layout, "field 'picTextLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreIntroduceActivity target = this.target;
    // Guards against a second unbind, which would otherwise have no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields means the guard above trips on any later call.
    this.target = null;

    // Clearing each field lets the activity stop referring to views it no longer shows.
    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.llRight = null;
    target.name = null;
    target.storeAdd = null;
    target.runClass = null;
    target.phone = null;
    target.textStart = null;
    target.textEnd = null;
    target.storeFirstPic = null;
    target.flowlayout = null;
    target.addTitle = null;
    target.selectPicText = null;
    target.jieshao = null;
    target.saveIntroduce = null;
    target.addLayout = null;
    target.classLayout = null;
    target.timeLayout = null;
    target.picTextLayout = null;
  }
}
