/*
 * Pairs two constants with display strings; fromValue finds a constant by exact string match on
 * that value.
 */
package com.selsatix.client.fixd;

public enum GuardianType {
    FATHER("爸爸"),
    MOTHER("妈妈");
    private final String value;

    GuardianType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static GuardianType fromValue(String v) {
        for (GuardianType c : GuardianType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any unmatched string, null included, falls back to FATHER instead of throwing.
        return FATHER;
    }

}
