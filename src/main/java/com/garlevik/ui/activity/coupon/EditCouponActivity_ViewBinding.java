/*
 * Binds each view field of EditCouponActivity to the layout view with the matching id, and sets
 * those fields back to null on unbind. The one-argument constructor looks the views up under the
 * activity window's decor view, and the two-argument one does the same work under any given root
 * view. Each lookup is required and typed, and the field description string names the field in the
 * error raised when a view is missing or has another type. unbind clears the stored target before
 * nulling fields, so a second call throws instead of running twice.
 */
package com.garlevik.ui.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class EditCouponActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null on unbind, which marks the bindings as
     * cleared.
     */
    private EditCouponActivity target;

    @UiThread
    public EditCouponActivity_ViewBinding(EditCouponActivity target) {
        // Uses the whole window's view tree as the root, so it must run after setContentView has
        // installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCouponActivity_ViewBinding(EditCouponActivity target, View source) {
        this.target = target;

        // Each lookup searches only under source, so every id below must exist in the layout
        // placed there.
        target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
        target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
        target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
        target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
        target.tvRightCancel = Utils.findRequiredViewAsType(source, R.id.tvRightCancel, "field 'tvRightCancel'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
        target.counponBack = Utils.findRequiredViewAsType(source, R.id.counpon_back, "field 'counponBack'", ImageView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.selectStore = Utils.findRequiredViewAsType(source, R.id.select_store, "field 'selectStore'", TextView.class);
        target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
        target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", EditText.class);
        target.companyYuan = Utils.findRequiredViewAsType(source, R.id.company_yuan, "field 'companyYuan'", TextView.class);
        target.companyZhe = Utils.findRequiredViewAsType(source, R.id.company_zhe, "field 'companyZhe'", TextView.class);
        target.leftlayout = Utils.findRequiredViewAsType(source, R.id.leftlayout, "field 'leftlayout'", LinearLayout.class);
        target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
        target.usageRule = Utils.findRequiredViewAsType(source, R.id.usage_rule, "field 'usageRule'", EditText.class);
        target.title6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'title6'", TextView.class);
        target.explainEdit = Utils.findRequiredViewAsType(source, R.id.explain_edit, "field 'explainEdit'", EditText.class);
        target.addQuan = Utils.findRequiredViewAsType(source, R.id.add_quan, "field 'addQuan'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCouponActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields of an activity that
        // has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference so the activity stops holding its views after unbinding.
        target.ivLiftBack = null;
        target.llLeftGoBack = null;
        target.tvCenterTitle = null;
        target.ivRightComplete = null;
        target.tvRightComplete = null;
        target.tvRightCancel = null;
        target.llRight = null;
        target.counponBack = null;
        target.title1 = null;
        target.inputName = null;
        target.title2 = null;
        target.selectStore = null;
        target.title3 = null;
        target.inputMoney = null;
        target.companyYuan = null;
        target.companyZhe = null;
        target.leftlayout = null;
        target.title4 = null;
        target.time = null;
        target.title5 = null;
        target.usageRule = null;
        target.title6 = null;
        target.explainEdit = null;
        target.addQuan = null;
    }
}
