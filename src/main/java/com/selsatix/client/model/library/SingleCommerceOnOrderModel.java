package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * One commerce of an order, with its count and its final price in cents.
 */
public class SingleCommerceOnOrderModel implements Serializable {

    private String commerceName;
    private int count;
    private int finalPrice;

    public String getCommerceName() {
        return commerceName;
    }

    public int getCount() {
        return count;
    }

    public int getFinalPrice() {
        return finalPrice;
    }
}
