/*
 * Robolectric tests for replying to a pin with one of the user's own pins. Each test first creates
 * such a pin through the API. It then walks pin detail → add-pin menu → has-pin option → board
 * list → pin chooser, picks the pin, and checks through the API that the parent pin now lists it
 * first among its posted pins.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.PinScreens.card;
import static com.selsatix.client.activity.PinScreens.clickRow;
import static com.selsatix.client.activity.PinScreens.login;
import static com.selsatix.client.activity.PinScreens.next;
import static com.selsatix.client.activity.PinScreens.openPin;
import static com.selsatix.client.activity.PinScreens.pins;
import static com.selsatix.client.activity.PinScreens.waitFor;
import static com.selsatix.client.activity.PinScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.selsatix.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Replying to a pin with an existing pin of one's own: board, then pin, then "完成". */
@RunWith(RobolectricTestRunner.class)
public class HasBoradActivityTest {

    /**
     * Opens the parent pin, picks the "has" option from the add-pin dialog, taps the board 小雨的成长,
     * and returns the pin chooser that tap starts. The user's pin must already sit on that board
     * for the later steps to find it.
     */
    private HasPinActivity choosePinFromBoard(String parentPinId, String parentText) throws Exception {
        PinDetailActivity pin = openPin(parentPinId, parentText);
        pin.findViewById(R.id.layout_pin_menu_add_pin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_pin_has).performClick();
        HasBoradActivity boards = next(pin, HasBoradActivity.class);
        clickRow(waitForText(boards, "小雨的成长"));
        return next(boards, HasPinActivity.class);
    }

    @Test
    public void theCheckedPinIsPostedToTheParent() throws Exception {
        login("13800000001");
        // The repin makes a pin of the user's own from pin 101; its id is what the parent must end
        // up listing.
        String mine = pins().repin("101", "pin-to-post", 2, "PUBLIC").toBlocking().first().getPinId();
        HasPinActivity choose = choosePinFromBoard("107", "天天第一次看海");
        ((View) card(choose, "适合三岁以上宝宝的十个公园").findViewById(R.id.layout_pin_check).getParent()).performClick();
        // The right-hand title button is the 完成 that posts the checked pin and closes the chooser.
        choose.findViewById(R.id.tv_activity_right).performClick();
        waitFor("posted", () -> choose.isFinishing());
        // The newly posted pin is expected at index 0 of the parent's posted pins.
        assertEquals(mine, pins().getPinDetail("107", 0).toBlocking().first().getPostPins().get(0).getPinId());
    }

    @Test
    public void aPinPreviewedInSelectionModeIsPosted() throws Exception {
        login("13800000001");
        String mine = pins().repin("107", "pin-to-preview", 2, "PRIVATE").toBlocking().first().getPinId();
        HasPinActivity choose = choosePinFromBoard("103", "周末去了海洋馆");
        card(choose, "天天第一次看海").performClick();
        // Peeking leaves the request in the queue, so next below can still build the preview. The
        // saved intent is needed later to route the preview's result back to the chooser.
        ShadowActivity.IntentForResult preview = shadowOf(choose).peekNextStartedActivityForResult();
        PinDetailActivity pin = next(choose, PinDetailActivity.class);
        // 确定选择 in the preview must set a result intent whose pin_id is the user's pin.
        waitForText(pin, "确定选择").performClick();
        assertEquals(mine, shadowOf(pin).getResultIntent().getStringExtra("pin_id"));

        // Delivers the preview's result code and intent to the chooser, as Android would on
        // finish; the chooser must then post the pin and close.
        shadowOf(choose).receiveResult(preview.intent, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        waitFor("posted", () -> choose.isFinishing());
        assertEquals(mine, pins().getPinDetail("103", 0).toBlocking().first().getPostPins().get(0).getPinId());
    }
}
