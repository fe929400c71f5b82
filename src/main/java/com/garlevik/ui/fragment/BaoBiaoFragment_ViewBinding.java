/*
 * The constructor requires a WebView with the id webView in the given root and stores it in the
 * fragment. unbind drops it and may run only once, since a second call finds target null and
 * throws.
 */
package com.garlevik.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

/**
 * Binds BaoBiaoFragment's report WebView.
 */
public class BaoBiaoFragment_ViewBinding implements Unbinder {
  private BaoBiaoFragment target;

  @UiThread
  public BaoBiaoFragment_ViewBinding(BaoBiaoFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoBiaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch webView until it is bound again.
    target.webView = null;
  }
}
