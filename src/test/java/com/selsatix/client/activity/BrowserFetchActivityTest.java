/*
 * Checks the first step of pinning from a web page. BrowserFetchActivity takes a URL out of copied
 * clipboard text and loads it. After its right button is tapped, it starts the next screen with
 * the page's images in the web_image extra. The test feeds resource loads to the WebView's client
 * by hand.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selsatix.client.R;
import com.selsatix.client.utils.babymap.BabymapIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Step 1 of a pin from a web page, as the pin option dialog's web row opens it. */
@RunWith(RobolectricTestRunner.class)
public class BrowserFetchActivityTest {

    @Test
    public void theCopiedPagesLargeImagesGoOnToTheChoice() throws Exception {
        Screens.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ((ClipboardManager) from.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, "看看 http://example.com/page"));
        // The URL sits inside other text, and the load check below shows that only the URL itself
        // is opened.
        BabymapIntent.startBrowserFetchActivity(from, null, null);
        BrowserFetchActivity activity = Robolectric.buildActivity(BrowserFetchActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        // the page loads its images (WebView runs no pages here: its client is told as the WebView would)
        WebView wv = activity.findViewById(R.id.wv);
        assertEquals("http://example.com/page", shadowOf(wv).getLastLoadedUrl());
        WebViewClient client = shadowOf(wv).getWebViewClient();
        client.onLoadResource(wv, "http://img.example.com/photo_800x600.jpg");
        client.onLoadResource(wv, "http://img.example.com/photo_100x100.jpg");
        client.onLoadResource(wv, "http://img.example.com/icon.png");
        activity.findViewById(R.id.tv_activity_right).performClick();

        // Of the three resources, only the 800x600 image goes on, behind a default pin image that
        // heads the list. The 100x100 image and the unsized icon are left out.
        assertEquals(Arrays.asList("http://images.cdn.app.example/pins/default_pin_image.png", "http://img.example.com/photo_800x600.jpg"),
                shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("web_image"));
    }
}
