/*
 * Assigns each view field of a BankActivity from its layout and clears those fields again. The
 * one-argument constructor takes the window's decor view as the search root and delegates to the
 * two-argument one. That constructor looks up every id with Utils.findRequiredViewAsType, which
 * fails if a view is absent or has another type. unbind drops the stored target and then nulls
 * every field. A second call to unbind throws.
 */
package com.garlevik.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class BankActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; null once unbind has run, which marks the binding as
     * spent.
     */
    private BankActivity target;

    @UiThread
    public BankActivity_ViewBinding(BankActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the content view are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankActivity_ViewBinding(BankActivity target, View source) {
        // Kept so that unbind can reach the same activity later.
        this.target = target;

        target.ivLiftBack = Utils.findRequiredViewAsType(source, R.id.ivLiftBack, "field 'ivLiftBack'", ImageView.class);
        target.llLeftGoBack = Utils.findRequiredViewAsType(source, R.id.llLeftGoBack, "field 'llLeftGoBack'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
        target.ivRightComplete = Utils.findRequiredViewAsType(source, R.id.ivRightComplete, "field 'ivRightComplete'", ImageView.class);
        target.tvRightComplete = Utils.findRequiredViewAsType(source, R.id.tvRightComplete, "field 'tvRightComplete'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
        target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bankIcon'", ImageView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
        target.bankType = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bankType'", TextView.class);
        target.bankNo = Utils.findRequiredViewAsType(source, R.id.bank_no, "field 'bankNo'", TextView.class);
        target.changBank = Utils.findRequiredViewAsType(source, R.id.chang_bank, "field 'changBank'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankActivity target = this.target;
        // The check makes a repeated unbind fail loudly instead of silently nulling fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding no longer holds the activity.
        this.target = null;

        target.ivLiftBack = null;
        target.llLeftGoBack = null;
        target.tvCenterTitle = null;
        target.ivRightComplete = null;
        target.tvRightComplete = null;
        target.llRight = null;
        target.bankIcon = null;
        target.bankName = null;
        target.bankType = null;
        target.bankNo = null;
        target.changBank = null;
    }
}
