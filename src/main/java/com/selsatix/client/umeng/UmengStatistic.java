package com.selsatix.client.umeng;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import org.lasque.tusdk.modules.components.edit.TuEditActionType;

import java.util.HashMap;

/**
 * Umeng statistics of the pin screens: shares, image edits and the signed-in account.
 */
public class UmengStatistic {

    /**
     * A finished share, of a pin or of a page; the missing one of the two is left out.
     */
    public static void onEventShare(Activity activity, String pinId, String url) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (pinId != null) {
            hashMap.put("pin_id", pinId);
        }
        if (url != null) {
            hashMap.put("url", url);
        }
        MobclickAgent.onEvent(activity, "share", hashMap);
    }

    /**
     * An editor action opened on an image.
     */
    public static void onEventEditImage(Activity activity, TuEditActionType actionType) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("action", String.valueOf(actionType));
        MobclickAgent.onEvent(activity, "edit_image", hashMap);
    }

    public static void onProfileSignIn(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }
}
