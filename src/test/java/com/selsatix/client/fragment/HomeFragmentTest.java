/*
 * Tests the home tab of MainActivity after a login: the tab labels it takes from the server, its
 * notification badge and the camera's photo-pin choice. setUp finds HomeFragment's view among the
 * main screen's fragments without any tab click, and each test then clicks within that view and
 * reads the next started activity.
 */
package com.selsatix.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.activity.BabymapMediaActivity;
import com.selsatix.client.activity.MainActivity;
import com.selsatix.client.activity.NotificationActivity;
import com.selsatix.client.activity.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab of the main screen: the labels its tabs take from the server, its badge and camera. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity main;
    private View tab;

    /**
     * Runs before each test, so every test starts with a fresh login and main screen; if no
     * HomeFragment is found, tab stays null.
     */
    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                tab = f.getView();
            }
        }
    }

    private String next() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theServersLabelsAreTheTabs() throws Exception {
        // Each label is waited for, since the labels come from the server after the screen opens.
        Screens.waitForText(tab, "全部");
        Screens.waitForText(tab, "好友");
        Screens.waitForText(tab, "精选");
    }

    @Test
    public void theBadgeOpensTheNotifications() throws Exception {
        // The badge view itself takes the click; the started screen is read at once.
        tab.findViewById(R.id.bnc_notification_count).performClick();

        assertEquals(NotificationActivity.class.getName(), next());
    }

    @Test
    public void theCameraOffersAPinFromPhotos() throws Exception {
        // The right toolbar action opens a dialog, and the pin-from-photos entry of the latest
        // dialog starts BabymapMediaActivity.
        tab.findViewById(R.id.tv_activity_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_pin_photo).performClick();

        assertEquals(BabymapMediaActivity.class.getName(), next());
    }
}
