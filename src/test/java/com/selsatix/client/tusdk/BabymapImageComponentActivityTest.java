/*
 * Writes a 400×300 cyan PNG to the cache and asks BabymapIntent to start the editor for it with an
 * add-pin bundle. It then builds BabymapImageComponentActivity from the intent that was actually
 * started. Once the editor's pager has an adapter, the right-hand title action is clicked, and the
 * next intent must open AddPinActivity with the same single path in image_list. Native graphics
 * mode lets Bitmap encode real pixels into the file.
 */
package com.selsatix.client.tusdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.selsatix.client.R;
import com.selsatix.client.activity.AddPinActivity;
import com.selsatix.client.activity.Screens;
import com.selsatix.client.utils.babymap.BabymapBundle;
import com.selsatix.client.utils.babymap.BabymapIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** The photo editor between the picker and a new pin, as a board's photo pin opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BabymapImageComponentActivityTest {

    @Test
    public void theEditedPhotosGoOnToANewPin() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = new File(from.getCacheDir(), "sea.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.CYAN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BabymapIntent.startEditImageActivity(from, new ArrayList<>(Collections.singletonList(photo.getPath())), true,
                BabymapBundle.createAddPinBundle("亲子游", null, 0, true));
        // The editor is built from the intent that startEditImageActivity left on the plain host
        // activity, so its extras are the ones the app itself sets.
        BabymapImageComponentActivity activity = Robolectric.buildActivity(BabymapImageComponentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        // Screens.await returns a boolean; asserting it makes a timeout fail here rather than at
        // the click on an unfilled editor.
        assertTrue(Screens.await(() -> ((ViewPager) activity.findViewById(R.id.vp_image)).getAdapter() != null));
        activity.findViewById(R.id.tv_activity_right).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Collections.singletonList(photo.getPath()), next.getStringArrayListExtra("image_list"));
    }
}
