/*
 * Tests push handling through PushManager with a fresh server for each test. The first test signs
 * in through the real login form, builds the home screen and checks that the push channel id
 * reached the signed-in staff's server record. The second test starts already signed in and feeds
 * in notification taps. A repair payload must open the pending-order detail with its id, and that
 * screen must show the order's number. A payload of an unknown type must start nothing.
 */
package com.welvolix.property.baidu_push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.welvolix.property.R;
import com.welvolix.property.ServerRule;
import com.welvolix.property.ui.activity.HomeActivity;
import com.welvolix.property.ui.activity.LoginActivity;
import com.welvolix.property.ui.activity.repair.RepairPendDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push: signing in binds the push service and the channel id reaches the server; a tapped repair
 * notification opens the pending order's detail, one of an unknown type nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void signingInSendsThePushChannelIdToTheServer() throws Exception {
        // Built directly rather than from the splash, so the activity gets no intent extras.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginNameEt)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.loginPwdEt)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        ServerRule.settle();

        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Setting up HomeActivity and then settling lets any push binding and upload started there
        // finish before the checks.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        ServerRule.settle();

        assertNotNull(PushManager.channelId());
        assertEquals(PushManager.channelId(), server.data().staffByLogin("zhangwei").channelid);
    }

    @Test
    public void tappedRepairNotificationOpensThePendingOrder() throws Exception {
        // Opens a server session and saves the local keys without going through the login screen.
        server.signIn("zhangwei");
        Application app = RuntimeEnvironment.getApplication();

        // The type field of the JSON payload picks the screen, and its repairId becomes the intent
        // extra checked below.
        PushManager.deliverNotificationClicked(app, "新报修", "厨房水管接口漏水", "{\"type\":\"repairPush\",\"repairId\":\"1\"}");
        ServerRule.settle();

        // The intent is queued on the application's shadow, so the screen was started from the
        // application context rather than from an activity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RepairPendDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("repairId"));
        Activity detail = Robolectric.buildActivity(RepairPendDetailActivity.class, opened).setup().get();
        ServerRule.settle();
        // Settling lets the detail screen's request for the order return, so its number is on
        // screen before the search.
        assertNotNull(text(detail.getWindow().getDecorView(), "BX20260001"));

        // a type that this app has no screen for opens nothing
        PushManager.deliverNotificationClicked(app, "活动", "周末业主活动", "{\"type\":\"activityPush\"}");
        ServerRule.settle();
        // The repair intent was already taken off the queue above, so null here means the second
        // tap started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A shown TextView whose text contains s. */
    private static View text(View v, String s) {
        // isShown also requires every ancestor to be visible. The match below is by containment,
        // not by equal text.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = text(((ViewGroup) v).getChildAt(i), s);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
