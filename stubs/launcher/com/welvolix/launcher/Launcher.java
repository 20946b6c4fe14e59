// The host's part of running the app: no device here, so the app runs under Robolectric. Not app code.
// Launcher.main runs AppSession (a Robolectric-run class) through JUnitCore; AppSession starts the
// stand-in server and SplashActivity and reads typed lines from standard input (README, "Start the app").
package com.welvolix.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Launcher {

    public static void main(String[] args) {
        // The same settings as surefire's (pom.xml).
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = new JUnitCore().run(AppSession.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        }
        // The Android threads (Robolectric's main thread, queued work, AsyncTask) are not daemons:
        // exec:java would wait for them for ever after quit.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
