/*
 * Robolectric test for getting a coupon by sharing, then seeing it under my coupons. The screen is
 * opened from the intent a host records. The share result arrives as a dialog, whose confirm
 * button starts MyCouponActivity_. That list is built from the recorded intent and polled until it
 * shows the coupon.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.selsatix.client.R;
import com.selsatix.client.service.IntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Get coupons by sharing, then see them under my coupons. */
@RunWith(RobolectricTestRunner.class)
public class GetCouponActivityTest {

    @Test
    public void sharingGivesACouponThatMyCouponsList() throws Exception {
        ShopSupport.login("13800000001");
        // Sharing is done as a logged-in user, with WeChat installed before the screen opens.
        ShopSupport.installWeChat();
        Activity host = ShopSupport.host();
        IntentService.startActivity(host, GetCouponActivity_.class);
        Activity screen = Robolectric.buildActivity(GetCouponActivity_.class, ShopSupport.next(host)).setup().get();

        screen.findViewById(R.id.btn_coupon_share).performClick();
        // share(0) picks the first option in the share dialog.
        ShopSupport.share(0);
        ShopSupport.waitUntil("coupon dialog", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShopSupport.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好友分享"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_coupon_confirm).performClick();

        // Confirming the coupon dialog must start the my-coupons screen; its intent is taken and
        // used to build that screen.
        Intent mine = ShopSupport.next(screen);
        assertEquals(MyCouponActivity_.class.getName(), mine.getComponent().getClassName());
        Activity coupons = Robolectric.buildActivity(MyCouponActivity_.class, mine).setup().get();
        ShopSupport.waitUntil("lists the coupon", () -> {
            ListView list = coupons.findViewById(R.id.listview);
            // The adapter must hold more than one row, and row 0 must show ¥20. getView(0, null,
            // list) builds a fresh row view, so the text can be read even though the list has not
            // laid its rows out.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 1
                    && ShopSupport.hasText(list.getAdapter().getView(0, null, list), "¥20");
        });
    }
}
