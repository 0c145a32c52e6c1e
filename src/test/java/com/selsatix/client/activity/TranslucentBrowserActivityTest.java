/*
 * Checks the title bar of the translucent browser. After the page calls the setTitleBarAlphaEnable
 * bridge handler, the bar is transparent, and it grows opaque as the web view scrolls down.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selsatix.client.R;
import com.selsatix.client.utils.babymap.BabymapIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The translucent browser: once the page asks for it, the title bar fades in as the page scrolls. */
@RunWith(RobolectricTestRunner.class)
public class TranslucentBrowserActivityTest {

    @Test
    public void theTitleBarFadesInAsThePageScrolls() throws Exception {
        Activity host = ShopSupport.host();
        BabymapIntent.startTranslucentBrowserActivity(host, "http://app.kidsguide.example/m/activities/1");
        TranslucentBrowserActivity browser = Robolectric.buildActivity(TranslucentBrowserActivity.class,
                ShopSupport.next(host)).setup().get();
        BridgeWebView wv = browser.findViewById(R.id.wv);
        View title = browser.findViewById(R.id.tv_activity_title);

        // Acts as the page calling the bridge handler with enable set to true.
        ShopSupport.callFromPage(wv, "setTitleBarAlphaEnable", "{\"enable\":true}");
        assertEquals(0f, title.getAlpha(), 0.01f);
        wv.scrollTo(0, 300);
        // At a scroll of 300 px the alpha is 100/255, about 0.39, and the 0.01 tolerance allows
        // for rounding.
        assertEquals(100 / 255f, title.getAlpha(), 0.01f);
        wv.scrollTo(0, 900);
        // At 900 px the bar is fully opaque.
        assertEquals(1f, title.getAlpha(), 0.01f);
    }
}
