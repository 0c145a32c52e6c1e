/*
 * Drives AddPinActivity from the intent that BabymapIntent.startAddImagePinActivity builds for one
 * real PNG and the board 亲子游. The open helper logs in, writes the photo, captures the intent from
 * a host activity, and waits for the board name and the image grid's adapter. Each test starts
 * from that ready screen. One test posts a pin and reads it back from the server by its id; the
 * other feeds a picked place back as an activity result.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.AdapterView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import com.selsatix.client.R;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.utils.babymap.BabymapBundle;
import com.selsatix.client.utils.babymap.BabymapIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Posting a pin with a photo, as the image editor opens it for a board's photo pin. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddPinActivityTest {

    /** Opens the screen with one photo for the board 亲子游, and waits for its boards and the compressed photo. */
    private AddPinActivity open() throws Exception {
        Screens.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Native graphics mode makes Bitmap.compress write a real 800x600 PNG into the host's
        // cache directory, and the screen then reads it by path.
        File photo = new File(from.getCacheDir(), "kite.png");
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Collections.singletonList is immutable, so it is copied into an ArrayList that holds the
        // one path.
        BabymapIntent.startAddImagePinActivity(from, new ArrayList<>(Collections.singletonList(photo.getPath())),
                BabymapBundle.createAddPinBundle("亲子游", null));
        AddPinActivity activity = Robolectric.buildActivity(AddPinActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Screens.waitForText(activity.getWindow().getDecorView(), "亲子游");
        // The grid's adapter appears only once the photo is ready. assertTrue makes a timeout fail
        // here rather than inside a test.
        assertTrue(Screens.await(() -> ((AdapterView<?>) activity.findViewById(R.id.gv_add_pin_image)).getAdapter() != null));
        return activity;
    }

    @Test
    public void aPhotoPinIsPostedToTheBoardAndOpened() throws Exception {
        AddPinActivity activity = open();
        ((EditText) activity.findViewById(R.id.ed_pin_content)).setText("去公园放风筝");
        activity.findViewById(R.id.tv_activity_right).performClick();

        // peek leaves the intent queued, so the next line can still take it.
        Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinDetailActivity.class.getName(), next.getComponent().getClassName());
        // The pin is fetched from the server by the pin_id the screen passed on, blocking on the
        // first emitted item. The check therefore covers what was stored, not only what was shown.
        assertEquals("去公园放风筝", Screens.request(IPinRequest.class).getPinDetail(next.getStringExtra("pin_id"), 0)
                .toBlocking().first().getDescription());
    }

    @Test
    public void aPlacePickedNearbyIsShown() throws Exception {
        AddPinActivity activity = open();
        ((View) activity.findViewById(R.id.layout_add_pin_loc).getParent()).performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PoiSearchActivity.class.getName(), search.intent.getComponent().getClassName());

        PoiInfo place = new PoiInfo();
        place.name = "中心公园";
        place.location = new LatLng(31.2320, 121.4708);
        // The PoiInfo travels under the info extra, as the search screen would return it.
        // receiveResult hands it to the for-result request captured above.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("info", place));

        assertEquals("中心公园", ((TextView) activity.findViewById(R.id.tv_add_pin_loc)).getText().toString());
    }
}
