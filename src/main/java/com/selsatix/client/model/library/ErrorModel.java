package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * Body of every error answer, and of some plain answers.
 */
public class ErrorModel implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
