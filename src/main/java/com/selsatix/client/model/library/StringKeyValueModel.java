package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * A name and its text, such as a filled user field of an order.
 */
public class StringKeyValueModel implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
