package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * A numbered name, such as a user field that an order asks for.
 */
public class IdKeyValueModel implements Serializable {

    private long key;
    private String value;

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
