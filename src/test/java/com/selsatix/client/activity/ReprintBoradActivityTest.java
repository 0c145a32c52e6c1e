/*
 * Logs in, opens a friend's pin, taps reprint, picks one of the user's own boards by name and
 * waits for the reprint screen to finish. It then takes the new pin's id from the intent the
 * screen started and reads that pin from the server, expecting the chosen board and a PRIVATE
 * level.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.PinScreens.clickRow;
import static com.selsatix.client.activity.PinScreens.login;
import static com.selsatix.client.activity.PinScreens.next;
import static com.selsatix.client.activity.PinScreens.openPin;
import static com.selsatix.client.activity.PinScreens.pins;
import static com.selsatix.client.activity.PinScreens.waitFor;
import static com.selsatix.client.activity.PinScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.selsatix.client.R;
import com.selsatix.client.model.library.PinDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Repinning a friend's pin into an own board, from the pin screen's reprint button. */
@RunWith(RobolectricTestRunner.class)
public class ReprintBoradActivityTest {

    @Test
    public void aFriendsPinIsRepinnedPrivatelyAndOpened() throws Exception {
        login("13800000001");
        PinDetailActivity pin = openPin("104", "乐乐在动物园");
        pin.findViewById(R.id.layout_pin_menu_reprint).performClick();
        ReprintBoradActivity reprint = next(pin, ReprintBoradActivity.class);
        clickRow(waitForText(reprint, "小雨的成长"));
        // The screen finishing is the sign that the repin request completed.
        waitFor("repinned", () -> reprint.isFinishing());

        // The id is the pin_id extra of the screen that the reprint screen started as it finished.
        String newPinId = shadowOf(reprint).getNextStartedActivity().getStringExtra("pin_id");
        PinDetailModel repin = pins().getPinDetail(newPinId, 0).toBlocking().first();
        assertEquals("小雨的成长", repin.getBoardName());
        assertEquals(PinDetailModel.PrivacyLevelEnum.PRIVATE, repin.getPrivacyLevel());
    }
}
