/*
 * Write-only request body for a lesson order. It carries the lesson id, the buyer's name, phone
 * and verification code, a remark, and the voucher amount to redeem. Each value is set through its
 * own setter and none is read back here.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * Body of a new lesson order paid with a voucher.
 */
public class NewLessonOrderModel implements Serializable {

    private int commerceLessonId;
    private String name;
    private String phoneNumber;
    private String verifyCode;
    private String remark;
    /**
     * An int, so it is 0 when never set.
     */
    private int voucherAmountRedeemed;

    public void setCommerceLessonId(int commerceLessonId) {
        this.commerceLessonId = commerceLessonId;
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

    public void setVoucherAmountRedeemed(int voucherAmountRedeemed) {
        this.voucherAmountRedeemed = voucherAmountRedeemed;
    }
}
