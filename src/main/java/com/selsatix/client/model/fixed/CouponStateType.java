/*
 * Coupon states, each with a display label, convertible both ways through value() and fromValue.
 */
package com.selsatix.client.model.fixed;

import java.io.Serializable;

/**
 * Gets or Sets CouponStateType
 */
public enum CouponStateType implements Serializable {
    AVAILABLE("未使用"),
    EXPIRED("已过期"),
    REDEEMED("已使用");


    private final String value;

    CouponStateType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Unlike ActivitySortType, this returns null for an unknown or null label, so callers must
     * check the result.
     */
    public static CouponStateType fromValue(String v) {
        for (CouponStateType c : CouponStateType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        return null;
    }
}
