/*
 * Checks the VIP gate and the VIP list. checkLoginAndVip returns true for a VIP account. For a
 * non-VIP account it returns false and starts the open-VIP screen. A VIP who taps a list row opens
 * the merchant browser on that activity's page.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.service.IntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The VIP activity list: a VIP sees the members' activities and opens one. */
@RunWith(RobolectricTestRunner.class)
public class VipListActivityTest {

    @Test
    public void aVipOpensAnActivityFromTheList() throws Exception {
        ShopSupport.login("13800000002");
        Activity host = ShopSupport.host();
        // For a VIP, checkLoginAndVip returns true, and the list is then started like any other
        // screen.
        assertTrue(BabymapApplication.checkLoginAndVip(host));
        IntentService.startActivity(host, VipListActivity_.class);
        // The list is built from the intent the host captured.
        Activity list = Robolectric.buildActivity(VipListActivity_.class, ShopSupport.next(host)).setup().get();
        // tapRow clicks the row with that title and returns the intent the click started.
        Intent page = MerchantListActivityTest.tapRow(list, "自然探索营");
        assertEquals(MerchantBrowserActivity_.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.kidsguide.example/m/activities/2", page.getStringExtra("url"));
    }

    @Test
    public void whoIsNotVipIsSentToBecomeOne() throws Exception {
        ShopSupport.login("13800000001");
        Activity host = ShopSupport.host();
        // The false result comes together with a started open-VIP screen, which is checked next.
        assertFalse(BabymapApplication.checkLoginAndVip(host));
        assertEquals(OpenVipActivity_.class.getName(), ShopSupport.next(host).getComponent().getClassName());
    }
}
