/*
 * Opens another user's board list through BabymapIntent, starting from a blank activity. It then
 * taps one board and checks that the board's detail screen is started with that board's id.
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

/** Another user's boards, as a pin card's author or a friends-of-friends avatar opens them. */
@RunWith(RobolectricTestRunner.class)
public class UserBoardActivityTest {

    @Test
    public void aFriendsFriendsOpenBoardOpensIt() throws Exception {
        // 朵朵妈妈 looks at 小雨妈妈, a friend of her friend 乐乐爸爸
        Screens.login("13800000003");
        // A plain Activity serves only as the context that BabymapIntent starts from, so the
        // intent it starts can be captured.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BabymapIntent.startUserBoardActivity(from, "01001", "01002");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(UserBoardActivity.class.getName(), intent.getComponent().getClassName());
        UserBoardActivity activity = Robolectric.buildActivity(UserBoardActivity.class, intent).setup().get();

        // Waits for the board title to load, then clicks the row that holds it.
        Screens.row(Screens.waitForText(activity.getWindow().getDecorView(), "亲子游")).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoardDetailActivity.class.getName(), next.getComponent().getClassName());
        // With a default of 0, the assertion fails if the board_id extra is missing.
        assertEquals(3, next.getIntExtra("board_id", 0));
    }
}
