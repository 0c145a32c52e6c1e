/*
 * Six order states, each carrying a display label; value() and fromValue convert between a
 * constant and its label.
 */
package com.selsatix.client.model.fixed;

import java.io.Serializable;

/**
 * Gets or Sets OrderStatus
 */
public enum OrderStatus implements Serializable {
    READY_TO_PAY("待支付"),
    EXPIRED("已过期"),
    PAID_WAIT_CONFIRM("正在确认支付结果"),
    PAID("已支付"),
    REQUEST_REFUND("已申请退款"),
    REFUNDED("退款成功");


    private final String value;

    OrderStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all six constants and returns null when nothing matches, so an unknown state needs a
     * null check.
     */
    public static OrderStatus fromValue(String v) {
        for (OrderStatus c : OrderStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        return null;
    }
}
