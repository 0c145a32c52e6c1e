/*
 * Robolectric tests for redeeming a coupon code, either typed in or handed back by the scanner
 * screen. Each test first logs in and opens the screen from the intent IntentService records on a
 * host activity.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.selsatix.client.R;
import com.selsatix.client.service.IntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Redeem a coupon code, typed or scanned. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCouponActivityTest {

    /**
     * The login must come first, so that the redeem request is made for that account; the screen
     * is then built from the intent the host recorded.
     */
    private Activity open() throws Exception {
        ShopSupport.login("13800000003");
        Activity host = ShopSupport.host();
        IntentService.startActivity(host, ExchangeCouponActivity_.class);
        return Robolectric.buildActivity(ExchangeCouponActivity_.class, ShopSupport.next(host)).setup().get();
    }

    @Test
    public void aTypedCodeGivesItsCoupons() throws Exception {
        Activity screen = open();
        ((EditText) screen.findViewById(R.id.ed_invite_code)).setText("BABY2026");
        screen.findViewById(R.id.btn_invite_code_confirm).performClick();
        // getLatestDialog is null until a dialog has been shown, so the null check runs first
        // while the server's answer is still pending.
        ShopSupport.waitUntil("coupon dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShopSupport.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新人礼"));
    }

    @Test
    public void aScannedCodeIsFilledIn() throws Exception {
        Activity screen = open();
        screen.findViewById(R.id.layout_scanner).performClick();
        // Tapping the scanner area must start ScanCodeActivity; the test does not run that screen.
        Intent scan = ShopSupport.next(screen);
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's answer is delivered by hand, with the code under the extra key result, as
        // if the scan had finished; the screen must copy it into the code field.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "BABY2026"));
        assertEquals("BABY2026", ((EditText) screen.findViewById(R.id.ed_invite_code)).getText().toString());
    }
}
