package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * Answer to a new commerce order. Other than SUCCESS, it carries the category again.
 */
public class AddOrderResponseModel implements Serializable {

    public enum StatusEnum {
        SUCCESS,
        FAIL
    }

    private StatusEnum status;
    private String message;
    private String orderNumber;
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

    public CommerceCategoryDetailModel getCommerceCategoryDetail() {
        return commerceCategoryDetail;
    }
}
