/*
 * Drives GuestJudgeUtils through the guest flag in BaseConfig, and reads Robolectric's record of
 * started activities to see whether the login screen was opened.
 */
package cn.welbenix.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.welbenix.base.config.BaseConfig;

/**
 * A guest is stopped and sent to the login screen, also after a restart; a signed-in user passes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuestJudgeUtilsTest {

    private Activity activity;

    @Before
    public void setUp() {
        BaseConfig.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    @Test
    public void guestIsStoppedAndSentToLogin() {
        BaseConfig.setIsGuest(true);
        // a restart reads the session back
        BaseConfig.init(RuntimeEnvironment.getApplication());

        // checkGuest returns true for a guest and starts the landing activity from the activity it
        // was given.
        assertTrue(GuestJudgeUtils.checkGuest(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.welbenix.mapgo.view.activity.login.LandingActivity", next.getComponent().getClassName());
        // getActivity hands back the activity that was passed to checkGuest.
        assertSame(activity, GuestJudgeUtils.getActivity());
    }

    @Test
    public void signedInUserPasses() {
        BaseConfig.setIsGuest(false);

        assertFalse(GuestJudgeUtils.checkGuest(activity));
        // Null means checkGuest started no activity for a signed-in user.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
