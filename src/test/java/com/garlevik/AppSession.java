/*
 * Drives the app end to end under Robolectric against a local MerchantServer. It registers an
 * account on the server, resolves and starts the manifest's launcher activity, and pages the guide
 * to its last page. It then taps through to login, types the credentials, logs in, and opens the
 * home screen's my tab. Each next screen is built from the intent the previous activity recorded,
 * and before each PNG is written shot() runs the paused main looper in real time so replies and
 * delayed posts land. The Backend rule must be active before run(), since both register() and the
 * app's ServerConfig URLs depend on it.
 */
package com.garlevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.garlevik.util.Preferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Not a test (surefire's patterns skip it): starts the program as its users see it. The back-end
 * stand-in runs on a free port with ServerConfig pointed at it (the Backend rule); the manifest's
 * LAUNCHER starts, and the session goes guide -> login, with an account it registers through the
 * stand-in -> home, saving a PNG of each screen under target/start/. Run by AppMain.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
    /**
     * Registered on the server before launch and typed into the login form later, so the login the
     * session performs is one the server already knows.
     */
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "start123";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void run() throws Exception {
        // Registration goes straight to the server over HTTP before any activity exists, so the
        // account is ready when the login screen submits it.
        backend.register(PHONE, PASSWORD);
        System.out.println("[app] back-end stand-in at " + backend.server.url() + ", account " + PHONE + " / " + PASSWORD);

        // Built the way a launcher would build it: MAIN plus LAUNCHER, limited to this package, so
        // the manifest decides which activity comes first.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Takes the first match; an empty result throws IndexOutOfBoundsException here, so the
        // manifest must declare a launcher activity.
        String name = found.get(0).activityInfo.name;
        // The class name is set on the intent too, so the started activity sees the component the
        // system would give it.
        Activity guide = start(Class.forName(name).asSubclass(Activity.class),
                launch.setClassName(RuntimeEnvironment.getApplication(), name));
        shot(guide, "1-guide.png");
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_guide);
        // getCount() - 1 is the last page index, e.g. 3 for a four-page adapter; the second
        // screenshot captures that page.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        shot(guide, "2-guide-last.png");

        // Robolectric does not start activities on click; it records the intent, which
        // start(guide) reads and builds.
        guide.findViewById(R.id.tiyan).performClick();
        Activity login = start(guide);
        Preferences preferences = new Preferences(login);
        // Waits up to 10 s for a non-empty token to be stored; the credentials are typed only
        // after that.
        Loopers.idleMainUntil(() -> !preferences.getStringConfig("token", "").isEmpty(), 10_000);
        ((EditText) login.findViewById(R.id.user_login)).setText(PHONE);
        ((EditText) login.findViewById(R.id.passwd_login)).setText(PASSWORD);
        shot(login, "3-login.png");

        login.findViewById(R.id.login).performClick();
        // The login screen finishing is the signal that the login went through and the next
        // activity was started; the wait throws AssertionError after 10 s.
        Loopers.idleMainUntil(login::isFinishing, 10_000);
        Activity home = start(login);
        shot(home, "4-home.png");
        // The my tab switches within the same activity, so no new start is needed before the fifth
        // shot.
        home.findViewById(R.id.btn_my).performClick();
        shot(home, "5-home-mine.png");
    }

    /** The activity the previous screen started, as the system would start it. */
    private static Activity start(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity consumes the most recent recorded intent and gives null if
        // nothing was started, which makes getComponent() throw here.
        Intent next = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    private static Activity start(Class<? extends Activity> cls, Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, so the window is
        // attached and laid out by the time shot() draws it.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("[app] started " + cls.getName());
        return activity;
    }

    /** Lets the app run for app.seconds (replies arrive, delayed posts run), then saves its window. */
    private static void shot(Activity activity, String file) throws Exception {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // app.seconds may be fractional: 0.5 gives a 500 ms window, and the default of 1 gives
        // 1000 ms.
        long until = System.currentTimeMillis() + (long) (Double.parseDouble(System.getProperty("app.seconds", "1")) * 1000);
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < until) {
            // poll(20) parks the thread up to 20 ms for a post from a background thread, then
            // idleFor advances the looper clock by the real time that passed, so delayed posts
            // fire about on time.
            main.poll(20);
            long now = System.currentTimeMillis();
            main.idleFor(Duration.ofMillis(now - last));
            last = now;
        }
        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; a zero width or height would make createBitmap throw,
        // so the activity must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("app.screenshots", "target/start"), file);
        // Parents come from the absolute path because getParentFile() of a bare relative name is
        // null.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[app] screen " + out.getAbsolutePath());
    }
}
