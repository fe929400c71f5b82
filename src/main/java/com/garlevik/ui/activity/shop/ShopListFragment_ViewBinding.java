/*
 * Binds ShopListFragment's four view fields from its inflated root view and nulls them on unbind.
 * No click listeners are set. Each lookup throws if the id is missing or the view has another
 * type, and unbind may run only once.
 */
package com.garlevik.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garlevik.R;

public class ShopListFragment_ViewBinding implements Unbinder {
    private ShopListFragment target;

    @UiThread
    public ShopListFragment_ViewBinding(ShopListFragment target, View source) {
        this.target = target;

        // The field listView is bound to the layout id swipe_target.
        target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.titleInfo, "field 'titleInfo'", TextView.class);
        target.defulLayout = Utils.findRequiredViewAsType(source, R.id.defulLayout, "field 'defulLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopListFragment target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
        target.titleInfo = null;
        target.defulLayout = null;
    }
}
