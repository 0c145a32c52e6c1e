/*
 * Holds the answer to an order request: a SUCCESS or FAIL status, a message, the order number, the
 * order and the category detail. Only getters are declared, so an instance built with new keeps
 * every field null.
 */
package com.selsatix.library.buyactivity.model;

import java.io.Serializable;

/**
 * Answer to a new activity order. Other than SUCCESS, it carries the form again.
 */
public class AddOrderResponseModel implements Serializable {

    public enum StatusEnum {
        SUCCESS,
        FAIL
    }

    /**
     * null on a fresh instance, so a caller comparing it to SUCCESS must allow for that.
     */
    private StatusEnum status;
    private String message;
    private String orderNumber;
    private OrderModel orderModel;
    private CommerceCategoryDetailModel commerceCategoryDetail;

    public StatusEnum getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public OrderModel getOrderModel() {
        return orderModel;
    }

    public CommerceCategoryDetailModel getCommerceCategoryDetail() {
        return commerceCategoryDetail;
    }
}
