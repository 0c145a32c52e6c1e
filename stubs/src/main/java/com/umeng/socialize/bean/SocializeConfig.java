/*
 * Stand-in for the Umeng social SDK's service configuration.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

public class SocializeConfig {

    private final List<UMSsoHandler> mSsoHandlers = new ArrayList<>();

    /**
     * The stand-in shows no result toasts, so there is nothing to close.
     */
    public void closeToast() {
    }

    public void setSsoHandler(UMSsoHandler handler) {
        mSsoHandlers.add(handler);
    }
}
