/*
 * Drives the start-up and sign-in screens end to end, with a fresh server and its seeded data for
 * each test through ServerRule. Screens here never launch one another by themselves. Each test
 * reads the intent that a screen started from its shadow and builds the next activity from that
 * intent. It then checks the saved session keys, toasts and server-side sessions.
 */
package com.welvolix.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.welvolix.property.ui.activity.HomeActivity;
import com.welvolix.property.ui.activity.LoginActivity;
import com.welvolix.property.ui.activity.SplashActivity;
import com.welvolix.property.ui.activity.WebViewShowActivity;
import com.welvolix.property.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start and sign-in: SplashActivity -> LoginActivity -> HomeActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartSignInTest {

    /**
     * Prefix for comparing started intents by class name, so an expected screen is written as
     * SCREENS plus its simple name.
     */
    private static final String SCREENS = "com.welvolix.property.ui.activity.";

    /**
     * The rule starts a new server before each test and stops it afterwards, so sessions opened in
     * one test never reach another.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void splashWithoutSessionOpensLogin() {
        // An empty saved session id is the state that the splash treats as signed out.
        SpUtils.setString(RuntimeEnvironment.getApplication(), "my_sid", "");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's fake clock by two seconds and runs whatever falls due, so a
        // screen start posted with a delay has happened before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(SCREENS + "LoginActivity", nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signInOpensHomeAndKeepsTheSession() {
        Activity login = loginScreen();
        signIn(login, "zhangwei", "123456");

        String sid = SpUtils.getString(login, "my_sid");
        // The saved id must name a session the server actually opened, not just any non-empty
        // string.
        assertNotNull(server.data().sessionStaff(sid));
        assertEquals("zhangwei", SpUtils.getString(login, "my_user_name"));
        Intent home = nextScreen(login);
        assertEquals(SCREENS + "HomeActivity", home.getComponent().getClassName());
        assertTrue(login.isFinishing());

        Activity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertNotNull(homeScreen.findViewById(R.id.home_bottom_rg));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = loginScreen();
        signIn(login, "zhangwei", "999999");

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // This is still the empty id that loginScreen wrote, so a failed sign-in saves nothing.
        assertEquals("", SpUtils.getString(login, "my_sid"));
    }

    @Test
    public void emptyNameIsRefusedBeforeAnyRequest() {
        Activity login = loginScreen();
        signIn(login, "", "123456");

        assertEquals(login.getString(R.string.loginAct_et_name_hint), ShadowToast.getTextOfLatestToast());
        // No session on the server shows that the check stopped the sign-in before any login
        // request was sent.
        assertTrue(server.data().sessions.isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        server.signIn("zhangwei");
        // The device keeps its saved session id while the server no longer accepts it. The splash
        // therefore still goes to HomeActivity, and only a later server call finds the session
        // expired.
        server.data().expireSessions("zhangwei");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toHome = nextScreen(splash);
        assertEquals(SCREENS + "HomeActivity", toHome.getComponent().getClassName());

        // The "me" tab asks /Api/User/Index for the signed-in staff; the server answers status 1.
        Activity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        home.findViewById(R.id.home_more_rb).performClick();
        ServerRule.settle();

        Intent next = nextScreen(home);
        // Each getNextStartedActivity call removes the intent it returns. This loop skips other
        // started screens and stops at LoginActivity, or at null if LoginActivity was never
        // started.
        while (next != null && !next.getComponent().getClassName().equals(SCREENS + "LoginActivity")) {
            next = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("LoginActivity started", next);
        assertTrue(home.isFinishing());
    }

    @Test
    public void forgottenPasswordOpensTheHelpPage() {
        Activity login = loginScreen();
        login.findViewById(R.id.forgetPwdTv).performClick();

        Activity help = Robolectric.buildActivity(WebViewShowActivity.class, nextScreen(login)).setup().get();
        assertEquals("帮助与反馈", ((TextView) help.findViewById(R.id.page_title)).getText().toString());
        assertEquals("http://pms.property.example/Api/About/HelpAndFeedBack.html",
                shadowOf((WebView) help.findViewById(R.id.detail_wb)).getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ helpers

    /** SplashActivity with no saved session, then the LoginActivity it opens. */
    private Activity loginScreen() {
        SpUtils.setString(RuntimeEnvironment.getApplication(), "my_sid", "");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Builds LoginActivity from the intent the splash started, along with any extras the
        // splash put in it.
        return Robolectric.buildActivity(LoginActivity.class, nextScreen(splash)).setup().get();
    }

    private static void signIn(Activity login, String name, String password) {
        ((EditText) login.findViewById(R.id.loginNameEt)).setText(name);
        ((EditText) login.findViewById(R.id.loginPwdEt)).setText(password);
        // Settling after the click waits for the sign-in request and its main-thread reply to
        // finish before the caller asserts.
        login.findViewById(R.id.loginBtn).performClick();
        ServerRule.settle();
    }

    private static Intent nextScreen(Activity from) {
        // Takes the intent off the shadow's queue, so a second call returns the next started
        // screen, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        return next;
    }

}
