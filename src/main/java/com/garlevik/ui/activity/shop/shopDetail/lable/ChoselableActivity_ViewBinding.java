/*
 * Finds the tag-picking screen's views under a root view, fills the activity's fields, and sends
 * clicks on the back and save areas to the activity's onViewClicked. Each lookup is required, so
 * the constructor throws if an id is absent or the view has the wrong type, and it must run after
 * the content view is set. unbind clears the fields and detaches both listeners, and throws if
 * called a second time.
 */
package com.garlevik.ui.activity.shop.shopDetail.lable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevik.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChoselableActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChoselableActivity target;

  /**
   * Both views that got listeners are kept here so unbind can detach them, even though the
   * activity also holds them in its own fields.
   */
  private View relativeBackClickView;
  private View relactiveRegisteredClickView;

  @UiThread
  public ChoselableActivity_ViewBinding(ChoselableActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoselableActivity_ViewBinding(final ChoselableActivity target, View source) {
    this.target = target;

    View view;
    target.shopIamge = Utils.findRequiredViewAsType(source, R.id.shopIamge, "field 'shopIamge'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    // The description names both the field and the method, and appears in the exception message if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.relativeBack, "field 'relativeBack' and method 'onViewClicked'");
    target.relativeBack = Utils.castView(view, R.id.relativeBack, "field 'relativeBack'", RelativeLayout.class);
    relativeBackClickView = view;
    // The debouncing listener ignores clicks until the main thread has handled the current one, so
    // a double tap cannot finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call one method, which tells back and save apart by the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relactiveRegistered, "field 'relactiveRegistered' and method 'onViewClicked'");
    target.relactiveRegistered = Utils.castView(view, R.id.relactiveRegistered, "field 'relactiveRegistered'", RelativeLayout.class);
    relactiveRegisteredClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTop = Utils.findRequiredViewAsType(source, R.id.head_top, "field 'headTop'", RelativeLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.editLable = Utils.findRequiredViewAsType(source, R.id.editLable, "field 'editLable'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoselableActivity target = this.target;
    // Refuses a second unbind, since the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopIamge = null;
    target.tvTitle = null;
    target.titleLayout = null;
    target.imageView1 = null;
    target.relativeBack = null;
    target.tvRight = null;
    target.relactiveRegistered = null;
    target.headTop = null;
    target.flowlayout = null;
    target.editLable = null;

    // Detaching the listeners drops their hold on the activity, so the views no longer keep it
    // reachable.
    relativeBackClickView.setOnClickListener(null);
    relativeBackClickView = null;
    relactiveRegisteredClickView.setOnClickListener(null);
    relactiveRegisteredClickView = null;
  }
}
