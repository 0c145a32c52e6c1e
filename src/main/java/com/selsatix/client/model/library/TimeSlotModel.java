/*
 * Read-only pair of start and end times as longs, both 0 until set.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * A time slot, in ms.
 */
public class TimeSlotModel implements Serializable {

    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
