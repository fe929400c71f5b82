/*
 * Finds the ten views that ForgetPassWordActivity declares with @BindView and assigns them to its
 * fields, including the NewAppTitle header, then nulls them on unbind. ButterKnife.bind(this) in
 * the activity's onCreate reaches the one-argument constructor, which searches from the window's
 * decor view and delegates to the two-argument constructor.
 */
package com.garlevik.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;
import com.garlevik.view.NewAppTitle;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
    private ForgetPassWordActivity target;

    @UiThread
    public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
        // Valid only after setContentView has inflated activity_forget_password, which the
        // activity does just before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target, View source) {
        this.target = target;

        // turnback, register, realName, idCardNum and authCode are required too, so removing any
        // of them from the layout breaks binding even though the activity never reads them.
        target.turnback = Utils.findRequiredViewAsType(source, R.id.turnback, "field 'turnback'", LinearLayout.class);
        target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", LinearLayout.class);
        target.myNewAppTitle = Utils.findRequiredViewAsType(source, R.id.myNewAppTitle, "field 'myNewAppTitle'", NewAppTitle.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        target.idCardNum = Utils.findRequiredViewAsType(source, R.id.idCardNum, "field 'idCardNum'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        // count_down must be a TextView (or subclass) because the activity sets its text and
        // enabled state from the countdown timer.
        target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
        target.authCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCode'", LinearLayout.class);
        target.nextPage = Utils.findRequiredViewAsType(source, R.id.next_page, "field 'nextPage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Capturing and clearing target first makes a repeated unbind() throw rather than act
        // twice.
        ForgetPassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.turnback = null;
        target.register = null;
        target.myNewAppTitle = null;
        target.phoneNum = null;
        target.realName = null;
        target.idCardNum = null;
        target.code = null;
        target.countDown = null;
        target.authCode = null;
        target.nextPage = null;
    }
}
