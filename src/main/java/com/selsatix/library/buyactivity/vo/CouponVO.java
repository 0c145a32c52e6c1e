package com.selsatix.library.buyactivity.vo;

/**
 * A discount coupon: the percentage kept, and the most it takes off, in cents.
 */
public class CouponVO {

    private int discount;
    private int maxDiscount;

    public int getDiscount() {
        return discount;
    }

    public int getMaxDiscount() {
        return maxDiscount;
    }
}
