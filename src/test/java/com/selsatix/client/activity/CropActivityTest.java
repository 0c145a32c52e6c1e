/*
 * Writes a 1200x900 PNG and opens CropActivity with the intent that startCropActivity starts for a
 * result. Once the image has loaded, it confirms the crop, then decodes the file named in the
 * result's image extra to check that it is square.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.selsatix.client.R;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Cropping a picked photo to a square, as the browser's image pick opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    @Test
    public void handsBackASquareImage() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = new File(from.getCacheDir(), "photo.png");
        // The source is 4:3, so equal width and height in the result must come from the crop, not
        // from the input.
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BabymapIntent.startCropActivity(from, photo.getPath());
        CropActivity activity = Robolectric.buildActivity(CropActivity.class,
                shadowOf(from).getNextStartedActivityForResult().intent).setup().get();

        UCropView crop = activity.findViewById(R.id.u_crop);
        // The confirm tap waits until the crop view holds the image.
        Screens.await(() -> crop.getCropImageView().getDrawable() != null);
        activity.findViewById(R.id.tv_activity_right).performClick();

        // await reports whether the condition came true, so a screen that never finishes fails
        // here.
        assertTrue(Screens.await(activity::isFinishing));
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("image"));
        // A square result means the cropped file's decoded width equals its height.
        assertEquals(cropped.getWidth(), cropped.getHeight());
    }
}
