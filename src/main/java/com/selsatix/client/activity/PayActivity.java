/*
 * Runs payment for an order: the amount is passed to PayFragment as "order_total", while the order
 * number and title are kept from the intent. When the fragment calls requestPay, a payment
 * transaction is requested for the chosen channel; on success with a charge, Ping++ payment is
 * started and its result returns through onActivityResult. A successful payment sends a paid
 * notice for the order and opens the pay-success screen.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.os.Bundle;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IActivityOrderRequest;
import com.selsatix.client.request.request.IPaymentRequest;
import com.selsatix.client.request.subscriber.EmptySubscriber;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.library.buyactivity.PayFragment;
import com.selsatix.library.buyactivity.PayView;
import com.selsatix.library.buyactivity.callback.OnResponseCallback;
import com.selsatix.library.buyactivity.callback.OnResponseErrorCallback;
import com.selsatix.library.buyactivity.model.PaymentTransactionModel;
import com.selsatix.library.buyactivity.utils.PingChannel;
import com.selsatix.library.pingplusplus.PingPlusPlus;

public class PayActivity extends DataBindingFragmentContainerActivity<PayFragment> implements PayView {
    /**
     * Set in onCreateAfter before super.onCreateAfter runs; used for the transaction request, the
     * paid notice and the success screen.
     */
    private String mOrderNumber;
    private String mOrderTitle;

    @Override
    protected PayFragment newFragment() {
        // If the extra is missing, the fragment receives a total of 0.
        int orderTotal = getIntent().getIntExtra("order_total", 0);
        PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_total", orderTotal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityFragmentContentBinding binding) {
        mOrderNumber = getIntent().getStringExtra("order_number");
        mOrderTitle = getIntent().getStringExtra("order_title");
        setActivityTitle("在线支付");
        super.onCreateAfter(savedInstanceState, binding);
    }

    @Override
    public void requestPay(PingChannel pingChannel, OnResponseCallback<PaymentTransactionModel> onResponseCallback, OnResponseErrorCallback<PaymentTransactionModel> onResponseErrorCallback) {
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this).createService(IPaymentRequest.class).
                requestPaymentTransaction(mOrderNumber, pingChannel.name()),
                new SimpleLoadingDialogSubscriber<PaymentTransactionModel>(this) {
            @Override
            public void onResponse(PaymentTransactionModel response) {
                // Only a SUCCESS status counts; any other status sends the whole response to the
                // error callback.
                if (response.getStatus().name().equals(PaymentTransactionModel.StatusEnum.SUCCESS.name())) {
                    // With SUCCESS but no charge, no payment screen is opened, yet the success
                    // callback still runs.
                    if (response.getCharge() != null) {
                        PingPlusPlus.startPay(PayActivity.this, response.getCharge());
                    }
                    onResponseCallback.run(response);
                } else {
                    onResponseErrorCallback.onError(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error callback runs twice: first with null, then, after the base error
                // handling, with a model carrying the pay-error message.
                onResponseErrorCallback.onError(null);
                super.onError(e);
                PaymentTransactionModel paymentTransactionModel = new PaymentTransactionModel();
                paymentTransactionModel.setMessage(PayActivity.this.getString(R.string.toast_pay_error));
                onResponseErrorCallback.onError(paymentTransactionModel);
            }
        });
    }

    /**
     * 处理支付之后结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ping++ interprets the returned result; only success and failure are acted on here, and
        // cancel and invalid do nothing.
        PingPlusPlus.onActivityResult(requestCode, resultCode, data, new PingPlusPlus.OnPayResultListener() {
            @Override
            public void onSuccess(String result) {
                // The paid notice does not block, so the success screen opens without waiting for
                // the server's answer.
                requestPaid();//付款成功通知后台
                BabymapIntent.startActivityPaySuccessActivity(PayActivity.this, mOrderNumber, mOrderTitle);
            }

            @Override
            public void onFail(String error) {
                T.showToastCommon(PayActivity.this, "支付失败:"+error);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onInvalid() {
            }
        });
    }

    /**
     * 通知后台已经付款
     */
    private void requestPaid() {
        // The result of the paid notice is handed to an EmptySubscriber, so nothing is done with
        // the response.
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this).createService(IActivityOrderRequest.class).
                requestOrderPaid(mOrderNumber), new EmptySubscriber());
    }
}
