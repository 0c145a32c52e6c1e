/*
 * Stand-in for the Umeng social SDK's authorisation helper. A platform counts as authorised once a
 * sign-in through the stand-in has completed in this process. The signed-in profile comes from the
 * system properties umeng.uid, umeng.nickname, umeng.image, umeng.gender, umeng.city and
 * umeng.province, under the keys that each platform answers with.
 */
package com.umeng.socialize.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class OauthHelper {

    private static final Set<SHARE_MEDIA> sAuthenticated = EnumSet.noneOf(SHARE_MEDIA.class);

    public static synchronized boolean isAuthenticatedAndTokenNotExpired(Context context, SHARE_MEDIA platform) {
        return sAuthenticated.contains(platform);
    }

    public static synchronized void setAuthenticated(SHARE_MEDIA platform) {
        sAuthenticated.add(platform);
    }

    /**
     * The profile of the signed-in user, or null when the setting umeng.uid is absent.
     */
    public static Map<String, String> readProfile() {
        String uid = System.getProperty("umeng.uid");
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        String name = System.getProperty("umeng.nickname", "");
        String image = System.getProperty("umeng.image", "");
        String gender = System.getProperty("umeng.gender", "");
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid);
        profile.put("openid", uid);
        profile.put("unionid", uid);
        profile.put("screen_name", name);
        profile.put("nickname", name);
        profile.put("profile_image_url", image);
        profile.put("headimgurl", image);
        profile.put("gender", gender);
        profile.put("sex", gender);
        profile.put("city", System.getProperty("umeng.city", ""));
        profile.put("province", System.getProperty("umeng.province", ""));
        return profile;
    }
}
