/*
 * Connects the views of a GraphicTemplateActivity to its fields and later detaches them. The
 * constructors find each view by resource id under a root view and assign it to the matching field
 * on the activity. unbind() then nulls every one of those fields and drops the reference to the
 * activity. Binding has to happen after the layout is in place, because each lookup requires the
 * view to exist. unbind() can succeed only once.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class GraphicTemplateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and cleared by unbind(), so null here
   * means the bindings are already gone.
   */
  private GraphicTemplateActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the first lookup below fails.
   */
  @UiThread
  public GraphicTemplateActivity_ViewBinding(GraphicTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Each findRequiredViewAsType call throws if the id is not
   * found under source or if the view is not an instance of the given class. The quoted field name
   * appears in that error message, which makes a broken layout easy to trace to its field.
   */
  @UiThread
  public GraphicTemplateActivity_ViewBinding(GraphicTemplateActivity target, View source) {
    this.target = target;

    // Title-bar views: the back arrow and its container, the centre title, and the right-hand
    // image and text with their container.
    target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
    target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
    target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    // Image and EditText pairs in three groups. The styleOne group has two pairs, styleTwo has
    // three (One, Two, Tree) and styleTree has four (One to Four). Each pair shares a suffix in
    // both its id and its field name.
    target.styleOneImgOne = Utils.findRequiredViewAsType(source, R.id.style_one_img_one, "field 'styleOneImgOne'", ImageView.class);
    target.styleOneTextOne = Utils.findRequiredViewAsType(source, R.id.style_one_text_one, "field 'styleOneTextOne'", EditText.class);
    target.styleOneImgTwo = Utils.findRequiredViewAsType(source, R.id.style_one_img_two, "field 'styleOneImgTwo'", ImageView.class);
    target.styleOneTextTwo = Utils.findRequiredViewAsType(source, R.id.style_one_text_two, "field 'styleOneTextTwo'", EditText.class);
    target.styleTwoImgOne = Utils.findRequiredViewAsType(source, R.id.style_two_img_one, "field 'styleTwoImgOne'", ImageView.class);
    target.styleTwoTextOne = Utils.findRequiredViewAsType(source, R.id.style_two_text_one, "field 'styleTwoTextOne'", EditText.class);
    target.styleTwoImgTwo = Utils.findRequiredViewAsType(source, R.id.style_two_img_two, "field 'styleTwoImgTwo'", ImageView.class);
    target.styleTwoTextTwo = Utils.findRequiredViewAsType(source, R.id.style_two_text_two, "field 'styleTwoTextTwo'", EditText.class);
    target.styleTwoImgTree = Utils.findRequiredViewAsType(source, R.id.style_two_img_tree, "field 'styleTwoImgTree'", ImageView.class);
    target.styleTwoTextTree = Utils.findRequiredViewAsType(source, R.id.style_two_text_tree, "field 'styleTwoTextTree'", EditText.class);
    target.styleTreeImgOne = Utils.findRequiredViewAsType(source, R.id.style_tree_img_one, "field 'styleTreeImgOne'", ImageView.class);
    target.styleTreeTextOne = Utils.findRequiredViewAsType(source, R.id.style_tree_text_one, "field 'styleTreeTextOne'", EditText.class);
    target.styleTreeImgTwo = Utils.findRequiredViewAsType(source, R.id.style_tree_img_two, "field 'styleTreeImgTwo'", ImageView.class);
    target.styleTreeTextTwo = Utils.findRequiredViewAsType(source, R.id.style_tree_text_two, "field 'styleTreeTextTwo'", EditText.class);
    target.styleTreeImgTree = Utils.findRequiredViewAsType(source, R.id.style_tree_img_tree, "field 'styleTreeImgTree'", ImageView.class);
    target.styleTreeTextTree = Utils.findRequiredViewAsType(source, R.id.style_tree_text_tree, "field 'styleTreeTextTree'", EditText.class);
    target.styleTreeImgFour = Utils.findRequiredViewAsType(source, R.id.style_tree_img_four, "field 'styleTreeImgFour'", ImageView.class);
    target.styleTreeTextFour = Utils.findRequiredViewAsType(source, R.id.style_tree_text_four, "field 'styleTreeTextFour'", EditText.class);
    // mubanOne, mubanTwo and mubanTree are bound individually as RadioButtons, separately from the
    // RadioGroup radioTime bound after them.
    target.mubanOne = Utils.findRequiredViewAsType(source, R.id.muban_one, "field 'mubanOne'", RadioButton.class);
    target.mubanTwo = Utils.findRequiredViewAsType(source, R.id.muban_two, "field 'mubanTwo'", RadioButton.class);
    target.mubanTree = Utils.findRequiredViewAsType(source, R.id.muban_tree, "field 'mubanTree'", RadioButton.class);
    target.radioTime = Utils.findRequiredViewAsType(source, R.id.radio_time, "field 'radioTime'", RadioGroup.class);
    // The three LinearLayout containers templateOne, templateTwo and templateTree are bound last.
    // If any id in the list is missing, construction stops at that line.
    target.templateOne = Utils.findRequiredViewAsType(source, R.id.template_one, "field 'templateOne'", LinearLayout.class);
    target.templateTwo = Utils.findRequiredViewAsType(source, R.id.template_two, "field 'templateTwo'", LinearLayout.class);
    target.templateTree = Utils.findRequiredViewAsType(source, R.id.template_tree, "field 'templateTree'", LinearLayout.class);
  }

  /**
   * Takes the target and clears it before touching any field. A second call therefore finds target
   * null and throws IllegalStateException instead of writing to the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    GraphicTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the activity's references to its views, so none of them is
    // reached through this activity once unbind() has run.
    target.ivLiftBack = null;
    target.llLeftGoBack = null;
    target.tvCenterTitle = null;
    target.ivRightComplete = null;
    target.tvRightComplete = null;
    target.llRight = null;
    target.styleOneImgOne = null;
    target.styleOneTextOne = null;
    target.styleOneImgTwo = null;
    target.styleOneTextTwo = null;
    target.styleTwoImgOne = null;
    target.styleTwoTextOne = null;
    target.styleTwoImgTwo = null;
    target.styleTwoTextTwo = null;
    target.styleTwoImgTree = null;
    target.styleTwoTextTree = null;
    target.styleTreeImgOne = null;
    target.styleTreeTextOne = null;
    target.styleTreeImgTwo = null;
    target.styleTreeTextTwo = null;
    target.styleTreeImgTree = null;
    target.styleTreeTextTree = null;
    target.styleTreeImgFour = null;
    target.styleTreeTextFour = null;
    target.mubanOne = null;
    target.mubanTwo = null;
    target.mubanTree = null;
    target.radioTime = null;
    target.templateOne = null;
    target.templateTwo = null;
    target.templateTree = null;
  }
}
