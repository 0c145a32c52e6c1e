package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;
import com.selsatix.client.service.BabymapIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Merchants in a category and a merchant's branches. */
@RunWith(RobolectricTestRunner.class)
public class MerchantListActivityTest {

    static Intent tapRow(Activity screen, String text) throws Exception {
        ListView list = ((PullRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
        int row = ShopSupport.rowOf(list, text);
        list.performItemClick(null, row, row);
        return ShopSupport.next(screen);
    }

    @Test
    public void aMerchantWithBranchesOpensItsBranchesAndABranchOpensItsPage() throws Exception {
        ShopSupport.login(null);
        Activity host = ShopSupport.host();
        BabymapIntentService.startMerchantListActivity(host, "早教中心", 11);
        Activity merchants = Robolectric.buildActivity(MerchantListActivity_.class, ShopSupport.next(host)).setup().get();

        Intent branches = tapRow(merchants, "小脚丫早教");
        assertEquals(MerchantBranchListActivity_.class.getName(), branches.getComponent().getClassName());
        Activity branchList = Robolectric.buildActivity(MerchantBranchListActivity_.class, branches).setup().get();
        Intent page = tapRow(branchList, "浦东");
        assertEquals(MerchantBrowserActivity_.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void aMerchantWithoutBranchesOpensItsPage() throws Exception {
        ShopSupport.login(null);
        Activity host = ShopSupport.host();
        BabymapIntentService.startMerchantListActivity(host, "早教中心", 11);
        Activity merchants = Robolectric.buildActivity(MerchantListActivity_.class, ShopSupport.next(host)).setup().get();
        Intent page = tapRow(merchants, "启蒙屋");
        assertEquals(MerchantBrowserActivity_.class.getName(), page.getComponent().getClassName());
    }
}
