package com.selsatix.client.eventbus;

/**
 * Event Bus event: an order has expired, so its form may not stay open.
 */
public class OrderExpiredEvent {

    private String orderNumber;

    public OrderExpiredEvent(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
