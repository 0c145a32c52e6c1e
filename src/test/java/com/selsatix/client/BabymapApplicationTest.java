/*
 * Checks BabymapApplication's login and VIP gates under Robolectric against the app's real shared
 * preferences. Each test begins and ends with no stored user, may store an account built from JSON
 * with a chosen level, and then reads which screen the plain test activity was asked to start. The
 * three cases cover no account, a NORMAL account and a VIP account, and they assert both the
 * returned flags and that at most one screen opens.
 */
package com.selsatix.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selsatix.client.activity.LoginSplashActivity;
import com.selsatix.client.activity.OpenVipActivity_;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.utils.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens run these checks before an action that needs a login, or a login and VIP. */
@RunWith(RobolectricTestRunner.class)
public class BabymapApplicationTest {
    private BabymapSharedPreferences sp;
    private Activity activity;

    @Before
    public void setUp() {
        sp = BabymapApplication.getInstance().getSp();
        // Clearing here and in tearDown keeps an account from one test out of the next.
        sp.removeUserinfo();
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    @After
    public void tearDown() {
        sp.removeUserinfo();
    }

    private static AccountProfileModel account(String level) {
        // Only userId and level are set, so the gates under test can depend on nothing else.
        return GsonUtil.stringToObject("{\"userId\":\"0123\",\"level\":\"" + level + "\"}", AccountProfileModel.class);
    }

    private Intent nextStarted() {
        // Each call takes the next recorded start, so a later null proves no other screen was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loggedOutOpensTheLoginScreenAndStopsBeforeTheVipCheck() {
        assertFalse(BabymapApplication.checkLogin());
        assertFalse(BabymapApplication.checkLoginAndVip(activity));
        assertEquals(LoginSplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Only the login screen was started, so the VIP step never opened its screen.
        assertNull(nextStarted());
    }

    @Test
    public void aNormalAccountIsLoggedInButOpensTheVipScreen() {
        sp.putAccountInfo(account("NORMAL"));
        assertTrue(BabymapApplication.checkLogin(activity));
        // The activity form of checkLogin passes a logged-in account without starting anything.
        assertNull(nextStarted());
        assertFalse(BabymapApplication.checkLoginAndVip(activity));
        // A NORMAL level fails the VIP gate, which opens the VIP screen.
        assertEquals(OpenVipActivity_.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aVipAccountPassesBothChecksAndOpensNothing() {
        sp.putAccountInfo(account("VIP"));
        assertTrue(BabymapApplication.checkLoginAndVip(activity));
        // A VIP account passes without any screen starting.
        assertNull(nextStarted());
    }
}
