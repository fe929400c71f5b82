/*
 * Assigns the view fields of an EditBankActivity, including the three EditText inputs, and clears
 * them again. The one-argument constructor roots the search at the window's decor view and
 * delegates to the two-argument one. That constructor looks up each id with
 * Utils.findRequiredViewAsType, which fails if a view is missing or of the wrong type. unbind
 * nulls the stored target first and then every field, so a repeated call throws
 * IllegalStateException.
 */
package com.garlevik.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class EditBankActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the fields have already been
     * cleared.
     */
    private EditBankActivity target;

    @UiThread
    public EditBankActivity_ViewBinding(EditBankActivity target) {
        // The decor view contains the activity's content, so every bound id can be reached from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditBankActivity_ViewBinding(EditBankActivity target, View source) {
        this.target = target;

        target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
        target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
        target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
        target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
        // bName is bound as a plain TextView, so it is never read as input.
        target.bName = Utils.findRequiredViewAsType(source, R.id.b_name, "field 'bName'", TextView.class);
        // The three EditTexts must be bound before isNull and editBank read their text.
        target.inputBname = Utils.findRequiredViewAsType(source, R.id.input_bname, "field 'inputBname'", EditText.class);
        target.inputBno = Utils.findRequiredViewAsType(source, R.id.input_bno, "field 'inputBno'", EditText.class);
        target.inputBank = Utils.findRequiredViewAsType(source, R.id.input_bank, "field 'inputBank'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditBankActivity target = this.target;
        // Stops a second unbind from running against an activity that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLiftBack = null;
        target.llLeftGoBack = null;
        target.tvCenterTitle = null;
        target.ivRightComplete = null;
        target.tvRightComplete = null;
        target.llRight = null;
        target.bName = null;
        target.inputBname = null;
        target.inputBno = null;
        target.inputBank = null;
    }
}
