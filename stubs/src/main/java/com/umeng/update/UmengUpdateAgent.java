/*
 * Stand-in for Umeng update (served by no registry). The stand-in knows of no newer version:
 * update() reports "no update" (status 1) to the listener.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private static UmengUpdateListener sListener;
    private static boolean sUpdateOnlyWifi = true;

    public static void setUpdateListener(UmengUpdateListener listener) {
        sListener = listener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        sUpdateOnlyWifi = onlyWifi;
    }

    public static void update(Context context) {
        if (sListener != null) {
            sListener.onUpdateReturned(1, null);
        }
    }

    /**
     * The stand-in never reports an update, so it has no dialog to show.
     */
    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
    }
}
