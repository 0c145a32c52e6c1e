/*
 * Host-side contract for OrderDetailFragment: it fetches the order when none was passed in, and it
 * handles payment and activity-detail navigation.
 */
package com.selsatix.library.buyactivity;

import com.selsatix.library.buyactivity.callback.OnResponseCallback;
import com.selsatix.library.buyactivity.model.OrderModel;

public interface OrderDetailView extends BaseView {

    /**
     * Called only when the fragment's arguments carry no OrderModel. Passing a response to success
     * renders it.
     */
    void requestOrderDetail(OnResponseCallback<OrderModel> success);

    void clickStartPay(String orderNumber, int total);


    void clickOrderActivityDetail(String url);
}
