/*
 * Opens AccountBoardActivity the way the app does. After Screens.login,
 * BabymapIntent.startUserBoardActivity fires an intent from a plain host activity, and the test
 * checks that intent's target before building the screen from it. Each test then follows one exit:
 * a board row leads to BoardDetailActivity, and the add button leads to the create-board page.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selsatix.client.R;
import com.selsatix.client.utils.babymap.BabymapIntent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** One's own boards, as BabymapIntent.startUserBoardActivity opens them for one's own id. */
@RunWith(RobolectricTestRunner.class)
public class AccountBoardActivityTest {
    private AccountBoardActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BabymapIntent.startUserBoardActivity(from, "01001");
        // getNextStartedActivity takes the intent off the host's queue, so it can be read only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(AccountBoardActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(AccountBoardActivity.class, intent).setup().get();
    }

    @Test
    public void aBoardOpensIt() throws Exception {
        Screens.row(Screens.waitForText(activity.getWindow().getDecorView(), "小雨的成长")).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoardDetailActivity.class.getName(), next.getComponent().getClassName());
        // A missing board_id extra reads as the default 0 and fails this check.
        assertEquals(2, next.getIntExtra("board_id", 0));
    }

    @Test
    public void theAddButtonOffersANewBoard() throws Exception {
        activity.findViewById(R.id.fav_add_board).performClick();
        // The add button opens a dialog. Its create-board entry is found in the latest dialog, and
        // clicking it must start the browser on the bundled createBoard.html asset.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_board_create).performClick();

        assertEquals("file:///android_asset/html/createBoard.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
