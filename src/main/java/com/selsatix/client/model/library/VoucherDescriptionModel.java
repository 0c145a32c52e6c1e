/*
 * Read-only result of a code or a share: a title and description, the voucher redeemed, and a unit
 * count.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * Vouchers that a code or a share gave.
 */
public class VoucherDescriptionModel implements Serializable {

    private String title;
    private String description;
    private VoucherModel redeemedVoucher;
    /**
     * An int count, 0 until set, while redeemedVoucher is null until set.
     */
    private int voucherUnits;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public VoucherModel getRedeemedVoucher() {
        return redeemedVoucher;
    }

    public int getVoucherUnits() {
        return voucherUnits;
    }
}
