/*
 * Handles a successful response by toasting a fixed message if one was given, then closing the
 * screen that owns the listener. Subclasses hook in through onBeforeFinish, which receives the
 * context before finish runs, and through onAfterFinish, which runs afterwards.
 */
package com.selsatix.client.response;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selsatix.client.utils.android.T;
import com.selsatix.client.volley.OnResponseListener;

public class OnBaseResponseListener extends OnResponseListener {
    private String message;

    public OnBaseResponseListener(String message) {
        this.message = message;
    }

    /**
     * Leaves message null, so onResponseSuccess shows no toast and goes straight to the finish
     * steps.
     */
    public OnBaseResponseListener() {
        super();
    }

    public static OnBaseResponseListener newInstance(String message){
        return new OnBaseResponseListener(message);
    }

    @Override
    public void onResponseSuccess(Object response) {
        Context mContext = getContext();
        if (!TextUtils.isEmpty(message)) {
            T.showToastCommon(mContext, message);
        }
        onBeforeFinish(mContext);
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
        onAfterFinish();
    }

    public void onBeforeFinish(Context context) {
    }

    public void onAfterFinish() {
    }
}
