/*
 * Connects each @BindView field of CreateCounponActivity to its view, and releases them again
 * later. ButterKnife.bind(this) in the activity reaches the first constructor, which uses the
 * window's decor view as the root for lookups. The second constructor resolves every id against
 * that root. unbind then sets the same fields to null, and it can run successfully only once.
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

/**
 *    desc   :创建优惠券
 */
public class CreateCounponActivity_ViewBinding implements Unbinder {

    /**
     * Kept until unbind so the fields can be cleared. A null value afterwards marks the binding as
     * released.
     */
    private CreateCounponActivity target;

    @UiThread
    public CreateCounponActivity_ViewBinding(CreateCounponActivity target) {
        // Lookups start from the decor view, so every id in the layout set by setContentView can
        // be reached, provided that call came first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCounponActivity_ViewBinding(CreateCounponActivity target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType fails when the id is missing or the view
        // has a different type. The quoted field name identifies the field in that error.
        target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
        target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
        target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
        target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);

        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.centerImg = Utils.findRequiredViewAsType(source, R.id.center_img, "field 'centerImg'", ImageView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
        target.selectStore = Utils.findRequiredViewAsType(source, R.id.select_store, "field 'selectStore'", TextView.class);
        target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", EditText.class);
        target.companyYuan = Utils.findRequiredViewAsType(source, R.id.company_yuan, "field 'companyYuan'", TextView.class);
        target.companyZhe = Utils.findRequiredViewAsType(source, R.id.company_zhe, "field 'companyZhe'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.usageRule = Utils.findRequiredViewAsType(source, R.id.usage_rule, "field 'usageRule'", EditText.class);
        target.explainEdit = Utils.findRequiredViewAsType(source, R.id.explain_edit, "field 'explainEdit'", EditText.class);
        target.addQuan = Utils.findRequiredViewAsType(source, R.id.add_quan, "field 'addQuan'", Button.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCounponActivity target = this.target;
        // A second call throws instead of silently passing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated unbind is caught by the check
        // above.
        this.target = null;

        // Setting each view field to null drops the activity's references to the view tree once
        // the bindings end. Any later use of these fields would then hit null.
        target.ivLiftBack = null;
        target.llLeftGoBack = null;
        target.tvCenterTitle = null;
        target.ivRightComplete = null;
        target.tvRightComplete = null;
        target.llRight = null;

        target.leftImg = null;
        target.centerImg = null;
        target.rightImg = null;

        target.inputName = null;
        target.selectStore = null;
        target.inputMoney = null;
        target.companyYuan = null;
        target.companyZhe = null;
        target.time = null;
        target.usageRule = null;
        target.explainEdit = null;
        target.addQuan = null;
    }
}
