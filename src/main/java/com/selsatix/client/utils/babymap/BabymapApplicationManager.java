/*
 * Ends the app by finishing every activity ActivityCollector tracks, letting the Umeng agent save
 * its data, then ending the process.
 */
package com.selsatix.client.utils.babymap;

import android.content.Context;

import com.selsatix.client.app.ActivityCollector;
import com.umeng.analytics.MobclickAgent;

/**
 * 应用管理类
 */
public class BabymapApplicationManager {

    /**
     * 退出应用程序
     *
     * @param context
     */
    public static void exit(Context context) {
        ActivityCollector.finishAll();
        MobclickAgent.onKillProcess(context);
        System.exit(0);
    }
}
