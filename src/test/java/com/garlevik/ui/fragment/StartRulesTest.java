/*
 * Checks the rules the app applies before it lets a merchant go further, with each test building
 * its screen directly and reading the toasts, dialogs and started intents that result.
 * Verification status is set both on the server account and in preferences, so the home screen
 * sees one state whichever source it reads, and pausing and resuming the controller makes it check
 * again. Form checks are asserted right after HomeTest.click with no idling, which shows they are
 * decided in the click itself; the wrong old password, which needs a server reply, is waited for.
 */
package com.garlevik.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.dialog.AuthFailDialog;
import com.garlevik.dialog.AuthRunDialog;
import com.garlevik.server.Accounts;
import com.garlevik.ui.activity.AuthenticationActivity;
import com.garlevik.ui.activity.MainActivity;
import com.garlevik.ui.activity.login.LoginActivity;
import com.garlevik.ui.activity.mine.FeedbackActivity;
import com.garlevik.ui.activity.mine.UpdatePassActivity;
import com.garlevik.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The rules the start rests on: the menu gate by status, the token check, the input checks. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * The store from which the home screen here takes its status, message and token.
     */
    private final Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());

    @Test
    public void menuIsGatedByTheVerificationStatus() {
        Accounts.Account account = backend.merchant("13800000051");
        account.status = 0;
        preferences.setStringConfig("status", "0");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainFragment menu = HomeTest.tab(home.get(), MainFragment.class);
        // Pending shows the under-review dialog on open; ok closes it.
        HomeTest.showing(AuthRunDialog.class).findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While pending, the first menu entry is refused: the dialog returns and no screen starts.
        menu.meunRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        HomeTest.showing(AuthRunDialog.class);
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        account.status = 2;
        account.message = "法人信息有误";
        preferences.setStringConfig("status", "2");
        preferences.setStringConfig("message", "法人信息有误");
        // Resume reads status 2 and shows the failure dialog with the stored message.
        home.pause().resume();
        AuthFailDialog fail = HomeTest.showing(AuthFailDialog.class);
        assertEquals("法人信息有误", ((TextView) fail.findViewById(R.id.context_message)).getText().toString());
        // The dialog's button leads to the verification form.
        fail.findViewById(R.id.btn_auth).performClick();
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownTokenSendsTheUserBackToLogin() {
        // A token the server does not know; this test creates no merchant.
        preferences.setStringConfig("token", "no-such-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rejection comes in a server reply, so the wait is on the started intent.
        Loopers.idleMainUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 10_000);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formsAreCheckedBeforeTheyAreSent() {
        backend.merchant("13800000052");
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        HomeTest.click(auth, R.id.next);
        // With everything empty, the company name is the first field checked.
        assertEquals("企业名称不能为空", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.qy_name, R.id.qy_address, R.id.name, R.id.id_number}) {
            ((EditText) auth.findViewById(id)).setText("x");
        }
        HomeTest.click(auth, R.id.next);
        // With the four text fields filled, the missing licence photo is reported next, so text
        // fields are checked before photos.
        assertEquals("营业执照未上传", ShadowToast.getTextOfLatestToast());

        UpdatePassActivity update = Robolectric.buildActivity(UpdatePassActivity.class).setup().get();
        ((EditText) update.findViewById(R.id.input_old_pwd)).setText("secret");
        ((EditText) update.findViewById(R.id.input_new_pwd)).setText("new1");
        ((EditText) update.findViewById(R.id.input_auth_pwd)).setText("new2");
        update.findViewById(R.id.commit).performClick();
        // Asserted at once, so the mismatch is caught before any request goes out.
        assertEquals("新密码输入不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) update.findViewById(R.id.input_old_pwd)).setText("wrong");
        ((EditText) update.findViewById(R.id.input_auth_pwd)).setText("new1");
        update.findViewById(R.id.commit).performClick();
        Loopers.idleMainUntil(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // A wrong old password is rejected by the server and no login screen follows.
        assertNull(shadowOf(update).getNextStartedActivity());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.input_feed)).setText("  ");
        feedback.findViewById(R.id.commit_btn).performClick();
        // Input of only spaces counts as empty.
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
    }
}
