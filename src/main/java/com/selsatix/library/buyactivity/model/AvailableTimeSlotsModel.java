/*
 * Pairs a timeslot layout kind with the list of TimeSlotModel entries it applies to. Both start
 * null and are set independently, so nothing here ties the list's length or shape to the chosen
 * kind.
 */
package com.selsatix.library.buyactivity.model;

import java.io.Serializable;
import java.util.List;

public class AvailableTimeSlotsModel implements Serializable {
    private TimeslotsTypeEnum timeslotsType;
    private List<TimeSlotModel> timeslots;

    public TimeslotsTypeEnum getTimeslotsType() {
        return timeslotsType;
    }

    public void setTimeslotsType(TimeslotsTypeEnum timeslotsType) {
        this.timeslotsType = timeslotsType;
    }

    public java.util.List<TimeSlotModel> getTimeslots() {
        return timeslots;
    }

    public void setTimeslots(java.util.List<TimeSlotModel> timeslots) {
        this.timeslots = timeslots;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AvailableTimeSlotsModel {\n");

        sb.append("  timeslotsType: ").append(timeslotsType).append("\n");
        sb.append("  timeslots: ").append(timeslots).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Java serialization writes enum constants by name, so renaming a constant breaks reading
     * instances serialized before the rename. Reordering the constants only changes their
     * ordinal() values.
     */
    public enum TimeslotsTypeEnum {
        SINGLE_DAY_SINGLE_TIME_PERIOD,
        SINGLE_DAY_NULTI_TIME_PERIODS,
        MULTIPLE_DAYS_SINGLE_TIME_PERIOD,
        MULTIPLE_DAYS_MULTIPLE_TIME_PERIOD,
    }
}
