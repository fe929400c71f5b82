/*
 * Gives tests one wait primitive: idleMainUntil runs the paused main looper until a condition
 * holds, or throws AssertionError once a real-time deadline passes.
 */
package com.garlevik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Waiting for work that comes back to the main thread, under Robolectric's default PAUSED looper
 * mode. Call it on the test thread (which is the main thread).
 *
 * <p>In PAUSED mode nothing runs the main looper on its own: xUtils' callback Handler,
 * AndroidSchedulers.mainThread() and Retrofit's main-thread executor post from their background
 * threads into the main queue, and those posts run only when the test idles it. A single idle()
 * right after the call is too early (the HTTP call is still in flight), so loop in real time:
 * poll() parks the test thread until something is posted to the main queue (or the slice ends),
 * idle() runs it, then the condition is checked again.
 */
public final class Loopers {
    private Loopers() {}

    public static void idleMainUntil(BooleanSupplier condition, long timeoutMillis) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + timeoutMillis;
        // The first idle runs whatever is already queued, so a condition met by synchronous work
        // returns without polling.
        main.idle();
        while (!condition.getAsBoolean()) {
            // The deadline is wall-clock time, so a 10_000 timeout fails after 10 s of real time
            // however many tasks ran.
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            // Capping each wait at 50 ms makes the condition get rechecked at least that often
            // even when nothing is posted.
            main.poll(Math.min(left, 50)); // never 0: poll(0) waits forever
            main.idle();
        }
    }
}
