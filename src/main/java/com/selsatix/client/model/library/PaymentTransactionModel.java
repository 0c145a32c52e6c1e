/*
 * Holds the result of a payment request: a SUCCESS or FAIL status, and the charge as a JSON
 * string.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * Answer to a payment request: the Ping++ charge as JSON.
 */
public class PaymentTransactionModel implements Serializable {

    public enum StatusEnum {
        SUCCESS,
        FAIL
    }

    private StatusEnum status;
    /**
     * Kept as raw text and not parsed in this class.
     */
    private String charge;
    private String message;

    public StatusEnum getStatus() {
        return status;
    }

    public String getCharge() {
        return charge;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
