/*
 * Stand-in for the Umeng social SDK's single-sign-on handler base.
 */
package com.umeng.socialize.sso;

public class UMSsoHandler {

    /**
     * The stand-in has no platform SDK to register the handler with.
     */
    public void addToSocialSDK() {
    }
}
