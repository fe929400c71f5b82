/*
 * Gives fragments the same presenter life as MvpActivity; showShare reuses BaseActivity's
 * two-choice dialog with the share layout.
 */
package com.garlevik.mvp.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garlevik.R;
import com.garlevik.mvp.base.presenter.BasePresenter;

/**
 * Fragment with a presenter, made in onCreate (before initView) and detached on destroy.
 */
public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate comes before onCreateView and onViewCreated, so mvpPresenter exists by the time
        // initView runs.
        mvpPresenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when createPresenter returned null.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    /**
     * Share chooser: picture (R.id.whectP) or link (R.id.whect); the dialog closes and the click
     * goes on to listener.
     */
    public void showShare(Activity activity, View.OnClickListener listener) {
        BaseActivity.showChooser(activity, R.layout.dialog_share, R.id.whectP, R.id.whect, listener);
    }
}
