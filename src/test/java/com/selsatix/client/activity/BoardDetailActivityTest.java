/*
 * Opens BoardDetailActivity from the intent that startBoardDetailActivity builds for board 3,
 * named 亲子游. It waits for one of the board's pins to show and checks that tapping its row starts
 * PinDetailActivity with that pin's id.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selsatix.client.utils.babymap.BabymapIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A board, as BabymapIntent.startBoardDetailActivity opens it from a pin or the account tab. */
@RunWith(RobolectricTestRunner.class)
public class BoardDetailActivityTest {

    @Test
    public void showsTheBoardsPinsAndOpensOne() throws Exception {
        Screens.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BabymapIntent.startBoardDetailActivity(from, 3, "亲子游");
        BoardDetailActivity activity = Robolectric.buildActivity(BoardDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        // waitForText returns the view showing the text, and row gives the list row holding it,
        // which takes the click.
        Screens.row(Screens.waitForText(activity.getWindow().getDecorView(), "周末去了海洋馆")).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id travels as a string extra, "103", not as an int.
        assertEquals("103", next.getStringExtra("pin_id"));
    }
}
