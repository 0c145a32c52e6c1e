/*
 * Stand-in for the Umeng social SDK's WeChat handler (friends, or Moments with setToCircle).
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    private boolean mToCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    /**
     * The stand-in compresses nothing, so it never shows that toast.
     */
    public void showCompressToast(boolean show) {
    }

    public void setToCircle(boolean toCircle) {
        mToCircle = toCircle;
    }
}
