/*
 * Fakes the device position through system properties and lets a plain activity start the place
 * search for a result. It then builds the search screen from the captured intent, types a keyword
 * and taps a matching result row, and checks that the place comes back as an OK result.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.baidu.mapapi.search.core.PoiInfo;
import com.selsatix.client.R;
import com.selsatix.client.utils.babymap.BabymapIntent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Picking a place for a new pin, as the add-pin screen's location row opens it. */
@RunWith(RobolectricTestRunner.class)
public class PoiSearchActivityTest {

    /**
     * The location properties are process-wide, so they are cleared after each test to keep later
     * tests from seeing this position.
     */
    @After
    public void tearDown() {
        System.clearProperty("baidu.latitude");
        System.clearProperty("baidu.longitude");
    }

    @Test
    public void aPlaceFoundNearbyIsHandedBack() throws Exception {
        // the device is at People's Square
        System.setProperty("baidu.latitude", "31.2304");
        System.setProperty("baidu.longitude", "121.4737");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BabymapIntent.startPoiSearchActivity(from);
        // Robolectric only records the started request and does not launch it, so its intent is
        // taken here to build the real search screen.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        PoiSearchActivity activity = Robolectric.buildActivity(PoiSearchActivity.class, request.intent).setup().get();

        ((EditText) activity.findViewById(R.id.ed_poi_keyword)).setText("公园");
        // Screens.row climbs from the matched text view to the list row that holds it, and that
        // row is clicked.
        Screens.row(Screens.waitForText(activity.getWindow().getDecorView(), "中心公园")).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("中心公园", ((PoiInfo) shadowOf(activity).getResultIntent().getParcelableExtra("info")).name);
    }
}
