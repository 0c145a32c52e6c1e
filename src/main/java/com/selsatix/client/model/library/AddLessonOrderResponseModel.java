/*
 * Carries the result of a new lesson order: its status, a message, the order number and a lesson
 * voucher detail, all read-only through getters.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * Answer to a new lesson order. Other than SUCCESS, it carries the lesson again.
 */
public class AddLessonOrderResponseModel implements Serializable {

    public enum StatusEnum {
        SUCCESS,
        FAIL
    }

    /**
     * Null if it is never filled, so comparing it with SUCCESS gives false.
     */
    private StatusEnum status;
    private String message;
    private String orderNumber;
    /**
     * Has no setter and is null when it is not filled.
     */
    private VoucherRedeemOnLessonModel commerceLessonRedeemVoucherDetail;

    public StatusEnum getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public VoucherRedeemOnLessonModel getCommerceLessonRedeemVoucherDetail() {
        return commerceLessonRedeemVoucherDetail;
    }
}
