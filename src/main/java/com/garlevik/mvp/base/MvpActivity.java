/*
 * Subclasses build their presenter in createPresenter; the screen then uses mvpPresenter until
 * onDestroy releases it.
 */
package com.garlevik.mvp.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.garlevik.mvp.base.presenter.BasePresenter;

/**
 * Screen with a presenter: made before the subclass's onCreate goes on, detached on destroy.
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it already exists when the subclass's own onCreate code
        // runs after its super call.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when createPresenter returned null.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    /** Stretches a shown dialog over the whole window. */
    public void dialogFullScreen(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
