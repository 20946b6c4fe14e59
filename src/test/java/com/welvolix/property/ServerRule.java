package com.welvolix.property;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.welvolix.mylibrary.global.AppStatusTracker;
import com.welvolix.mylibrary.network.OkHttpUtils;
import com.welvolix.property.utils.SpUtils;
import com.welvolix.server.Data;
import com.welvolix.server.Staff;
import com.welvolix.server.HttpsFront;
import com.welvolix.server.StandInServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Runs the stand-in server (stubs/server) with fresh data for each test and routes the app's HTTP
 * through it (JVM proxy settings), so the code's host names stay as they are.
 */
public class ServerRule extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() {
        server = StandInServer.start();
        // Requests keep their host names. These proxy settings send them to the local server's
        // port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // https:// addresses (the push receiver's) through the server's https front, trusted.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.httpsPort()));
        HttpsFront.trustThisJvm();
        // Pooled connections of an earlier test lead to an earlier server's port.
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
    }

    @Override
    protected void after() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // Calls still in flight are cancelled so their callbacks do not run during the next test.
        client.dispatcher().cancelAll();
        client.connectionPool().evictAll();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        // The server stops last, after the client has no calls or pooled connections left.
        server.stop();
    }

    public StandInServer server() {
        return server;
    }

    public Data data() {
        return server.data();
    }

    /**
     * Opens a session for the seeded staff and saves what LoginActivity.goHome saves, for tests
     * that begin past sign-in. Returns the session id ("my_sid").
     */
    public String signIn(String loginName) {
        Staff s = data().staffByLogin(loginName);
        // An unknown login fails at once instead of opening a session for nobody.
        if (s == null) {
            throw new IllegalArgumentException("no seeded staff " + loginName);
        }
        String sid = data().openSession(s);
        Context c = RuntimeEnvironment.getApplication();
        SpUtils.setString(c, "my_sid", sid);
        SpUtils.setString(c, "my_user_name", loginName);
        SpUtils.setString(c, "company_id", s.companyid);
        SpUtils.setString(c, "has_complain", s.hascomplain);
        SpUtils.setString(c, "has_repair", s.hasrepair);
        AppStatusTracker.getInstance().setAppStatus(2);
        return sid;
    }

    /**
     * Runs the main looper and waits for the app's HTTP calls until both are quiet (at most about
     * ten seconds). Delayed messages stay delayed: advance the clock for those.
     */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        // Bounded by rounds, not by clock: System time is Robolectric's fake clock here.
        for (int round = 0; round < 2000 && quiet < 2; round++) {
            main.idle();
            Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            if (d.runningCallsCount() + d.queuedCallsCount() == 0 && main.isIdle()) {
                quiet++;
            } else {
                quiet = 0;
                try {
                    // A real sleep lets OkHttp's worker threads progress. The looper's clock does
                    // not move.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // This restores the interrupt flag and stops waiting.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
