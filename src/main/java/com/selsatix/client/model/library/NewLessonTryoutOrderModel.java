/*
 * Write-only request body for booking a trial lesson: merchant id, baby name, mobile number,
 * verification code and remarks. It has setters and no getters.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * Body of a trial lesson booking.
 */
public class NewLessonTryoutOrderModel implements Serializable {

    private String merchantId;
    private String babyName;
    private String mobileNumber;
    /**
     * Sent with mobileNumber, and null if setVerifyCode is never called.
     */
    private String verifyCode;
    private String remarks;

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
