/*
 * Write-only request body for a commerce order. It carries the category id, the buyer's name,
 * phone and verification code, a remark, the chosen time slot, the filled user fields as numbered
 * pairs, and the items to reserve. Each field has a setter only.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a new commerce order.
 */
public class NewOrderModel implements Serializable {

    private long commerceCategoryId;
    private String name;
    private String phoneNumber;
    private String verifyCode;
    private String remark;
    /**
     * A long, so it is 0 until set.
     */
    private long attendTimeSlot;
    /**
     * Each key is the numeric id of a user field the order asks for, and each value is the text
     * entered for it.
     */
    private List<IdKeyValueModel> userMetaInputs;
    private List<SingleCommerceTryToOrderModel> commerceTryToReserve;

    public void setCommerceCategoryId(long commerceCategoryId) {
        this.commerceCategoryId = commerceCategoryId;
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
