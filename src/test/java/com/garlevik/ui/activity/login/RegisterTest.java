/*
 * Drives the registration screens in Robolectric against a Backend rule. A phone number first gets
 * an SMS code, which the tests read straight from the backend's account store. The code and the
 * agreement checkbox then decide whether RegisterActivity passes the phone on to
 * SetPasswordActivity. The end-to-end test follows that started intent into the password screen
 * and proves the new account by logging in with it. The other tests each stop at one local or
 * server refusal and check that no code, account or next screen came of it.
 */
package com.garlevik.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.base.ServerConfig;
import com.garlevik.ui.activity.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String PHONE = "13800000001";

    /**
     * JUnit builds a new RegisterTest for each test method, so every test gets its own Backend and
     * can reuse PHONE.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * setup() runs create, start and resume, so the bound views are ready for the tests to type
     * into and click.
     */
    private RegisterActivity openRegister() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /** Gets a code for PHONE and types it; the agreement box is left as the caller wants it. */
    private RegisterActivity withCode(RegisterActivity activity) {
        activity.userRegister.setText(PHONE);
        // Tapping the countdown button sends the code request, and the reply comes later, so the
        // wait ends once the backend holds a code for PHONE (10 000 ms limit).
        activity.countDown.performClick();
        Loopers.idleMainUntil(() -> backend.server.accounts.smsCode(PHONE) != null, 10_000);
        // The code is read back from the server instead of being guessed, so the flow works with
        // whatever code was issued.
        activity.authCodeInput.setText(backend.server.accounts.smsCode(PHONE));
        return activity;
    }

    private void waitForToast(String text) {
        // Toasts that answer server replies appear only after the round trip, so this polls the
        // latest toast instead of asserting at once.
        Loopers.idleMainUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    @Test
    public void registerSetsPasswordAndTheAccountLogsIn() {
        RegisterActivity register = withCode(openRegister());
        // Once a code is requested, the countdown label switches to a seconds-remaining text,
        // which shows the client accepted the send.
        assertTrue(register.countDown.getText().toString().endsWith("秒后重新获取"));
        register.isRead.setChecked(true);
        register.findViewById(R.id.next).performClick();
        // RegisterActivity finishes itself after a successful code check, so finishing marks the
        // point where the next screen has been started.
        Loopers.idleMainUntil(register::isFinishing, 10_000);

        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("phone"));
        // No referrer was typed, and it is passed on as an empty string rather than left out.
        assertEquals("", next.getStringExtra("reffer"));

        // The password screen is built from the captured intent, so it gets the phone and referrer
        // extras exactly as RegisterActivity sent them.
        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        assertEquals("提交", setPassword.btText.getText().toString());
        setPassword.passwd.setText("secret1");
        setPassword.passwdConfirm.setText("secret1");
        setPassword.next.performClick();
        Loopers.idleMainUntil(setPassword::isFinishing, 10_000);

        // An account now exists and accepts the chosen password with status 200.
        assertNotNull(backend.server.accounts.account(PHONE));
        assertEquals(200, backend.login(PHONE, "secret1"));
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        RegisterActivity register = openRegister();
        // The agreement link starts its activity at once, so no wait is needed before reading the
        // started intent.
        register.read.performClick();
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView wv = page.findViewById(R.id.wv);
        assertEquals(ServerConfig.DEBUG_URL + "Protocol/getpro", shadowOf(wv).getLastLoadedUrl());
    }

    @Test
    public void phoneIsCheckedBeforeACodeIsSent() {
        RegisterActivity register = openRegister();
        // With the phone field empty, the check fires before any request, so the toast is already
        // there.
        register.countDown.performClick();
        assertEquals("请输入电话号", ShadowToast.getTextOfLatestToast());
        // Seven digits are too few to pass the validity check.
        register.userRegister.setText("1380000");
        register.countDown.performClick();
        assertEquals("请输入有效的电话号", ShadowToast.getTextOfLatestToast());
        // The button stays enabled and no code is stored, which shows both refusals happened
        // before any request was made.
        assertTrue(register.countDown.isEnabled());
        assertNull(backend.server.accounts.smsCode("1380000"));
    }

    @Test
    public void nextNeedsTheAgreementAndARightCode() {
        RegisterActivity register = withCode(openRegister());
        // withCode left the agreement box unticked, so this is the first check to fail.
        register.next.performClick();
        assertEquals("请先阅读并同意示例平台入驻协议", ShadowToast.getTextOfLatestToast());

        register.isRead.setChecked(true);
        // passwordRegister is checked as the referrer's number before the code is checked, and
        // "139" fails locally.
        register.passwordRegister.setText("139");
        register.next.performClick();
        assertEquals("请输入有效的推荐人电话号", ShadowToast.getTextOfLatestToast());

        register.passwordRegister.setText("");
        // Picks a six-digit code that differs from the issued one: if the backend issued 000000,
        // 111111 is typed instead.
        register.authCodeInput.setText("000000".equals(backend.server.accounts.smsCode(PHONE)) ? "111111" : "000000");
        register.next.performClick();
        // Only the server can judge the code, so this refusal arrives asynchronously and no
        // activity is started.
        waitForToast("验证码错误");
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void passwordsMustMatch() {
        // These extras are the same ones RegisterActivity hands on, so the password screen can be
        // opened without going through registration.
        Intent intent = new Intent().putExtra("phone", PHONE).putExtra("verify", "123456").putExtra("reffer", "");
        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        setPassword.passwd.setText("secret1");
        setPassword.passwdConfirm.setText("secret2");
        setPassword.next.performClick();
        // The mismatch is refused locally, and no account is created.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.accounts.account(PHONE));
    }
}
