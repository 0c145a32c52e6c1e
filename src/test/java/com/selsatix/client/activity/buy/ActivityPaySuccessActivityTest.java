/*
 * Tests the screen shown after paying. Opening it from the pay screen finishes that screen, and
 * its order button opens the order detail without the pay flag. The QR code is saved to a file.
 * For a paid order, the share button offers two media and reports success. start opens the screen
 * through BabymapIntent from any activity, with a given order number and a fixed title.
 */
package com.selsatix.client.activity.buy;

import static com.selsatix.client.activity.buy.BuyFlow.host;
import static com.selsatix.client.activity.buy.BuyFlow.next;
import static com.selsatix.client.activity.buy.BuyFlow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.activity.PayActivity;
import com.selsatix.client.dialog.ShareDialog;
import com.selsatix.client.utils.babymap.BabymapIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The success screen after paying: it closes the purchase screens, leads to the order and shares it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPaySuccessActivityTest {

    /**
     * Starts the success screen from the given activity and builds it from the captured intent.
     */
    private static ActivityPaySuccessActivity start(Activity from, String number) {
        BabymapIntent.startActivityPaySuccessActivity(from, number, "亲子烘焙课");
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityPaySuccessActivity.class, intent).setup().get();
    }

    @Test
    public void itClosesThePayScreenAndLeadsToTheOrder() throws Exception {
        Activity detail = host();
        // Opens the pay screen so the success screen can be started from it.
        BabymapIntent.startPayActivity(detail, "BM1", 9900, "亲子烘焙课");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ActivityPaySuccessActivity success = start(pay, "BM1");
        // Starting the success screen from the pay screen finishes the pay screen.
        assertTrue(pay.isFinishing());
        assertEquals("亲子烘焙课", ((TextView) success.findViewById(R.id.tv_order_success_title)).getText().toString());

        success.findViewById(R.id.btn_my_order).performClick();
        Intent order = next(success);
        assertEquals("BM1", order.getStringExtra("order_number"));
        // With a default of true, this fails if order_pay is absent. The value false is the
        // opposite of what the order form sends.
        assertFalse(order.getBooleanExtra("order_pay", true));
    }

    @Test
    public void theQrCodeIsSavedAsAnImage() throws Exception {
        ActivityPaySuccessActivity success = start(host(), "BM1");
        success.findViewById(R.id.btn_save_qcode).performClick();
        // The toast names the saved path, which the activity exposes.
        assertEquals("保存成功：" + success.getSaveQcodePath(), ShadowToast.getTextOfLatestToast());
        // A non-empty file shows that the image was written.
        assertTrue(new File(success.getSaveQcodePath()).length() > 0);
    }

    @Test
    public void shareOffersWeChatAndSharesThePaidOrder() throws Exception {
        BuyFlow.login("13800000002");
        // the free place, for members only: paid at once
        String number = BuyFlow.order(12, "13800000002").getOrderNumber();
        // Sharing is tested on the order just placed and paid, not on a made-up number.
        ActivityPaySuccessActivity success = start(host(), number);
        TextView right = success.findViewById(R.id.tv_activity_right);
        // The share button is shown for this order.
        assertTrue(right.isShown());
        right.performClick();
        waitUntil("offers the share", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        GridView medias = ShadowDialog.getLatestDialog().findViewById(R.id.gv_share_option);
        // Two share media are offered.
        assertEquals(2, medias.getAdapter().getCount());
        // Clicks the first medium, then waits for the success toast.
        medias.performItemClick(null, 0, 0);
        waitUntil("shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
