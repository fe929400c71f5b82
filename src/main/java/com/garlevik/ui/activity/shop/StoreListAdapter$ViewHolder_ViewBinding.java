/*
 * Binds a StoreListAdapter row holder's seven view fields from one inflated row and nulls them on
 * unbind. Each lookup throws if the id is missing or the view has a different type, so the
 * store_list_item layout must contain all seven ids with matching types. No listeners are set
 * here; the adapter attaches them each time a row is bound. A second unbind call throws, because
 * target has already been cleared.
 */
package com.garlevik.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class StoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StoreListAdapter.ViewHolder target;

    @UiThread
    public StoreListAdapter$ViewHolder_ViewBinding(StoreListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The field name shopIamge matches the layout id spelling exactly, so both must stay the
        // same.
        target.shopIamge = Utils.findRequiredViewAsType(source, R.id.shopIamge, "field 'shopIamge'", ImageView.class);
        target.shopType = Utils.findRequiredViewAsType(source, R.id.shopType, "field 'shopType'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
        target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shopAddress, "field 'shopAddress'", TextView.class);
        target.shopTime = Utils.findRequiredViewAsType(source, R.id.shopTime, "field 'shopTime'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        target.allLayout = Utils.findRequiredViewAsType(source, R.id.allLayout, "field 'allLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreListAdapter.ViewHolder target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopIamge = null;
        target.shopType = null;
        target.shopName = null;
        target.shopAddress = null;
        target.shopTime = null;
        target.share = null;
        target.allLayout = null;
    }
}
