package com.selsatix.library.buyactivity.model;

/**
 * One commerce that an activity offers, with its price in cents.
 */
public class AvailableSingleCommerceModel extends com.selsatix.client.model.library.AvailableSingleCommerceModel {

    private int price;

    public int getPrice() {
        return price;
    }
}
