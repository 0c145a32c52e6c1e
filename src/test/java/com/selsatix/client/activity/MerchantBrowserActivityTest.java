/*
 * Robolectric tests for the merchant page opened in MerchantBrowserActivity_ with a fixed activity
 * URL. They drive its web view's bridge and the window.babymap object directly instead of loading
 * a real page. They check the share dialog's options, the sharing info the page hands over, and
 * that a lesson call from the page opens the lesson form.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selsatix.client.R;
import com.selsatix.client.model.fixed.ShareType;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.service.UmengSocialService;
import com.selsatix.client.util.babymap.BabymapJavaScript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The merchant page: its share button offers WeChat and Moments and shares the page. */
@RunWith(RobolectricTestRunner.class)
public class MerchantBrowserActivityTest {

    /**
     * Builds the browser from the intent startBrowserActivity records on a host, so it opens with
     * that URL.
     */
    private static MerchantBrowserActivity open() {
        Activity host = ShopSupport.host();
        BabymapIntentService.startBrowserActivity(host, MerchantBrowserActivity_.class,
                "http://app.kidsguide.example/m/activities/3");
        return Robolectric.buildActivity(MerchantBrowserActivity_.class, ShopSupport.next(host)).setup().get();
    }

    /** The object that the page reaches as window.babymap. */
    private static BabymapJavaScript page(MerchantBrowserActivity browser) {
        // Reads the object registered on the shadow web view under the name babymap.
        return (BabymapJavaScript) shadowOf((BridgeWebView) browser.findViewById(R.id.wv)).getJavascriptInterface("babymap");
    }

    @Test
    public void theShareButtonSharesThePageToWeChat() throws Exception {
        // WeChat is installed before the page opens.
        ShopSupport.installWeChat();
        MerchantBrowserActivity browser = open();
        BridgeWebView wv = browser.findViewById(R.id.wv);
        // The page's call to setShareButtonEnable is made before the share button is tapped.
        ShopSupport.callFromPage(wv, "setShareButtonEnable", null);

        browser.findViewById(R.id.tv_activity_right).performClick();
        GridView options = ShadowDialog.getLatestDialog().findViewById(R.id.gv_share_option);
        // Exactly two share options are expected, WeChat and Moments.
        assertEquals(2, options.getAdapter().getCount());
        ShopSupport.share(0);
        ShopSupport.waitUntil("shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePagesSharingInfoShowsTheShareButtonAndIsShared() throws Exception {
        MerchantBrowserActivity browser = open();
        // what the share button hands to the share dialog
        String[][] shared = new String[1][];
        // Replaces the share service with one that only records the title, content and URL it is
        // given; the image argument is not checked.
        browser.umengSocialService = new UmengSocialService() {
            @Override
            public void startShare(ShareType[] shareType, String title, String content, String shareUrl, String image) {
                shared[0] = new String[]{title, content, shareUrl};
            }
        };

        // The JSON uses the key imagUrl with an empty value, and the test checks only the other
        // three fields.
        page(browser).fetchMerchantSharingInfo("{\"title\":\"小脚丫早教\",\"description\":\"试听课\","
                + "\"shareUrl\":\"http://app.kidsguide.example/m/merchants/1\",\"imagUrl\":\"\"}");
        // Idles the main looper so any UI work the call queued has run before the button's
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        View share = browser.findViewById(R.id.tv_activity_right);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        assertArrayEquals(new String[]{"小脚丫早教", "试听课", "http://app.kidsguide.example/m/merchants/1"}, shared[0]);
    }

    @Test
    public void aLessonPageOpensTheLessonForm() throws Exception {
        ShopSupport.login("13800000001");
        MerchantBrowserActivity browser = open();
        // The page's voucher call for lesson 1 must start LessonFormActivity_; the login above
        // comes first.
        page(browser).applyVoucherToLesson("1");
        assertEquals(LessonFormActivity_.class.getName(), ShopSupport.next(browser).getComponent().getClassName());
    }
}
