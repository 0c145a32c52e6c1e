package com.selsatix.client.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selsatix.client.activity.BrowserActivity;

/**
 * Starts screens, the in-app browser and the system browser. BabymapIntentService adds the screens
 * that take extras.
 */
public class IntentService {
    private static final String EXTRA_KEY_URL = "url";

    /**
     * A context that is not an Activity, such as a response listener's, starts the screen in a
     * new task.
     */
    public static void startActivity(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void startBrowserActivity(Context context, String url) {
        startBrowserActivity(context, BrowserActivity.class, url);
    }

    /**
     * @param browserActivity BrowserActivity or a screen built on it, which reads the "url" extra
     */
    public static void startBrowserActivity(Context context, Class browserActivity, String url) {
        Intent intent = new Intent(context, browserActivity);
        intent.putExtra(EXTRA_KEY_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the url in the system's browser.
     */
    public static void startSystemBrowserActivity(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
