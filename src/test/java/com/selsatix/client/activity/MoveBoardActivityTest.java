/*
 * Checks moving a pin between boards from start to finish. A repin made through the pin request
 * interface gives the logged-in account a pin of its own. That pin's detail menu then starts the
 * move screen, and the pin's board is read back from the server afterwards.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.PinScreens.login;
import static com.selsatix.client.activity.PinScreens.next;
import static com.selsatix.client.activity.PinScreens.openPin;
import static com.selsatix.client.activity.PinScreens.pickMenu;
import static com.selsatix.client.activity.PinScreens.pins;
import static com.selsatix.client.activity.PinScreens.waitFor;
import static com.selsatix.client.activity.PinScreens.waitForText;
import static org.junit.Assert.assertEquals;

import com.selsatix.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Moving an own pin to another board from its menu. */
@RunWith(RobolectricTestRunner.class)
public class MoveBoardActivityTest {

    @Test
    public void movesThePinToTheTappedBoard() throws Exception {
        login("13800000001");
        // The repin call returns the new pin's id. Blocking on its first emission makes sure the
        // pin exists before its detail screen opens.
        String pinId = pins().repin("104", "pin-to-move", 3, "PRIVATE").toBlocking().first().getPinId();
        PinDetailActivity pin = openPin(pinId, "乐乐在动物园");
        pickMenu(pin, R.string.label_change_board);
        // next asserts that the detail screen started exactly this activity, then builds it from
        // that intent.
        MoveBoardActivity move = next(pin, MoveBoardActivity.class);
        waitForText(move, "亲子游");
        PinScreens.clickRow(waitForText(move, "小雨的成长"));
        // Tapping a board row finishes the screen. Waiting on isFinishing puts the server read
        // below after the move request has been handled.
        waitFor("moved", () -> move.isFinishing());
        assertEquals("小雨的成长", pins().getPinDetail(pinId, 0).toBlocking().first().getBoardName());
    }
}
