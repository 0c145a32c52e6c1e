/*
 * Adds or removes a Umeng push alias that ties this device to a user id under one fixed alias
 * type; the results arrive later in UTrack callbacks and are only logged.
 */
package com.selsatix.client.umeng;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * Umeng push aliases: while an account is logged in, pushes can address the device by its user
 * id.
 */
public class UmengPush {
    /**
     * Both calls use this type, so deletePushAlias finds the alias that addPushAlias set for the
     * same user id.
     */
    private static final String ALIAS_TYPE = "babymap";

    public static void addPushAlias(Context context, String userId) {
        PushAgent.getInstance(context).addAlias(userId, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                // The outcome is not returned to the caller; a failed alias shows only in this
                // debug log.
                Logger.d("addPushAlias---->" + isSuccess + " " + message);
            }
        });
    }

    public static void deletePushAlias(Context context, String userId) {
        PushAgent.getInstance(context).deleteAlias(userId, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Logger.d("deletePushAlias---->" + isSuccess + " " + message);
            }
        });
    }
}
