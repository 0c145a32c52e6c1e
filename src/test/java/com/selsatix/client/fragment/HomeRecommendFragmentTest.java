/*
 * Shows HomeRecommendFragment_ in a host activity through ShopSupport, clicks the row that
 * ShopSupport.rowOf finds for one recommendation title, and checks that the next started intent
 * targets MerchantBrowserActivity_ and carries that activity's page address in its url extra.
 */
package com.selsatix.client.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;
import com.selsatix.client.activity.MerchantBrowserActivity_;
import com.selsatix.client.activity.ShopSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old home tab: recommended activities, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeRecommendFragmentTest {

    @Test
    public void aRecommendationOpensItsPage() throws Exception {
        ShopSupport.login(null);
        Activity host = ShopSupport.showTab(new HomeRecommendFragment_());
        // The fragment's list sits inside a PullRefreshListView, so the test works on its inner
        // refreshable ListView; rowOf and the click both use this inner list, so the row index is
        // counted in the same list.
        ListView list = ((PullRefreshListView) host.findViewById(R.id.listview)).getRefreshableView();
        int row = ShopSupport.rowOf(list, "绘本故事会");
        list.performItemClick(null, row, row);
        Intent page = ShopSupport.next(host);
        assertEquals(MerchantBrowserActivity_.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.kidsguide.example/m/activities/3", page.getStringExtra("url"));
    }
}
