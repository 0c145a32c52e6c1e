/*
 * Host-side contract that starts a payment on the chosen PingChannel and reports back through one
 * of two callbacks.
 */
package com.selsatix.library.buyactivity;

import com.selsatix.library.buyactivity.callback.OnResponseCallback;
import com.selsatix.library.buyactivity.callback.OnResponseErrorCallback;
import com.selsatix.library.buyactivity.model.PaymentTransactionModel;
import com.selsatix.library.buyactivity.utils.PingChannel;

public interface PayView extends BaseView {
    /**
     * PayFragment enables its pay button only inside these callbacks, so every request should end
     * in a call to either success or fail.
     */
    void requestPay(PingChannel pingChannel, OnResponseCallback<PaymentTransactionModel> success, OnResponseErrorCallback<PaymentTransactionModel> fail);
}
