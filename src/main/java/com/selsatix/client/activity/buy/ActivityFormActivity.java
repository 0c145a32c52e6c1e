/*
 * Hosts the order form fragment for one activity and acts as its AddActivityOrderView, turning the
 * form's requests into Retrofit calls and handing the results back through OnResponseCallback. A
 * submitted order opens the pay-success screen when its total is zero or less, and otherwise opens
 * the order detail screen for payment. createDatePicker must run before clickAttendDate can show
 * the picker. While it is registered on the default EventBus, the activity takes each
 * OrderExpiredEvent, which OrderDetailActivity posts, and asks the server to update that order's
 * status.
 */
package com.selsatix.client.activity.buy;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.selsatix.client.activity.DataBindingFragmentContainerActivity;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.dialog.BabymapAlert;
import com.selsatix.client.dialog.DatePickerActivityBuyDialog;
import com.selsatix.client.eventbus.OrderExpiredEvent;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IActivityOrderRequest;
import com.selsatix.client.request.request.IVerificationCodeRequest;
import com.selsatix.client.request.subscriber.EmptySubscriber;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.request.subscriber.SimpleLoadingSubscriber;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.library.buyactivity.ActivityFormFragment;
import com.selsatix.library.buyactivity.AddActivityOrderView;
import com.selsatix.library.buyactivity.callback.OnResponseCallback;
import com.selsatix.library.buyactivity.dialog.OnDialogResultCallBack;
import com.selsatix.library.buyactivity.model.AddOrderResponseModel;
import com.selsatix.library.buyactivity.model.CommerceCategoryDetailModel;
import com.selsatix.library.buyactivity.model.NewOrderModel;
import com.selsatix.library.buyactivity.model.OrderModel;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityFormActivity extends DataBindingFragmentContainerActivity<ActivityFormFragment> implements AddActivityOrderView {
    /**
     * Taken from the "activity_id" extra, or 0 when the extra is absent; it is sent with the
     * commodity request and passed to the fragment.
     */
    private int mActivityId;
    /**
     * Stays null until createDatePicker runs, and each later call replaces it; clickAttendDate
     * checks for null before using it.
     */
    private DatePickerActivityBuyDialog datePickerDialog;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityFragmentContentBinding binding) {
        setActivityTitle("提交订单信息");
        // The id is read before the super call so that anything that call runs already sees it;
        // newFragment passes it to the fragment.
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        super.onCreateAfter(savedInstanceState, binding);
        // Registration lasts until onDestroy unregisters, so order-expiry events are handled only
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void requestCommodity(final OnResponseCallback<CommerceCategoryDetailModel> onResponseCallback) {
        // Shows its loading and error state over this activity's binding root rather than in a
        // dialog.
        final SimpleLoadingSubscriber<CommerceCategoryDetailModel> subscriber =
                new SimpleLoadingSubscriber<CommerceCategoryDetailModel>(this) {
                    @Override
                    public View getLoadingRoot(Context context) {
                        return ActivityFormActivity.this.getBinding().getRoot();
                    }

                    @Override
                    public void onResponse(CommerceCategoryDetailModel response) {
                        onResponseCallback.run(response);
                    }

                    @Override
                    public void onClickError(View v) {
                        // Tapping the error view sends the same request again with the same
                        // callback, so the form receives the result just as it would on a first
                        // success.
                        requestCommodity(onResponseCallback);
                    }
                };

        RetrofitClient.defaultSubscribe(RetrofitClient.with(this)
                .createService(IActivityOrderRequest.class)
                .requestCommerceCategories(mActivityId), subscriber);

    }

    @Override
    public void requestSumbitOrder(NewOrderModel newOrderModel, final OnResponseCallback<AddOrderResponseModel> onResponseCallback) {
        SimpleLoadingDialogSubscriber<AddOrderResponseModel> subscriber =
                new SimpleLoadingDialogSubscriber<AddOrderResponseModel>(this) {

                    @Override
                    public void onResponse(AddOrderResponseModel response) {
                        // The status is matched to SUCCESS by enum name, ignoring case.
                        if (AddOrderResponseModel.StatusEnum.SUCCESS.
                                name().equalsIgnoreCase(response.getStatus().name())) {
                            OrderModel orderModel = response.getOrderModel();
                            // A success without an order model opens no screen and leaves the
                            // form's callback uncalled.
                            if (orderModel != null) {
                                // For example, a total of 0 goes straight to the pay-success
                                // screen with the order number and title, while a total of 50
                                // opens the order detail with the flag set to true.
                                if (orderModel.getTotal() <= 0) {
                                    BabymapIntent.startActivityPaySuccessActivity(ActivityFormActivity.this,
                                            response.getOrderNumber(), orderModel.getCommerceCategoryTitle());
                                } else {
                                    BabymapIntent.startOrderDetailActivity(ActivityFormActivity.this,
                                            response.getOrderNumber(), orderModel, true);
                                }
                            }
                        } else {
                            // Only a response that is not a success goes back to the form, which
                            // decides how to show it.
                            onResponseCallback.run(response);
                        }
                    }
                };
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this)
                .createService(IActivityOrderRequest.class)
                .requestAddOrder(newOrderModel), subscriber);

    }

    @Override
    public void sendVerifyCode(String phone, boolean isAuto, final OnResponseCallback<Object> onResponseCallback) {
        SimpleLoadingDialogSubscriber<Object> subscriber = new SimpleLoadingDialogSubscriber<Object>(ActivityFormActivity.this) {
            @Override
            public void onResponse(Object response) {
                // The form's callback tells of the sent code and starts the resend countdown.
                onResponseCallback.run(response);
            }
        };

        RetrofitClient.defaultSubscribe(RetrofitClient
                .with(ActivityFormActivity.this)
                .createService(IVerificationCodeRequest.class)
                .sendVerifyCode(phone), subscriber);

    }

    @Override
    public void clickActivityInfo() {
    }

    @Override
    protected ActivityFormFragment newFragment() {
        return ActivityFormFragment.newInstance(mActivityId);
    }

    @Override
    public void clickAttendDate() {
        // Before createDatePicker has run, a tap only shows a toast; afterwards each tap toggles
        // the dialog between shown and dismissed.
        if (datePickerDialog == null) {
            Toast.makeText(this, "时间初始化失败", Toast.LENGTH_SHORT).show();
        } else {
            if (datePickerDialog.isShowing()) {
                datePickerDialog.dismiss();
            } else datePickerDialog.show();
        }

    }

    @Override
    public void createDatePicker(long min, long max, final OnDialogResultCallBack<Long> callBack) {
        long currentTime = System.currentTimeMillis();
        // The start is the later of now and min; with min at yesterday noon and now at 14:30
        // today, the picker starts on today.
        long initDate = currentTime > min ? currentTime : min;

        // start of the initial day
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(initDate);
        // Sets the hour, minute and second to zero in the default time zone, so the start falls on
        // the start of that day.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE),
                0, 0, 0);

        // The day start serves as both the initial date and the earliest date allowed, so no
        // earlier day can be chosen.
        datePickerDialog = new DatePickerActivityBuyDialog(this, c.getTimeInMillis(), c.getTimeInMillis(), max, "参加活动日期");
        datePickerDialog.setOnDialogResultCallBack(new OnDialogResultCallBack<Long>() {
            @Override
            public void onDialogResult(Long aLong) {
                datePickerDialog.dismiss();
                // The dialog closes on every result, but a null or zero value is not passed on, so
                // the form's date stays as it was.
                if (aLong != null && aLong != 0) {
                    callBack.onDialogResult(aLong);
                }
            }
        });
    }

    /**
     * Sends the status update without any loading or result handling; EmptySubscriber ignores the
     * response.
     */
    @Subscribe
    public void onEventMainThread(OrderExpiredEvent event) {
        EmptySubscriber subscriber = new EmptySubscriber();
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this).createService(IActivityOrderRequest.class)
                .requestUpdateOrderStatus(event.getOrderNumber()), subscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, balancing the register call in onCreateAfter.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when the alert's click listener runs; until then, pressing back
        // just shows the alert.
        BabymapAlert.alertBackOrder(ActivityFormActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ActivityFormActivity.super.onBackPressed();
            }
        });
    }
}
