/*
 * Checks the older BabymapMultiImageSelectorActivity_. With one JPEG in MediaStore, tapping its
 * grid cell must finish the picker with RESULT_OK and the photo's path in default_result.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.widget.GridView;

import com.selsatix.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old single-image picker: a tapped photo is handed back. */
@RunWith(RobolectricTestRunner.class)
public class BabymapMultiImageSelectorActivityTest {

    @Test
    public void aTappedPhotoIsHandedBack() {
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "beach.jpg");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The photo is inserted before the picker is built, so it is the one photo the grid shows.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);

        BabymapMultiImageSelectorActivity picker = Robolectric.buildActivity(BabymapMultiImageSelectorActivity_.class).setup().get();
        // The grid fragment's root view is the GridView itself, hence the cast.
        GridView grid = (GridView) picker.getSupportFragmentManager().findFragmentById(R.id.image_grid).getView();
        // Two cells are expected: the camera cell plus the one inserted photo.
        waitFor(() -> grid.getCount() == 2);
        // cell 0 is the camera
        grid.performItemClick(null, 1, 1);
        // No confirm step is used; the single tap alone sets the result.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Only the display-name stem is matched, since the folder part of the path is not set
        // here.
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("default_result").contains("beach"));
    }
}
