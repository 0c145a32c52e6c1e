package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selsatix.client.R;
import com.selsatix.client.service.BabymapIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The merchant page: its share button offers WeChat and Moments and shares the page. */
@RunWith(RobolectricTestRunner.class)
public class MerchantBrowserActivityTest {

    @Test
    public void theShareButtonSharesThePageToWeChat() throws Exception {
        ShopSupport.installWeChat();
        Activity host = ShopSupport.host();
        BabymapIntentService.startBrowserActivity(host, MerchantBrowserActivity_.class,
                "http://app.kidsguide.example/m/activities/3");
        MerchantBrowserActivity browser = Robolectric.buildActivity(MerchantBrowserActivity_.class,
                ShopSupport.next(host)).setup().get();
        BridgeWebView wv = browser.findViewById(R.id.wv);
        ShopSupport.callFromPage(wv, "setShareButtonEnable", null);

        browser.findViewById(R.id.tv_activity_right).performClick();
        GridView options = ShadowDialog.getLatestDialog().findViewById(R.id.gv_share_option);
        assertEquals(2, options.getAdapter().getCount());
        ShopSupport.share(0);
        ShopSupport.waitUntil("shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
