/*
 * Maps the status codes 200 and 400 to SUCCESS and FAIL.
 */
package com.selsatix.client.model.fixed;

import java.io.Serializable;

/**
 * Gets or Sets StatusType
 */
public enum StatusType implements Serializable {
    SUCCESS(200),
    FAIL(400);


    private final int value;

    StatusType(int v) {
        value = v;
    }

    public int value() {
        return value;
    }

    /**
     * Compares ints with ==, so any other code, such as 500, returns null.
     */
    public static StatusType fromValue(int v) {
        for (StatusType c : StatusType.values()) {
            if (c.value == v) {
                return c;
            }
        }
        return null;
    }
}
