/*
 * Guardian roles, each with a display label; fromValue turns a label back into a role.
 */
package com.selsatix.client.model.fixed;

import java.io.Serializable;

/**
 * Gets or Sets GuardianType
 */
public enum GuardianType implements Serializable {
    MOTHER("妈妈"),
    FATHER("爸爸"),
    OTHER("其他监护人");


    private final String value;

    GuardianType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * No match, including a null argument, yields MOTHER, so a mistyped label cannot be told apart
     * from a real MOTHER.
     */
    public static GuardianType fromValue(String v) {
        for (GuardianType c : GuardianType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        return GuardianType.MOTHER;
    }
}
