package com.selsatix.client.utils.android;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class ThirdSystemCompat {

    /**
     * Dark status bar icons and text, for a light status bar. Systems before Android 6.0 have no
     * such mode and are left as they are.
     */
    public static void setStatusBarBlack(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
