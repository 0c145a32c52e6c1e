/*
 * Account types, each with a string value that differs from the constant name for WECHAT
 * ("WEIXIN") and WEIBO ("SINA").
 */
package com.selsatix.client.model.fixed;

import java.io.Serializable;

/**
 * Gets or Sets UserType
 */
public enum UserType implements Serializable{
    MOBILE("MOBILE"),
    QQ("QQ"),
    WECHAT("WEIXIN"),
    WEIBO("SINA");

    private final String value;

    UserType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the string value, not the constant name, so fromValue("WECHAT") returns null.
     */
    public static UserType fromValue(String v) {
        for (UserType c : UserType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        return null;
    }

    /**
     * QQ yields "openid"; every other type, and null, yields "uid".
     */
    public static String getKey(UserType userType) {
        return (userType == UserType.QQ) ? "openid" : (userType == UserType.QQ) ? "openid" : "uid";
    }
}
