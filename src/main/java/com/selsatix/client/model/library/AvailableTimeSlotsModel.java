/*
 * Serializable holder for a booking time-slot kind and its list of slots; both start as null.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * AvailableTimeSlotsModel
 */
public class AvailableTimeSlotsModel implements Serializable {
    /**
     * Gets or Sets timeslotsType
     */
    public enum TimeslotsTypeEnum {
        /**
         * Four kinds, each pairing one or several days with one or several time periods.
         */
        SINGLE_DAY_SINGLE_TIME_PERIOD,
        SINGLE_DAY_NULTI_TIME_PERIODS,
        MULTIPLE_DAYS_SINGLE_TIME_PERIOD,
        MULTIPLE_DAYS_MULTIPLE_TIME_PERIOD
    }

    private TimeslotsTypeEnum timeslotsType = null;
    private List<TimeSlotModel> timeslots = null;


    /**
     * 商品预订时间的类型
     **/
    public TimeslotsTypeEnum getTimeslotsType() {
        return timeslotsType;
    }

    public void setTimeslotsType(TimeslotsTypeEnum timeslotsType) {
        this.timeslotsType = timeslotsType;
    }

    /**
     * 可用商品的时间段
     **/
    public List<TimeSlotModel> getTimeslots() {
        return timeslots;
    }

    /**
     * The list is stored by reference without a copy, and null is allowed.
     */
    public void setTimeslots(List<TimeSlotModel> timeslots) {
        this.timeslots = timeslots;
    }


    /**
     * The enum prints by its constant name and the list through its own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AvailableTimeSlotsModel {\n");

        sb.append("  timeslotsType: ").append(timeslotsType).append("\n");
        sb.append("  timeslots: ").append(timeslots).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
