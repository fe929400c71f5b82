/*
 * Binds MainActivity's pager, its three tab RadioButtons, their RadioGroup and the dibu layout by
 * id under a root view, and unbind() nulls them again. The viewpager lookup requires that view to
 * be a NoItemViewPager, so the layout must declare that class for that id.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;
import com.garlevik.widget.NoItemViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a second unbind() finds null and throws.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoItemViewPager.class);
    target.btnHomePage = Utils.findRequiredViewAsType(source, R.id.btn_homePage, "field 'btnHomePage'", RadioButton.class);
    target.btnMy = Utils.findRequiredViewAsType(source, R.id.btn_my, "field 'btnMy'", RadioButton.class);
    target.radiosMainPagesTabs = Utils.findRequiredViewAsType(source, R.id.radios_main_pages_tabs, "field 'radiosMainPagesTabs'", RadioGroup.class);
    target.dibu = Utils.findRequiredViewAsType(source, R.id.dibu, "field 'dibu'", LinearLayout.class);
    target.btnBaoBiao = Utils.findRequiredViewAsType(source, R.id.btn_baoBiao, "field 'btnBaoBiao'", RadioButton.class);
  }

  /**
   * Nulls only these six view fields; the activity's adapter, receiver and socket are left alone.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.btnHomePage = null;
    target.btnMy = null;
    target.radiosMainPagesTabs = null;
    target.dibu = null;
    target.btnBaoBiao = null;
  }
}
