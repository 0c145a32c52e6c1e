/*
 * Builds the hot-topics screen directly, with no intent, for a logged-in account. Once an official
 * pin's title shows, tapping its row must start the pin detail screen with that pin's id.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Hot topics: the official pins, as a pin's official row opens them. */
@RunWith(RobolectricTestRunner.class)
public class OfficialPinActivityTest {

    @Test
    public void anOfficialPinOpensItsDetail() throws Exception {
        Screens.login("13800000001");
        OfficialPinActivity activity = Robolectric.buildActivity(OfficialPinActivity.class).setup().get();

        Screens.row(Screens.waitForText(activity.getWindow().getDecorView(), "春季出游清单")).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinDetailActivity.class.getName(), next.getComponent().getClassName());
        // The pin_id extra is what the detail screen loads, so the id checked here ties the tapped
        // row to the right pin.
        assertEquals("101", next.getStringExtra("pin_id"));
    }
}
