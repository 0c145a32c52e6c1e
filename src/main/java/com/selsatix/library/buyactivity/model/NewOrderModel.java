/*
 * Request body for a new order, filled through setters. No getter reads the values back;
 * Serializable lets the whole body be written with Java serialization.
 */
package com.selsatix.library.buyactivity.model;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a new activity order.
 */
public class NewOrderModel implements Serializable {

    /**
     * The primitive fields stay 0 when their setter is never called, and the String and List
     * fields stay null.
     */
    private int activityId;
    private String name;
    private String phoneNumber;
    private String verifyCode;
    private String remark;
    /**
     * A long, matching the type of OrderModel's attendTimeSlot, which that class documents in ms.
     */
    private long attendTimeSlot;
    private List<IdKeyValueModel> userMetaInputs;
    private List<SingleCommerceTryToOrderModel> commerceTryToReserve;

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAttendTimeSlot(long attendTimeSlot) {
        this.attendTimeSlot = attendTimeSlot;
    }

    public void setUserMetaInputs(List<IdKeyValueModel> userMetaInputs) {
        this.userMetaInputs = userMetaInputs;
    }

    public void setCommerceTryToReserve(List<SingleCommerceTryToOrderModel> commerceTryToReserve) {
        this.commerceTryToReserve = commerceTryToReserve;
    }
}
