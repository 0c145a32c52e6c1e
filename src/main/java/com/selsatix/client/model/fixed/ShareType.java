/*
 * Share targets, each with a display label, mapped both ways through value() and fromValue.
 */
package com.selsatix.client.model.fixed;

import java.io.Serializable;

/**
 * Gets or Sets ShareType
 */
public enum ShareType implements Serializable {
    SINA("新浪微博"),
    QZONE("QQ空间"),
    QQ("QQ好友"),
    WEIXIN("微信好友"),
    WEIXIN_CIRCLE("微信朋友圈");


    private final String value;

    ShareType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns null for an unmatched or null label rather than a default target.
     */
    public static ShareType fromValue(String v) {
        for (ShareType c : ShareType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        return null;
    }
}
