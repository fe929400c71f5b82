/*
 * Checks the report and mine tabs of the home screen and the screens opened from the mine tab's
 * rows, for a merchant that the Backend rule creates. home() builds MainActivity straight away,
 * with no login screen, and takes the merchant's phone appearing in the mine tab as the sign that
 * the profile reply has arrived. open() clicks a row and builds whichever screen it started.
 * Results are read back from the server account: which password logs in and what the stored
 * suggestions hold.
 */
package com.garlevik.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.base.ServerConfig;
import com.garlevik.server.Accounts;
import com.garlevik.ui.activity.MainActivity;
import com.garlevik.ui.activity.login.LoginActivity;
import com.garlevik.ui.activity.mine.ContactServicesActivity;
import com.garlevik.ui.activity.mine.FeedbackActivity;
import com.garlevik.ui.activity.mine.SettlementAgreementActivity;
import com.garlevik.ui.activity.mine.UpdatePassActivity;
import com.garlevik.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private static final String PHONE = "13800000041";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Set by home(); the feedback test reads what reached the server from it.
     */
    private Accounts.Account account;

    private MainActivity home() {
        account = backend.merchant(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment mine = HomeTest.tab(main, MyFragment.class);
        // The phone label fills only after the profile reply, so every test runs after that load.
        Loopers.idleMainUntil(() -> PHONE.equals(mine.phone.getText().toString()), 10_000);
        return main;
    }

    private <T extends android.app.Activity> T open(MainActivity main, int row, Class<T> screen) {
        main.findViewById(row).performClick();
        // The intent is consumed here, so open can be called again on the same main for the next
        // row.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void reportAndMineTabsShowTheMerchantAndLogoutReturnsToLogin() {
        MainActivity main = home();
        String token = new Preferences(main).getStringConfig("token", "");
        BaoBiaoFragment report = HomeTest.tab(main, BaoBiaoFragment.class);
        // The report page is tj.html under QRCODE_URL with the current token as its query string.
        String page = ServerConfig.QRCODE_URL + "/tj.html?token=" + token;
        assertEquals(page, shadowOf(report.webView).getLastLoadedUrl());
        MyFragment mine = HomeTest.tab(main, MyFragment.class);
        assertEquals("超级管理员", mine.userRule.getText().toString());

        // Logout must start the login screen, finish main and reset the stored token to an empty
        // string.
        mine.loginOut.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", new Preferences(RuntimeEnvironment.getApplication()).getStringConfig("token", ""));
    }

    @Test
    public void changedPasswordReplacesTheOldOne() {
        UpdatePassActivity update = open(home(), R.id.update_pass, UpdatePassActivity.class);
        assertEquals("修改密码", ((TextView) update.findViewById(R.id.tvCenterTitle)).getText().toString());
        ((EditText) update.findViewById(R.id.input_old_pwd)).setText("secret");
        ((EditText) update.findViewById(R.id.input_new_pwd)).setText("secret2");
        ((EditText) update.findViewById(R.id.input_auth_pwd)).setText("secret2");
        update.findViewById(R.id.commit).performClick();
        // The reply is asynchronous; the wait ends when the login screen starts, which the test
        // expects only after a successful change.
        Loopers.idleMainUntil(() -> shadowOf(update).peekNextStartedActivity() != null, 10_000);
        assertEquals(LoginActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        // The old password is now refused with 400 and the new one accepted with 200.
        assertEquals(400, backend.login(PHONE, "secret"));
        assertEquals(200, backend.login(PHONE, "secret2"));
    }

    @Test
    public void feedbackReachesTheBackEndAndSupportAndAgreementOpen() {
        MainActivity main = home();
        FeedbackActivity feedback = open(main, R.id.yijian_back, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.input_feed)).setText("希望增加导出报表");
        feedback.findViewById(R.id.commit_btn).performClick();
        // The wait is on the server's suggestion list, since the screen gives no sign that the
        // post finished.
        Loopers.idleMainUntil(() -> account.suggestions.contains("希望增加导出报表"), 10_000);

        ContactServicesActivity contact = open(main, R.id.laixnikefu, ContactServicesActivity.class);
        assertEquals("联系客服", ((TextView) contact.findViewById(R.id.tvCenterTitle)).getText().toString());
        contact.findViewById(R.id.ivLiftBack).performClick();
        assertTrue(contact.isFinishing());

        SettlementAgreementActivity agreement = open(main, R.id.xieyi, SettlementAgreementActivity.class);
        assertEquals("入驻协议", ((TextView) agreement.findViewById(R.id.tvCenterTitle)).getText().toString());
        // The agreement web view loads Protocol/getpro from DEBUG_URL.
        assertEquals(ServerConfig.DEBUG_URL + "Protocol/getpro", shadowOf((WebView) agreement.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
