/*
 * Shows MerchantFragment_ in a host activity and waits until its sub-category grid exists and has
 * an adapter. It then clicks the first cell and checks that the next intent opens
 * MerchantListActivity_ for category id 11.
 */
package com.selsatix.client.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.selsatix.client.R;
import com.selsatix.client.activity.MerchantListActivity_;
import com.selsatix.client.activity.ShopSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old merchant tab: categories with their sub-categories (MerchantChildCategoryFragment). */
@RunWith(RobolectricTestRunner.class)
public class MerchantFragmentTest {

    @Test
    public void aSubCategoryOpensItsMerchants() throws Exception {
        ShopSupport.login(null);
        Activity host = ShopSupport.showTab(new MerchantFragment_());
        // The grid is looked up again on every check because it may not exist yet; the test waits
        // for the adapter too, so that the click reaches a grid that has been filled.
        ShopSupport.waitUntil("sub-categories", () -> host.findViewById(R.id.gv_merchant_class) != null
                && ((GridView) host.findViewById(R.id.gv_merchant_class)).getAdapter() != null);
        ((GridView) host.findViewById(R.id.gv_merchant_class)).performItemClick(null, 0, 0);
        Intent merchants = ShopSupport.next(host);
        assertEquals(MerchantListActivity_.class.getName(), merchants.getComponent().getClassName());
        // 0 is only the fallback for a missing extra, so a missing category id fails this check
        // instead of passing it.
        assertEquals(11L, merchants.getLongExtra("category_id", 0));
    }
}
