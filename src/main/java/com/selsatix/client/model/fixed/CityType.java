/*
 * Two city constants, each holding a short code string that value() returns.
 */
package com.selsatix.client.model.fixed;

import java.io.Serializable;

/**
 * Gets or Sets CityType
 */
public enum CityType implements Serializable {
    上海("SH"),
    北京("BJ");


    private final String value;

    CityType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up by code, so "BJ" gives 北京. A null or unmatched code yields 上海.
     */
    public static CityType fromValue(String v) {
        for (CityType c : CityType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        return CityType.上海;
    }
}
