/*
 * Checks the forgotten-password flow: ForgetPassWordActivity gets an SMS code for a registered
 * phone and sends it, then moves on to ResetPasswordActivity, which saves the new password. The
 * backend's login status codes confirm the swap. A second test shows that an unregistered phone
 * gets a refusal toast and no code.
 */
package com.garlevik.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garlevik.Backend;
import com.garlevik.Loopers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    private static final String PHONE = "13900000002";

    @Rule
    public final Backend backend = new Backend();

    private ForgetPassWordActivity withCode(String phone) {
        ForgetPassWordActivity forget = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        forget.phoneNum.setText(phone);
        forget.countDown.performClick();
        // Waits for either outcome of the code request: a disabled countdown means a code was
        // sent, and a toast means it was refused, so both tests can share this helper.
        Loopers.idleMainUntil(() -> !forget.countDown.isEnabled() || ShadowToast.getTextOfLatestToast() != null, 10_000);
        return forget;
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        // Only a registered phone is sent a code, so the account is created first.
        backend.register(PHONE, "oldpass");
        ForgetPassWordActivity forget = withCode(PHONE);
        forget.code.setText(backend.server.accounts.smsCode(PHONE));
        forget.nextPage.performClick();
        Loopers.idleMainUntil(forget::isFinishing, 10_000);

        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        reset.passwd.setText("newpass");
        reset.passwdConfirm.setText("newpass");
        reset.next.performClick();
        Loopers.idleMainUntil(reset::isFinishing, 10_000);

        // The old password now gets 400 and the new one 200.
        assertEquals(400, backend.login(PHONE, "oldpass"));
        assertEquals(200, backend.login(PHONE, "newpass"));
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        ForgetPassWordActivity forget = withCode("13900000009");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.accounts.smsCode("13900000009"));
    }
}
