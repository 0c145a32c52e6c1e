/*
 * Stand-in for the Bugtags bug-reporting service (the SDK is served by no registry). Nothing is
 * sent anywhere: exceptions handed to it are written to the log.
 */
package com.bugtags.library;

import android.app.Application;
import android.util.Log;

public class Bugtags {

    private static final String TAG = "Bugtags";

    private static boolean sStarted;

    public static void start(String appKey, Application application, int invocationEvent, BugtagsOptions options) {
        sStarted = true;
    }

    public static void sendException(Throwable throwable) {
        if (sStarted) {
            Log.e(TAG, "exception", throwable);
        }
    }
}
