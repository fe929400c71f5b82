/*
 * Finds each view that RoleDetailActivity binds and stores it in the matching field, then clears
 * those fields on unbind. The one-argument constructor searches the activity's decor view.
 * Utils.findRequiredViewAsType fails, naming the quoted field, when a view is missing or has
 * another type. unbind works once; a second call throws because target is already null.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class RoleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
     */
    private RoleDetailActivity target;

    @UiThread
    public RoleDetailActivity_ViewBinding(RoleDetailActivity target) {
        // Uses the whole window's decor view as the search root, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoleDetailActivity_ViewBinding(RoleDetailActivity target, View source) {
        this.target = target;

        // Each lookup casts to the field's declared type; for example, R.id.input_role must be an
        // EditText.
        target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
        target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
        target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
        target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
        target.roleNameShow = Utils.findRequiredViewAsType(source, R.id.role_name_show, "field 'roleNameShow'", TextView.class);
        target.inputRole = Utils.findRequiredViewAsType(source, R.id.input_role, "field 'inputRole'", EditText.class);
        target.selectTitle = Utils.findRequiredViewAsType(source, R.id.select_title, "field 'selectTitle'", TextView.class);
        target.menuOneRecycler = Utils.findRequiredViewAsType(source, R.id.menu_one_recycler, "field 'menuOneRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated call fails the check above.
        this.target = null;

        // Setting each field to null drops the activity's references to its views.
        target.ivLiftBack = null;
        target.llLeftGoBack = null;
        target.tvCenterTitle = null;
        target.ivRightComplete = null;
        target.tvRightComplete = null;
        target.llRight = null;
        target.roleNameShow = null;
        target.inputRole = null;
        target.selectTitle = null;
        target.menuOneRecycler = null;
    }
}
