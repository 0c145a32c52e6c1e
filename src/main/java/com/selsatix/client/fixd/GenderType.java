/*
 * Pairs two constants with display strings; fromValue finds a constant by exact string match on
 * that value.
 */
package com.selsatix.client.fixd;

public enum GenderType {

    male("阿哥"),
    female("公主");
    private final String value;

    GenderType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static GenderType fromValue(String v) {
        for (GenderType c : GenderType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any unmatched string, null included, falls back to male instead of throwing.
        return male;
    }

}
