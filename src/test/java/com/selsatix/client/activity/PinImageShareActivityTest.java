/*
 * Opens one of the account's own pins, picks share as image from its menu and follows it to the
 * share screen. It waits for both the pin text and the loaded image, then shares to a WeChat
 * friend and waits for the success toast. Native graphics mode is on so the screen can draw its
 * content into a real bitmap.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.PinScreens.login;
import static com.selsatix.client.activity.PinScreens.next;
import static com.selsatix.client.activity.PinScreens.openPin;
import static com.selsatix.client.activity.PinScreens.pickMenu;
import static com.selsatix.client.activity.PinScreens.waitFor;
import static com.selsatix.client.activity.PinScreens.waitForText;

import com.selsatix.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing an own pin as an image, from its menu: the screen draws its content into the image it shares. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PinImageShareActivityTest {

    @Test
    public void sharesTheContentAsAnImage() throws Exception {
        login("13800000001");
        PinDetailActivity pin = openPin("103", "周末去了海洋馆");
        pickMenu(pin, R.string.label_pin_share_image);
        PinImageShareActivity share = next(pin, PinImageShareActivity.class);
        waitForText(share, "周末去了海洋馆");
        // The share is started only after the image view has a drawable, so the image drawn for
        // sharing already includes it.
        waitFor("image loaded", () -> share.getBinding().ivShareImage.getImageView().getDrawable() != null);
        // The title bar's right action opens the dialog of share targets, from which a WeChat
        // friend is picked.
        share.findViewById(R.id.tv_activity_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat_friend).performClick();
        waitFor("share toast", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
