/*
 * Packs the arguments for adding a pin into a Bundle under fixed keys: board name, parent pin id,
 * a friend distance and a flag. The short form defaults the distance to 0 and the flag to false.
 */
package com.selsatix.client.utils.babymap;

import android.os.Bundle;

/**
 * Babymap相关的Bundle
 */
public class BabymapBundle {
    public static Bundle createAddPinBundle(String boardName, String parentPinId) {
        return createAddPinBundle(boardName, parentPinId, 0, false);
    }

    public static Bundle createAddPinBundle(String boardName, String parentPinId, int friendDistance, boolean goAddPinPic) {
        Bundle bundle = new Bundle();
        bundle.putString("board_name", boardName);
        bundle.putString("parent_pin_id", parentPinId);
        // The flag is stored under "go_add_pin", not a key named after the parameter.
        bundle.putBoolean("go_add_pin", goAddPinPic);
        bundle.putInt("friend_distance", friendDistance);
        return bundle;
    }
}
