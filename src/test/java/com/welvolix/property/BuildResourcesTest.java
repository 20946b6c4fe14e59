/*
 * Checks that Robolectric runs with the app's own Application class and resources. The splash
 * layout must inflate with two direct children, and two generated resource ids must keep fixed
 * values.
 */
package com.welvolix.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {

    @Test
    public void appResourcesReachRobolectric() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        ViewGroup splash = (ViewGroup) LayoutInflater.from(app).inflate(R.layout.act_splash, null);
        assertEquals(2, splash.getChildCount());
        // These ids are pinned to exact values, so any change in how resource ids are assigned
        // fails this test.
        assertEquals(0x7f0d00b5, R.id.ivSelectPerson);
        assertEquals(2130903092, R.mipmap.mail_attach_default);
    }
}
