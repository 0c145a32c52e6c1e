/*
 * Stand-in for the Umeng social SDK's sign-in entry (new API). No platform can be reached here:
 * getPlatformInfo completes with the profile that the system properties umeng.uid,
 * umeng.nickname, umeng.image, umeng.gender, umeng.city and umeng.province give (see OauthHelper),
 * or reports a cancel when umeng.uid is absent. Results arrive on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

import java.util.Map;

public class UMShareAPI {

    /** The action that getPlatformInfo reports to its listener. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> profile = OauthHelper.readProfile();
                if (profile == null) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    OauthHelper.setAuthenticated(platform);
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                }
            }
        });
    }
}
