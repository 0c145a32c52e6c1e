/*
 * Shows one order's details and acts as its OrderDetailView, taking the order number and the pay
 * flag from intent extras and an order model from a serializable extra when there is one. The
 * order title comes first from that model and is replaced by each server response to
 * requestOrderDetail; clickStartPay passes the latest title on to the pay screen. When a screen
 * opened with the pay flag is destroyed, it posts an OrderExpiredEvent for its order, which
 * ActivityFormActivity handles if it is still registered.
 */
package com.selsatix.client.activity.buy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selsatix.client.activity.DataBindingFragmentContainerActivity;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.eventbus.OrderExpiredEvent;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IActivityOrderRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingSubscriber;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.library.buyactivity.OrderDetailFragment;
import com.selsatix.library.buyactivity.OrderDetailView;
import com.selsatix.library.buyactivity.callback.OnResponseCallback;
import com.selsatix.library.buyactivity.model.OrderModel;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends DataBindingFragmentContainerActivity<OrderDetailFragment> implements OrderDetailView {
    private String mOrderNumber;
    /**
     * True only when the "order_pay" extra is true; it decides whether destroying this screen
     * posts an OrderExpiredEvent.
     */
    private boolean mOrderPay;
    /**
     * Stays null until newFragment finds a model in the intent or a detail response arrives, so a
     * payment started before then receives a null title.
     */
    private String mOrderTitle;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityFragmentContentBinding binding) {
        // The extras are read before the super call so the fields are set before anything that
        // call runs, such as newFragment.
        mOrderNumber = getIntent().getStringExtra("order_number");
        mOrderPay = getIntent().getBooleanExtra("order_pay", false);
        setActivityTitle("订单详情");
        super.onCreateAfter(savedInstanceState, binding);
    }

    @Override
    public void toast(CharSequence charSequence) {
        com.selsatix.client.utils.android.T.showToastCommon(this, charSequence);
    }

    @Override
    protected OrderDetailFragment newFragment() {

        // The cast is of whatever the "order_model" extra holds, and the model may be null, as it
        // is when the pay-success screen opens this one.
        OrderModel intentModel = (OrderModel) getIntent().getSerializableExtra("order_model");
        if (intentModel != null) {
            mOrderTitle = intentModel.getCommerceCategoryTitle();
        }
        return OrderDetailFragment.newInstance(mOrderNumber, intentModel, mOrderPay);
    }

    @Override
    public void requestOrderDetail(final OnResponseCallback<OrderModel> onResponseCallback) {
        SimpleLoadingSubscriber<OrderModel> subscriber = new SimpleLoadingSubscriber<OrderModel>(OrderDetailActivity.this) {
            @Override
            public void onResponse(OrderModel response) {
                // The server's title replaces any title taken from the intent model.
                mOrderTitle = response.getCommerceCategoryTitle();
                onResponseCallback.run(response);
            }

            @Override
            public View getLoadingRoot(Context context) {
                return OrderDetailActivity.this.getBinding().getRoot();
            }

            @Override
            public void onClickError(View v) {
                // The error view retries with the same callback, so the fragment gets the detail
                // once a later attempt succeeds.
                requestOrderDetail(onResponseCallback);
            }
        };

        RetrofitClient.defaultSubscribe(RetrofitClient.with(this)
                .createService(IActivityOrderRequest.class)
                .requestOrderDetail(mOrderNumber), subscriber);
    }

    @Override
    public void clickStartPay(String orderNumber, int payMethod) {
        BabymapIntent.startPayActivity(OrderDetailActivity.this,
                orderNumber,
                payMethod,
                mOrderTitle);
    }

    @Override
    public void clickOrderActivityDetail(String activityLink) {
        BabymapIntent.startTranslucentBrowserActivity(this, activityLink);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event goes out even when the screen closes after a successful payment; its handler
        // in ActivityFormActivity asks the server to update the order's status.
        if (mOrderPay)
            EventBus.getDefault().post(new OrderExpiredEvent(mOrderNumber));
    }
}
