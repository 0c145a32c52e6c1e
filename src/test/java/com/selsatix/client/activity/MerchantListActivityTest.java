/*
 * Robolectric tests for the merchant list of the category 早教中心. A merchant with branches must open
 * its branch list, and a branch or a merchant without branches must open the merchant page. An age
 * filter must reload the list from the server. Rows are found by their text in the pull-to-refresh
 * list's inner ListView, and the tap's result is the next intent the screen starts.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;
import com.selsatix.client.service.BabymapIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Merchants in a category and a merchant's branches. */
@RunWith(RobolectricTestRunner.class)
public class MerchantListActivityTest {

    /**
     * Finds the row showing the text, clicks it with that row as both position and id, and returns
     * the intent the click started.
     */
    static Intent tapRow(Activity screen, String text) throws Exception {
        ListView list = ((PullRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
        int row = ShopSupport.rowOf(list, text);
        list.performItemClick(null, row, row);
        return ShopSupport.next(screen);
    }

    private static Activity openMerchants() throws Exception {
        ShopSupport.login(null);
        Activity host = ShopSupport.host();
        // The list is opened from the intent the host records, for the category 早教中心 and 11.
        BabymapIntentService.startMerchantListActivity(host, "早教中心", 11);
        return Robolectric.buildActivity(MerchantListActivity_.class, ShopSupport.next(host)).setup().get();
    }

    @Test
    public void aMerchantWithBranchesOpensItsBranchesAndABranchOpensItsPage() throws Exception {
        Intent branches = tapRow(openMerchants(), "小脚丫早教");
        assertEquals(MerchantBranchListActivity_.class.getName(), branches.getComponent().getClassName());
        Activity branchList = Robolectric.buildActivity(MerchantBranchListActivity_.class, branches).setup().get();
        Intent page = tapRow(branchList, "浦东");
        assertEquals(MerchantBrowserActivity_.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void aMerchantWithoutBranchesOpensItsPage() throws Exception {
        Intent page = tapRow(openMerchants(), "启蒙屋");
        assertEquals(MerchantBrowserActivity_.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void anAgeFilterReloadsTheListWithTheServersRows() throws Exception {
        Activity merchants = openMerchants();
        ListView list = ((PullRefreshListView) merchants.findViewById(R.id.listview)).getRefreshableView();
        // Waiting for 小脚丫早教 first proves the unfiltered list has loaded, so its absence later
        // means the filter took effect.
        ShopSupport.rowOf(list, "小脚丫早教");

        merchants.findViewById(R.id.rb_merchant_age).performClick();
        // The age choices appear in the application's latest popup window.
        PopupWindow ages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.find(ages.getContentView(), "3-6岁").performClick();
        // rowOfNow gives a negative row when the text is absent; the wait ends once the reloaded
        // list no longer has 小脚丫早教.
        ShopSupport.waitUntil("only 3-6岁", () -> ShopSupport.rowOfNow(list, "小脚丫早教") < 0);
        // 启蒙屋 must still be there after the filter.
        ShopSupport.rowOf(list, "启蒙屋");
    }
}
