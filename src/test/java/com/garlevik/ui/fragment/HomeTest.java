/*
 * Walks a new merchant through login, the company verification form and the status dialogs on the
 * home screen, then checks that every menu entry opens its screen. The static helpers are shared
 * with MineTest and StartRulesTest: click and pause wait out both click debouncers, logIn returns
 * the MainActivity controller that the login screen starts, tab finds a fragment by type, and
 * showing and anyShowing search the dialogs Robolectric recorded. Review results are driven from
 * the Backend rule's server, and the test then waits for the preference values the app writes in
 * response.
 */
package com.garlevik.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.dialog.AuthFailDialog;
import com.garlevik.dialog.AuthRunDialog;
import com.garlevik.dialog.NotCommitDialog;
import com.garlevik.server.Accounts;
import com.garlevik.ui.activity.AuthenticationActivity;
import com.garlevik.ui.activity.MainActivity;
import com.garlevik.ui.activity.login.LoginActivity;
import com.garlevik.util.FileUtils;
import com.garlevik.util.Preferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String PHONE = "13800000031";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Read by the test to see the status the app stores after a review push.
     */
    private final Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());

    /**
     * Every click goes through pause, so back-to-back clicks are never dropped as fast clicks, at
     * about half a second each.
     */
    static void click(Activity activity, int id) {
        pause();
        activity.findViewById(id).performClick();
    }

    /** AppUtils.isFastClick lets one click through each half second, ButterKnife one a frame. */
    static void pause() {
        try {
            // 510 ms lies just past the half-second window.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs the work the previous click queued before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        try { // the frame flag is static: a test that ended right after a click leaves it off
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so null is the target; a renamed field fails with
            // AssertionError instead of leaving clicks silently dropped.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen and opens the home screen it starts. */
    static ActivityController<MainActivity> logIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Preferences preferences = new Preferences(login);
        // The login click is held back until a token is stored in preferences.
        Loopers.idleMainUntil(() -> !preferences.getStringConfig("token", "").isEmpty(), 10_000);
        ((EditText) login.findViewById(R.id.user_login)).setText(phone);
        ((EditText) login.findViewById(R.id.passwd_login)).setText("secret");
        click(login, R.id.login);
        Loopers.idleMainUntil(login::isFinishing, 10_000);
        // The login screen only starts MainActivity, so the test builds it from the recorded
        // intent; returning the controller lets callers pause and resume it.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    static <T extends android.support.v4.app.Fragment> T tab(MainActivity main, Class<T> type) {
        // Returns the first added fragment of that type; fragments not yet added do not count.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type);
    }

    /** The newest dialog of this type that is on screen (the report tab's progress may be above it). */
    static <T extends Dialog> T showing(Class<T> type) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back and skips dismissed ones, so a dialog replaced on
        // resume is never returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen");
    }

    static boolean anyShowing(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Picks a picture for the slot: from the gallery, or taken with the camera (no data back). */
    private void pick(AuthenticationActivity auth, int slot, boolean camera) throws IOException {
        click(auth, slot);
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.choosePhoto : R.id.chooseGallery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(auth).getNextStartedActivityForResult();
        // The camera path writes the fixed file under FileUtils.getFileDir() and sends no data
        // back, so the app has to read that file; the gallery path returns a URI to a temp file.
        File photo = camera ? new File(FileUtils.getFileDir(), "photo.jpeg")
                : File.createTempFile("pick", ".png", auth.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Four bytes, the length checked later on the server copy.
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(auth).receiveResult(request.intent, Activity.RESULT_OK,
                camera ? null : new Intent().setData(Uri.fromFile(photo)));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The upload runs behind a progress dialog; waiting for it to close keeps the next pick
        // from overlapping.
        Loopers.idleMainUntil(() -> !progress.isShowing(), 10_000);
    }

    @Test
    public void newMerchantGetsVerifiedThenTheMenuOpensEveryArea() throws IOException {
        backend.register(PHONE, "secret");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> home = logIn(PHONE);
        MainActivity main = home.get();
        // Unverified, the home screen opens with the not-submitted dialog, whose button starts
        // verification for a result.
        showing(NotCommitDialog.class).findViewById(R.id.auth_mer).performClick();
        ShadowActivity.IntentForResult toAuth = shadowOf(main).getNextStartedActivityForResult();
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, toAuth.intent).setup().get();
        ((EditText) auth.findViewById(R.id.qy_name)).setText("示例餐饮有限公司");
        ((EditText) auth.findViewById(R.id.qy_address)).setText("示例路1号");
        ((EditText) auth.findViewById(R.id.name)).setText("张三");
        ((EditText) auth.findViewById(R.id.id_number)).setText("110101199001011234");
        pick(auth, R.id.yezz, false);
        pick(auth, R.id.house_true, true);
        pick(auth, R.id.house_false, false);
        click(auth, R.id.next);
        Loopers.idleMainUntil(auth::isFinishing, 10_000);
        Accounts.Account account = backend.server.accounts.account(PHONE);
        // Status 0: submitted and awaiting review.
        assertEquals(0, account.status);
        assertEquals("示例餐饮有限公司", account.verification.get("qymc"));
        for (String photo : new String[]{"yyzz", "zfsy", "zfwy"}) {
            assertEquals(4, backend.server.file(account.verification.get(photo)).length);
        }

        // The two activities run in separate controllers, so the verification result is handed to
        // main by hand.
        shadowOf(main).receiveResult(toAuth.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertFalse(anyShowing(NotCommitDialog.class));
        showing(AuthRunDialog.class);

        // Until main holds a push connection for this uid, a review would not reach it.
        Loopers.idleMainUntil(() -> backend.server.push.clients(account.uid) == 1, 10_000);
        backend.server.accounts.review(PHONE, false, "营业执照不清晰");
        Loopers.idleMainUntil(() -> "2".equals(preferences.getStringConfig("status", "")), 10_000);
        // The failure dialog follows only on resume, not on the push itself.
        home.pause().resume();
        AuthFailDialog fail = showing(AuthFailDialog.class);
        assertEquals("营业执照不清晰", ((TextView) fail.findViewById(R.id.context_message)).getText().toString());
        fail.findViewById(R.id.close_fail).performClick();

        pause(); // let the Home/index replies of the refused state land before the approval
        backend.server.accounts.review(PHONE, true, null);
        Loopers.idleMainUntil(() -> "1".equals(preferences.getStringConfig("status", "")), 10_000);
        home.pause().resume();
        // After approval, resume shows none of the three dialogs.
        assertFalse(anyShowing(AuthFailDialog.class) || anyShowing(AuthRunDialog.class) || anyShowing(NotCommitDialog.class));

        MainFragment menu = tab(main, MainFragment.class);
        String[] screens = {"shop.StoreManagerActivity", "role.AuthorityManagerActivity", "coupon.CouponListActivity",
                "Card.CardManagerActivity", "member.MemberListActivity", "wallet.WalletActivity",
                "Order.OrderListActivity", "CardConsume.CardConsumeActivity"};
        RecyclerView grid = menu.meunRecycler;
        assertEquals(8, grid.getAdapter().getItemCount());
        // Idling gives the grid view holders for all eight positions before they are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops earlier intents so each getNextStartedActivity matches exactly one grid click.
        shadowOf(main).clearNextStartedActivities();
        for (int i = 0; i < screens.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals("com.garlevik.ui.activity." + screens[i],
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        menu.addShop.performClick();
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals("com.garlevik.ui.activity.shop.CreateShopActivity", create.getComponent().getClassName());
        // The create-shop screen opens in mode 0.
        assertEquals(0, create.getIntExtra("activityType", -1));
        // addShop has just taken a click, so the debounce has to pass before erWeiMa.
        pause();
        menu.erWeiMa.performClick();
        assertEquals("com.garlevik.ui.activity.shopMoney.ShopMoneyListActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
