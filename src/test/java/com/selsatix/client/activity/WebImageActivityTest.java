/*
 * Runs step two of making a pin from a web page. The image grid opens with one image served by the
 * local server. The image is chosen once it is in the disk cache. The next step must then be
 * AddPinActivity with pin type WEB and the cached file path.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selsatix.client.R;
import com.selsatix.client.request.LocalServer;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** Step 2 of a pin from a web page: choosing among the page's images, as BrowserFetchActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class WebImageActivityTest {

    @Test
    public void aChosenImageGoesOnToANewWebPin() throws Exception {
        Screens.login("13800000001");
        // The image URL points at the local test server, so the grid can actually load it.
        String image = LocalServer.get().url() + "images/seed-103-0";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes a list holding the one image URL, together with the URL of the page it came from.
        BabymapIntent.startWebImageActivity(from, new ArrayList<>(Collections.singletonList(image)), "http://example.com/page", null);
        WebImageActivity activity = Robolectric.buildActivity(WebImageActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        // only an image that the grid has loaded into the disk cache can be chosen
        Screens.await(() -> BabymapImageLoader.getDiscCacheImagePath(image) != null);
        ((RecyclerView) activity.findViewById(R.id.rv)).getChildAt(0).performClick();
        // The counter text confirms the choice was taken before the test moves on.
        Screens.waitForText(activity.getWindow().getDecorView(), "已选1/9");
        // The title's right button goes on to the next step.
        activity.findViewById(R.id.tv_activity_right).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("WEB", next.getStringExtra("pin_type"));
        // The new pin gets the local cache path of the image rather than its URL.
        assertEquals(BabymapImageLoader.getDiscCacheImagePath(image), next.getStringArrayListExtra("image_list").get(0));
    }
}
