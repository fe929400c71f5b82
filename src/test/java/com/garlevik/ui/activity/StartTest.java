/*
 * Tests the start flow. The guide pager leads to the login screen, which fetches an app token,
 * prefills a remembered account, offers an update and stores an ad. A valid login then opens the
 * main screen with three tabs. openLogin is the shared entry point for these steps, and click
 * paces the login taps so that none of them are dropped.
 */
package com.garlevik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.base.ServerConfig;
import com.garlevik.dialog.VersionUpdateDialog;
import com.garlevik.ui.activity.login.LoginActivity;
import com.garlevik.util.DownLodeUtils;
import com.garlevik.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Wraps the same preferences the app reads, so tests can seed the account and token and read
     * back userId and status.
     */
    private final Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());

    /** The guide's last page leads to the login screen, which has fetched its app token. */
    private LoginActivity openLogin() {
        GuideUIActivity guide = Robolectric.buildActivity(GuideUIActivity.class).setup().get();
        // The guide has three pages, and the button tapped is on the last one, at index 2.
        assertEquals(3, guide.mViewPager.getAdapter().getCount());
        guide.mViewPager.setCurrentItem(2);
        guide.findViewById(R.id.tiyan).performClick();
        assertTrue(guide.isFinishing());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Clearing the token first is what makes the wait below meaningful: it ends only once
        // LoginActivity has stored a token from the server.
        preferences.setStringConfig("token", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        Loopers.idleMainUntil(() -> !preferences.getStringConfig("token", "").isEmpty(), 10_000);
        return login;
    }

    /**
     * Every login tap goes through here. An interrupt during the pause fails the test instead of
     * letting a too-early tap be ignored.
     */
    private static void click(android.app.Activity activity, int id) {
        try {
            Thread.sleep(510); // AppUtils.isFastClick lets one click through each half second
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
    }

    @Test
    public void guidePagesLeadToLogin() {
        LoginActivity login = openLogin();
        assertEquals("", ((EditText) login.findViewById(R.id.user_login)).getText().toString());
    }

    @Test
    public void loginScreenFillsTheAccountOffersTheUpdateAndStoresTheAd() {
        // The server's version 2.0 is what the update dialog shows as "V2.0".
        backend.server.start.version = 2.0;
        // A saved account prefills the phone field and leaves the remember box checked.
        preferences.setStringConfig("account", "13800000021");
        LoginActivity login = openLogin();
        assertEquals("13800000021", ((EditText) login.findViewById(R.id.user_login)).getText().toString());
        assertTrue(((CheckBox) login.findViewById(R.id.remeber_pass)).isChecked());

        Loopers.idleMainUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog, 10_000);
        VersionUpdateDialog update = (VersionUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("V2.0", ((android.widget.TextView) update.findViewById(R.id.vison)).getText().toString());
        // Confirming the update enqueues exactly one DownloadManager request, for the apk under
        // the server's url.
        update.findViewById(R.id.ok_update).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) login.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(backend.server.url() + "/app/merchant.apk",
                shadowOf(downloads.getRequest(0)).getUri().toString());

        SharedPreferences ad = login.getSharedPreferences("garlevikGuang", Context.MODE_PRIVATE);
        // The ad arrives asynchronously. The test waits until the ad file is non-empty before
        // reading gType and gUrl from the garlevikGuang preferences.
        Loopers.idleMainUntil(() -> DownLodeUtils.adFile(login, 1).length() > 0, 10_000);
        assertEquals(1, ad.getInt("gType", 0));
        assertEquals(backend.server.url() + "/tj.html", ad.getString("gUrl", null));
    }

    @Test
    public void logInOpensHomeWithThreeTabs() {
        // Registers the account that the final, successful login uses.
        backend.register("13800000022", "secret1");
        LoginActivity login = openLogin();
        // The empty phone field is checked first and the empty password second. Each is refused
        // with a toast straight away, with no wait on the server.
        click(login, R.id.login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.user_login)).setText("13800000022");
        click(login, R.id.login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.passwd_login)).setText("wrong");
        // The server rejects the wrong password. The toast arrives asynchronously and no activity
        // is started.
        click(login, R.id.login);
        Loopers.idleMainUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.passwd_login)).setText("secret1");
        click(login, R.id.login);
        // A successful login finishes the login screen and starts MainActivity. The userId and
        // status values come from the server's login reply.
        Loopers.idleMainUntil(login::isFinishing, 10_000);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", preferences.getStringConfig("userId", ""));
        assertEquals("3", preferences.getStringConfig("status", ""));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, main.viewpager.getAdapter().getCount());
        assertEquals("首页", main.btnHomePage.getText().toString());
        // btnMy selects page 2 and btnBaoBiao page 1, and all three tab fragments are attached.
        main.btnMy.performClick();
        assertEquals(2, main.viewpager.getCurrentItem());
        main.btnBaoBiao.performClick();
        assertEquals(1, main.viewpager.getCurrentItem());
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
    }
}
