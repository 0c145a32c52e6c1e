package com.selsatix.library.buyactivity.model;

/**
 * One commerce of an order; the buy flow shows its price in cents.
 */
public class SingleCommerceOnOrderModel extends com.selsatix.client.model.library.SingleCommerceOnOrderModel {

    private int price;

    public int getPrice() {
        return price;
    }
}
