/*
 * Stand-in for the Umeng social SDK's service (old API). No platform can be reached here: a share
 * reports success to its listener, and a sign-in completes with the profile that the system
 * properties umeng.uid, umeng.nickname, umeng.image, umeng.gender, umeng.city and umeng.province
 * give, or is cancelled when umeng.uid is absent. Results arrive on the main thread.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.utils.OauthHelper;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private final SocializeConfig mConfig = new SocializeConfig();
    private final Map<Class<?>, UMediaObject> mShareMedia = new HashMap<>();
    private String mShareContent;

    public void setShareContent(String content) {
        mShareContent = content;
    }

    /**
     * One media object is kept per kind; a later one of the same kind replaces the earlier one.
     */
    public void setShareMedia(UMediaObject media) {
        mShareMedia.put(media.getClass(), media);
    }

    public SocializeConfig getConfig() {
        return mConfig;
    }

    public void postShare(Context context, final SHARE_MEDIA platform,
            final SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, 200, new SocializeEntity());
            }
        });
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform,
            final SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> profile = OauthHelper.readProfile();
                if (profile == null) {
                    listener.onCancel(platform);
                } else {
                    OauthHelper.setAuthenticated(platform);
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", profile.get("uid"));
                    listener.onComplete(bundle, platform);
                }
            }
        });
    }

    public void getPlatformInfo(Context context, final SHARE_MEDIA platform,
            final SocializeListeners.UMDataListener listener) {
        listener.onStart();
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> profile = OauthHelper.readProfile();
                if (profile == null) {
                    // -101: not authorised
                    listener.onComplete(-101, null);
                } else {
                    listener.onComplete(200, new HashMap<String, Object>(profile));
                }
            }
        });
    }
}
