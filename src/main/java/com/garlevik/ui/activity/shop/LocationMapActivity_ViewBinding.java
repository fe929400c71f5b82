/*
 * Binds a LocationMapActivity's view fields to views found in its layout, and sends clicks on four
 * of those views to the activity's single onViewClicked handler. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. For each
 * clickable view it also keeps the raw view here, so that unbind can detach the listener later.
 * unbind nulls every bound field, removes the four listeners and may run only once.
 */
package com.garlevik.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garlevik.R;

public class LocationMapActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null means the bindings were already cleared, which unbind checks
     * before doing anything.
     */
    private LocationMapActivity target;

    /**
     * Raw references are kept only for the four views that get click listeners, so unbind can
     * remove those listeners after the activity's fields are nulled.
     */
    private View nowAreaView;
    private View searchView;
    private View ivLiftBackView;
    private View tvRightCompleteView;

    @UiThread
    public LocationMapActivity_ViewBinding(LocationMapActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window; the content view must already be set, or the required lookups
        // below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationMapActivity_ViewBinding(final LocationMapActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string is
        // only used in that error message.
        view = Utils.findRequiredView(source, R.id.nowArea, "field 'nowArea' and method 'onViewClicked'");
        target.nowArea = Utils.castView(view, R.id.nowArea, "field 'nowArea'", TextView.class);
        nowAreaView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks. All four clickable views
        // call the same target.onViewClicked, so that method has to tell them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without handlers use findRequiredViewAsType, which finds and casts in one step and
        // needs no stored reference.
        target.addressDetial = Utils.findRequiredViewAsType(source, R.id.addressDetial, "field 'addressDetial'", EditText.class);
        target.latlng = Utils.findRequiredViewAsType(source, R.id.latlng, "field 'latlng'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLiftBack, "field 'ivLiftBack' and method 'onViewClicked'");
        target.ivLiftBack = Utils.castView(view, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
        ivLiftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
        target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvRightComplete, "field 'tvRightComplete' and method 'onViewClicked'");
        target.tvRightComplete = Utils.castView(view, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
        tvRightCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
        // The cast fails unless the layout's bmapView element really is a Baidu MapView.
        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
        target.locationBt = Utils.findRequiredViewAsType(source, R.id.locationBt, "field 'locationBt'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationMapActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the activity is no longer referenced from here
        // even while the rest of this method runs.
        this.target = null;

        target.nowArea = null;
        target.addressDetial = null;
        target.latlng = null;
        target.search = null;
        target.ivLiftBack = null;
        target.llLeftGoBack = null;
        target.tvCenterTitle = null;
        target.ivRightComplete = null;
        target.tvRightComplete = null;
        target.llRight = null;
        target.bmapView = null;
        target.locationBt = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // holding on to the activity after unbind.
        nowAreaView.setOnClickListener(null);
        nowAreaView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        ivLiftBackView.setOnClickListener(null);
        ivLiftBackView = null;
        tvRightCompleteView.setOnClickListener(null);
        tvRightCompleteView = null;
    }
}
