/*
 * Read-only summary of one order as listed for the account: number, status, category title, times,
 * baby name, phone, remarks and total. Each value has a getter only.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * One row of the account's orders or bookings.
 */
public class MyOrderModel implements Serializable {

    /**
     * The names match model.fixed.OrderStatus, which gives their labels.
     */
    public enum StatusEnum {
        READY_TO_PAY,
        EXPIRED,
        PAID_WAIT_CONFIRM,
        PAID,
        REQUEST_REFUND,
        REFUNDED
    }

    private String orderNumber;
    /**
     * Null until set, and a switch on a null enum throws NullPointerException, so check it before
     * switching.
     */
    private StatusEnum status;
    private String commerceCategoryTitle;
    /**
     * createdTime and attendTime are longs, so both are 0 until set.
     */
    private long createdTime;
    private long attendTime;
    private String babyName;
    private String phoneNumber;
    private String remarks;
    /**
     * An int, so it is 0 until set.
     */
    private int total;

    public String getOrderNumber() {
        return orderNumber;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public String getCommerceCategoryTitle() {
        return commerceCategoryTitle;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getAttendTime() {
        return attendTime;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getTotal() {
        return total;
    }
}
