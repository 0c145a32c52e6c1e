/*
 * Drives the privacy level picker two ways. In the first test it is the reprint screen's request
 * during a real repin, and the level picked is checked on the new pin read back from the server.
 * In the second it is started directly with a pair of levels, and the private option should be
 * hidden. The first test hands the picker's result back to the reprint screen itself, because
 * Robolectric does not route results between activities.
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

import android.content.Intent;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.model.library.PinDetailModel;
import com.selsatix.client.utils.babymap.BabymapIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Who can see a repinned PUBLIC pin: the reprint screen asks PrivacyLevelActivity. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyLevelActivityTest {

    @Test
    public void theChosenLevelIsUsedForTheRepin() throws Exception {
        login("13800000001");
        PinDetailActivity pin = openPin("106", "今天读的绘本");
        pin.findViewById(R.id.layout_pin_menu_reprint).performClick();
        ReprintBoradActivity reprint = next(pin, ReprintBoradActivity.class);
        clickRow(waitForText(reprint, "小雨的成长"));
        // peekNextStartedActivityForResult does not remove the request, so the queued start is
        // still there for the next() call below.
        ShadowActivity.IntentForResult request = shadowOf(reprint).peekNextStartedActivityForResult();
        assertEquals(BabymapIntent.REQUEST_PRIVACY_LEVEL, request.requestCode);
        PrivacyLevelActivity privacy = next(reprint, PrivacyLevelActivity.class);

        privacy.findViewById(R.id.rb_privacy_level_friend).performClick();
        privacy.findViewById(R.id.tv_activity_right).performClick();
        assertEquals(BabymapIntent.RESULT_PRIVACY_LEVEL, shadowOf(privacy).getResultCode());
        Intent result = shadowOf(privacy).getResultIntent();
        // receiveResult passes the picker's code and intent to the reprint screen's
        // onActivityResult, which goes on to finish the repin.
        shadowOf(reprint).receiveResult(request.intent, shadowOf(privacy).getResultCode(), result);
        waitFor("repinned", () -> reprint.isFinishing());

        String newPinId = shadowOf(reprint).getNextStartedActivity().getStringExtra("pin_id");
        // Choosing the friend radio button must show up as ONE_DEGREE_OPEN on the stored pin.
        assertEquals(PinDetailModel.PrivacyLevelEnum.ONE_DEGREE_OPEN, pins().getPinDetail(newPinId, 0).toBlocking().first().getPrivacyLevel());
    }

    @Test
    public void aOneDegreeRootOffersNoPrivateChoice() {
        android.app.Activity from = PinScreens.host();
        // Both level arguments are ONE_DEGREE_OPEN, and with that root the private radio button is
        // expected to be GONE, not merely unchecked.
        BabymapIntent.startPrivacyLevelActivity(from, "ONE_DEGREE_OPEN", "ONE_DEGREE_OPEN");
        PrivacyLevelActivity privacy = next(from, PrivacyLevelActivity.class);
        assertEquals(View.GONE, privacy.findViewById(R.id.rb_privacy_level_private).getVisibility());
    }
}
