/*
 * Two gender constants, each holding a display label used by value() and fromValue.
 */
package com.selsatix.client.model.fixed;

/**
 * Gets or Sets GenderType
 */
public enum GenderType {
    MALE("男"),
    FEMALE("女");


    private final String value;

    GenderType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An unmatched or null label silently maps to MALE.
     */
    public static GenderType fromValue(String v) {
        for (GenderType c : GenderType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        return GenderType.MALE;
    }
}
