/*
 * Checks that BabymapMediaActivity, opened by startImageSelectorActivity for up to 9 images, does
 * three things: it lists one image inserted into MediaStore, lets it be checked, and returns its
 * path in the image_list extra. The grid helper walks the view tree to find the GridView.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.selsatix.client.utils.babymap.BabymapIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Picking photos, as the add-pin image grid opens the picker for the remaining slots. */
@RunWith(RobolectricTestRunner.class)
public class BabymapMediaActivityTest {

    @Test
    public void aCheckedImageIsHandedBack() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "kite.jpg");
        image.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera/");
        image.put(MediaStore.Images.Media.WIDTH, 800);
        image.put(MediaStore.Images.Media.HEIGHT, 600);
        // Exactly one image row goes in, so the grid must end with one cell and the result with
        // one path.
        from.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        BabymapIntent.startImageSelectorActivity(from, 9);
        BabymapMediaActivity activity = Robolectric.buildActivity(BabymapMediaActivity.class,
                shadowOf(from).getNextStartedActivityForResult().intent).setup().get();

        View root = activity.getWindow().getDecorView();
        GridView grid = grid(root);
        // The test waits for the count to reach one before tapping.
        Screens.await(() -> grid.getAdapter().getCount() == 1);
        // The cell view comes from the adapter, not from the grid's laid-out children.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The button text counts checked images against the limit of 9 passed above, so it reads
        // 1/9.
        Screens.waitForText(root, "完成(1/9)").performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> images = shadowOf(activity).getResultIntent().getStringArrayListExtra("image_list");
        assertTrue(images.toString(), images.size() == 1 && images.get(0).contains("DCIM/Camera/kite"));
    }

    /**
     * Searches depth-first in child order. It returns v if v is a GridView, otherwise the first
     * GridView under v, or null. For a plain View the instanceof test ends the loop at once.
     */
    private static GridView grid(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView grid = grid(((ViewGroup) v).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }
}
