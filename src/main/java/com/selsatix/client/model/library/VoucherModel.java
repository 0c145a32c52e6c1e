package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * A voucher of the account. The value is in cents, times in ms.
 */
public class VoucherModel implements Serializable {

    /**
     * The names match model.fixed.CouponStateType.
     */
    public enum StatusEnum {
        AVAILABLE,
        EXPIRED,
        REDEEMED
    }

    private StatusEnum status;
    private int value;
    private long receivedTime;
    private long expires;

    public StatusEnum getStatus() {
        return status;
    }

    public int getValue() {
        return value;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public long getExpires() {
        return expires;
    }
}
