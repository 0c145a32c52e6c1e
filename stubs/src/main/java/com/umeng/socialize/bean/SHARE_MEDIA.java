/*
 * Stand-in for the Umeng social SDK's platform enum (the SDK is served by no registry).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QZONE, QQ, WEIXIN, WEIXIN_CIRCLE
}
