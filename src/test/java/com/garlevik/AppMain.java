/*
 * A command-line entry point that runs AppSession's run method as a single JUnit test and turns
 * the result into the process exit code. It prints each failure's stack trace first.
 */
package com.garlevik;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The README's start command: a plain main() that runs AppSession through JUnit's own API. */
public final class AppMain {
    public static void main(String[] args) {
        // The default is set only when no value was given, so a -D option on the command line
        // still wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(Request.method(AppSession.class, "run"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exit code 0 means every test passed, 1 means at least one failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
