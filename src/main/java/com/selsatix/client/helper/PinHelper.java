/*
 * Routes the result of an image-picking activity by reading its "image_list" string extra. Request
 * code 555 sends the images to the edit screen for an existing pin. Any other code either opens
 * the add-pin screen or, when an adapter is given, appends the images to that adapter's list. The
 * four shorter overloads fill the missing adapter, board id or pin id with null and all end in the
 * seven-argument method.
 */
package com.selsatix.client.helper;

import android.app.Activity;
import android.content.Intent;

import com.selsatix.client.adapter.ImageListAdapter;
import com.selsatix.client.utils.babymap.BabymapBundle;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.ArrayList;

public class PinHelper {

  @Deprecated
  public static void onAddPinImageResult(Activity activity, int requestCode, int resultCode,
      Intent data) {
    // Passes null board and pin ids, and the next overload then adds a null adapter.
    onAddPinImageResult(activity, requestCode, resultCode, data, null, null);
  }

  @Deprecated
  public static void onAddPinImageResult(Activity activity, int requestCode, int resultCode,
      Intent data, String boardUniqueId, String pinUniqueId) {
    onAddPinImageResult(activity, requestCode, resultCode, data, null, boardUniqueId, pinUniqueId);
  }

  @Deprecated
  public static void onAddPinImageResult(Activity activity, int requestCode, int resultCode,
      Intent data, String boardUniqueId) {
    onAddPinImageResult(activity, requestCode, resultCode, data, null, boardUniqueId, null);
  }

  @Deprecated
  public static void onAddPinImageResult(Activity activity, int requestCode, int resultCode,
      Intent data, ImageListAdapter imageListAdapter) {
    onAddPinImageResult(activity, requestCode, resultCode, data, imageListAdapter, null, null);
  }

  /**
   * Add image in Pin(add a new Pin, add some images in an already existed Pin.)
   */
  @Deprecated
  public static void onAddPinImageResult(Activity activity, int requestCode, int resultCode,
      Intent data, ImageListAdapter imageListAdapter, String boardUniqueId, String pinUniqueId) {
    // A cancelled pick or a missing result intent is ignored.
    if (resultCode == Activity.RESULT_OK && data != null) {
      if (requestCode == 555) {
        // Add image on an existing pin
        ArrayList<String> result = data.getStringArrayListExtra("image_list");
        if (result != null && result.size() >= 0) {
          // The board and pin ids go into the bundle with 0 and true, so the edit screen works on
          // that existing pin instead of creating a new one.
          BabymapIntent.startEditImageActivity(activity, result, true,
              BabymapBundle.createAddPinBundle(boardUniqueId, pinUniqueId, 0, true));
        }
      } else {
        // Create new pin
        ArrayList<String> result = data.getStringArrayListExtra("image_list");
        if (result != null && result.size() >= 0) {
          // Without an adapter the images start a new add-pin screen. With an adapter, the
          // caller's list grows in place and no screen opens.
          if (imageListAdapter == null) {
            BabymapIntent.startAddImagePinActivity(activity, result,
                BabymapBundle.createAddPinBundle(boardUniqueId, pinUniqueId));
          } else {
            // convertImageInfos turns the path strings into the adapter's item type before they
            // are appended.
            imageListAdapter.addItemAll(ImageListAdapter.convertImageInfos(result));
          }
        }
      }
    }
  }
}
