/*
 * Three activity sort orders, each carrying a display label; value() and fromValue convert between
 * a constant and its label.
 */
package com.selsatix.client.model.fixed;

import java.io.Serializable;

/**
 * Gets or Sets ActivitySortType
 */
public enum ActivitySortType implements Serializable {
    INTELLIGENT("智能排序"),
    PUBLISH_DATETIME("最新发布"),
    DISTANCE("离我最近");


    private final String value;

    ActivitySortType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive label match. A null or unknown label falls back to INTELLIGENT instead
     * of failing.
     */
    public static ActivitySortType fromValue(String v) {
        for (ActivitySortType c : ActivitySortType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        return ActivitySortType.INTELLIGENT;
    }
}
