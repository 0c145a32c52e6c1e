/*
 * Logs in a seed account, gives pin 107 a thumbs-up through the pins API, opens that pin, taps its
 * supporter count and expects the supporter list screen to show a supporting user's name.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.PinScreens.login;
import static com.selsatix.client.activity.PinScreens.next;
import static com.selsatix.client.activity.PinScreens.openPin;
import static com.selsatix.client.activity.PinScreens.pins;
import static com.selsatix.client.activity.PinScreens.waitForText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Who gave a pin thumbs-up, opened from the pin screen's count. */
@RunWith(RobolectricTestRunner.class)
public class PinSupportActivityTest {

    @Test
    public void listsWhoGaveThumbsUp() throws Exception {
        login("13800000001");
        // The thumbs-up is sent and waited on before the pin screen opens, so the count that
        // screen loads already reads one supporter.
        pins().thumbsUp("107").toBlocking().first();
        PinDetailActivity pin = openPin("107", "天天第一次看海");
        waitForText(pin, "1人赞过").performClick();
        PinSupportActivity support = next(pin, PinSupportActivity.class);
        waitForText(support, "小雨妈妈");
    }
}
