/*
 * Assigns the view fields of a DealDetailActivity, including the RecyclerView, and clears them
 * again. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor resolves each id through Utils.findRequiredViewAsType, which fails for a missing or
 * mistyped view. unbind clears the stored target before nulling the fields, so calling it twice
 * throws.
 */
package com.garlevik.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class DealDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that state is what rejects a repeated call.
     */
    private DealDetailActivity target;

    @UiThread
    public DealDetailActivity_ViewBinding(DealDetailActivity target) {
        // Searching the decor view covers the whole window, including the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DealDetailActivity_ViewBinding(DealDetailActivity target, View source) {
        this.target = target;

        target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
        target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
        target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
        target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
        // dealRecycler must be bound before initView attaches its layout manager and adapter.
        target.dealRecycler = Utils.findRequiredViewAsType(source, R.id.deal_recycler, "field 'dealRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealDetailActivity target = this.target;
        // Guards against unbinding twice, which would otherwise pass without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLiftBack = null;
        target.llLeftGoBack = null;
        target.tvCenterTitle = null;
        target.ivRightComplete = null;
        target.tvRightComplete = null;
        target.llRight = null;
        target.dealRecycler = null;
    }
}
