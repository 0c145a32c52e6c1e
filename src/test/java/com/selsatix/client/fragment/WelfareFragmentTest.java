/*
 * Both tests log in with the same phone, show WelfareFragment_ and click a row of its welfare
 * list, then check which activity the next intent starts. Row 0 leads to GetCouponActivity_ at
 * once, and row 3 leads to OpenVipActivity_ once the list holds four rows.
 */
package com.selsatix.client.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.selsatix.client.R;
import com.selsatix.client.activity.GetCouponActivity_;
import com.selsatix.client.activity.OpenVipActivity_;
import com.selsatix.client.activity.ShopSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old welfare tab: its own entries first, then the server's. */
@RunWith(RobolectricTestRunner.class)
public class WelfareFragmentTest {

    @Test
    public void theCouponEntryOpensGetCoupons() throws Exception {
        ShopSupport.login("13800000001");
        Activity host = ShopSupport.showTab(new WelfareFragment_());
        ((ListView) host.findViewById(R.id.lv_welfare)).performItemClick(null, 0, 0);
        assertEquals(GetCouponActivity_.class.getName(), ShopSupport.next(host).getComponent().getClassName());
    }

    @Test
    public void theServersVipEntrySendsOthersToBecomeVip() throws Exception {
        ShopSupport.login("13800000001");
        Activity host = ShopSupport.showTab(new WelfareFragment_());
        ListView list = host.findViewById(R.id.lv_welfare);
        // Four rows means the server's entries have been added after the fragment's own; clicking
        // row 3 relies on the VIP entry being the last of them.
        ShopSupport.waitUntil("server's entries", () -> list.getAdapter().getCount() == 4);
        list.performItemClick(null, 3, 3);
        assertEquals(OpenVipActivity_.class.getName(), ShopSupport.next(host).getComponent().getClassName());
    }
}
