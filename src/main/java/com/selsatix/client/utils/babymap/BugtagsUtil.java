/*
 * Starts Bugtags crash reporting, recognizes a fixed list of test devices by device id, and
 * forwards caught exceptions to Bugtags.
 */
package com.selsatix.client.utils.babymap;

import android.app.Application;
import android.content.Context;

import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.selsatix.client.utils.android.AppInfo;
import com.orhanobut.logger.Logger;

import java.util.Arrays;

public class BugtagsUtil {
    private static final String[] DEBUG_DEVICE = {
            "866769029874776",
            "866769029905034",
            "866654029361786",
            "99000706050046",
            "868030020971881",
            "868030020971899",
            "865687023738717"
    };

    public static void init(Application app) {
        // Any exception during startup is printed and swallowed, so a Bugtags failure does not
        // stop application initialization.
        try {
            // only track crash logs when the heap limit is at least 160 MB
            boolean crashLog = Runtime.getRuntime().maxMemory() >= 10 * 1024 * 1024 * 16;
            BugtagsOptions options = new BugtagsOptions.Builder().trackingCrashLog(crashLog).build();
            Bugtags.start("YOUR_BUGTAGS_APP_KEY", app, 0, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDebugDevice(Context context) {
        String deviceId = AppInfo.getDeviceIdWithCheckPermission(context);
        // An exact string match against the fixed list; the result is logged either way.
        if (Arrays.asList(DEBUG_DEVICE).contains(deviceId)) {
            Logger.d("测试设备------->" + deviceId);
            return true;
        } else {
            Logger.d("不是测试设备------->" + deviceId);
            return false;
        }
    }

    public static void sendException(final Context context, final Throwable throwable) {
        Bugtags.sendException(throwable);
    }
}
