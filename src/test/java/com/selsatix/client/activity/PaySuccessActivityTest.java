/*
 * Checks two screens shown after paying. The first is the payment success screen, started by the
 * intent service with a title and an amount, whose button starts the orders list. The second is
 * the customer service screen, whose code image opens WeChat on a long press.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.selsatix.client.R;
import com.selsatix.client.service.BabymapIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Payment success (old) and the customer service it shows. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

    @Test
    public void showsWhatWasPaidAndLeadsToMyOrders() throws Exception {
        Activity host = ShopSupport.host();
        BabymapIntentService.startActivitySuccessActivity(host, "亲子烘焙课", 9900);
        Activity screen = Robolectric.buildActivity(PaySuccessActivity_.class, ShopSupport.next(host)).setup().get();
        // Only the title and the total label are asserted, not how the amount is formatted.
        assertTrue(ShopSupport.hasText(screen.getWindow().getDecorView(), "亲子烘焙课"));
        assertTrue(ShopSupport.hasText(screen.getWindow().getDecorView(), "付款总额"));
        screen.findViewById(R.id.btn_order_success_my_order).performClick();
        assertEquals(AccountOrderActivity_.class.getName(), ShopSupport.next(screen).getComponent().getClassName());
    }

    @Test
    public void aLongPressOnTheCustomerServiceCodeOpensWeChat() throws Exception {
        // WeChat is installed first so the long press has an app to hand the link to.
        ShopSupport.installWeChat();
        Activity screen = Robolectric.buildActivity(CustomerActivity_.class).setup().get();
        screen.findViewById(R.id.iv_order_qcode).performLongClick();
        Intent weChat = ShopSupport.next(screen);
        // The long press starts a view intent whose data is a WeChat link, checked by its prefix
        // only.
        assertEquals(Intent.ACTION_VIEW, weChat.getAction());
        assertTrue(weChat.getDataString().startsWith("http://weixin.qq.com/r/"));
    }
}
