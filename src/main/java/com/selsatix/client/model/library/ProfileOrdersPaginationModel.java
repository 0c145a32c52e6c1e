package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the account's orders.
 */
public class ProfileOrdersPaginationModel implements Serializable {

    private List<MyOrderModel> orders;

    public List<MyOrderModel> getOrders() {
        return orders;
    }
}
