/*
 * Builds and submits an order for one activity. On start it reads the activity id from the intent
 * and requests the activity's commerce details. The response feeds refreshFormData, which fills
 * the contact fields, the date picker bounds, the unit labels and the two list adapters.
 * Submitting reads contacts from orderFormService, the date from its label and the selections from
 * the adapters, checks them in a fixed order and sends them through OrderRequest. A rejected
 * submission reuses refreshFormData with the detail carried in the response, and back navigation
 * asks for confirmation while any field holds input.
 */
package com.selsatix.client.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.adapter.SubmitOrderCommodityAdapter;
import com.selsatix.client.adapter.SubmitOrderUsermetaAdapter;
import com.selsatix.client.base.BaseProgressActivity;
import com.selsatix.client.dialog.BaseDialog;
import com.selsatix.client.dialog.ConfirmDialog;
import com.selsatix.client.dialog.DatePickerDialog;
import com.selsatix.client.manager.UIProgress;
import com.selsatix.client.model.library.AddOrderResponseModel;
import com.selsatix.client.model.library.CommerceCategoryDetailModel;
import com.selsatix.client.model.library.CommerceCategoryInformarionModel;
import com.selsatix.client.model.library.IdKeyValueModel;
import com.selsatix.client.model.library.SingleCommerceTryToOrderModel;
import com.selsatix.client.model.library.TimeSlotModel;
import com.selsatix.client.request.ActivityRequest;
import com.selsatix.client.request.OrderRequest;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.service.InputService;
import com.selsatix.client.service.OrderFormService;
import com.selsatix.client.utils.android.DateUtil;
import com.selsatix.client.util.Debug;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.OnResponseListener;

import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_form)
public class OrderFormActivity extends BaseProgressActivity {

    @Bean
    InputService inputService;
    @Bean
    OrderFormService orderFormService;

    @Bean
    BabymapSharedPreferences sp;

    @ViewById(R.id.tv_commodity_type)
    TextView tv_commodity_type;
    @ViewById(R.id.ed_order_remark)
    EditText ed_order_remark;
    @ViewById(R.id.lv_form_commodity)
    ListView lv_form_commodity;
    @ViewById(R.id.lv_form_usermeta)
    ListView lv_form_usermeta;
    @ViewById(R.id.tv_form_attend_date)
    TextView tv_form_attend_date;
    @ViewById(R.id.tv_sum_surplus)
    TextView tv_sum_surplus;
    @ViewById(R.id.tv_sum_max)
    TextView tv_sum_max;

    /**
     * Both adapters and userMetaResponse are replaced together on each refreshFormData call, so
     * they always describe the same response; they stay null until the first response arrives.
     */
    private SubmitOrderCommodityAdapter commodityAdapter;
    private SubmitOrderUsermetaAdapter metaAdapter;
    private List<IdKeyValueModel> userMetaResponse;

    /**
     * 活动id
     */
    private int activityId;
    /**
     * 选择日期的 dialog
     */
    private DatePickerDialog datePickerDialog;

    @AfterViews
    @Override
    public void afterViews() {
        // The activity id arrives under the "title" extra, with 0 when it is absent; request()
        // sends it, so it must be set before that call.
        activityId = getIntent().getIntExtra("title", 0);
        request();
    }


    /**
     * Checks run in order and stop at the first failure: empty name, name longer than 10
     * characters, phone format, missing attend date, then no selected commodity. For example a
     * 12-character name shows the length toast and nothing after it is checked.
     */
    @Click(R.id.btn_submit_order)
    public void clickSubmitOrder() {
        final String name = orderFormService.getEditTextContactsName();
        final String phone = orderFormService.getEditTextContactsPhone();
        final String attendDateString = tv_form_attend_date.getText().toString();
        final String verifyCode = orderFormService.getEditTextVerifyCode();

        // commodityAdapter is only created in refreshFormData; before the first response there is
        // no selection.
        final List<SingleCommerceTryToOrderModel> selectedCommodity = commodityAdapter == null ? null : commodityAdapter.getSelectedCommodity();
        if (TextUtils.isEmpty(name)) {
            T.showToastCommon(this, "姓名不能为空");
            return;
        } else if (name.length() > 10) {
            T.showToastCommon(this, "姓名不能超过10个字符");
            return;
        } else if (!inputService.validatePhone(null, phone)) {
            Debug.e("竟然进入了else");
            return;
        } else if (TextUtils.isEmpty(attendDateString)) {
            T.showToastCommon(this, "请选择参加时间");
            return;
        } else if (selectedCommodity == null || selectedCommodity.size() == 0) {
            T.showToastCommon(this, "请选择商品数量");
            return;
        }
        // The user meta selection and the verify code are checked only when the response asked for
        // meta inputs; otherwise null is sent as the meta selection.
        if (userMetaResponse != null && userMetaResponse.size() > 0) {
            List<IdKeyValueModel> selectedUserMeta = metaAdapter.getSelectedUserMeta();
            if (selectedUserMeta == null || selectedUserMeta.size() == 0) {
                // Returns with no toast when no meta item is selected.
                return;
            } else if (!orderFormService.validateVerifyCode()) {
                return;
            }
            requestSumbitOrder(name, phone, verifyCode, selectedCommodity, selectedUserMeta);
        } else {
            requestSumbitOrder(name, phone, verifyCode, selectedCommodity, null);
        }
    }

    @Override
    public void request() {
        ActivityRequest.getActivityCommerce(this, activityId, new OnResponseListener<CommerceCategoryDetailModel>() {
            @Override
            public void onResponseSuccess(CommerceCategoryDetailModel response) {
                refreshFormData(response);
            }
        });
    }

    /**
     * 处理提交订单请求
     */
    private void requestSumbitOrder(final String name, final String phone, final String verifyCode, List<SingleCommerceTryToOrderModel> selectedCommodity, List<IdKeyValueModel> selectedUserMeta) {
        // The label is parsed with the same MODEL_YMD_SIGN pattern the picker callback used to
        // write it, so the two must stay in step for the chosen day to be recovered.
        long attendDate = DateUtil.parseDate(DateUtil.MODEL_YMD_SIGN, tv_form_attend_date.getText().toString());
        OrderRequest.addOrder(this, name, phone, verifyCode, activityId, attendDate, ed_order_remark.getText().toString(), selectedUserMeta, selectedCommodity, new OnResponseListener<AddOrderResponseModel>() {
            @Override
            public void onResponseSuccess(final AddOrderResponseModel response) {
                // On success the contact name and phone are cached, the order detail opens with
                // the returned order number, and this form closes.
                if (response.getStatus() == AddOrderResponseModel.StatusEnum.SUCCESS) {
                    // 缓存下订单人的 信息
                    sp.putCacheOrderName(name);
                    sp.putCacheOrderPhone(phone);
                    T.showToastCommon(OrderFormActivity.this, "订单提交成功");
                    BabymapIntentService.startOrderDetailActivity(OrderFormActivity.this, response.getOrderNumber(), true);
                    OrderFormActivity.this.finish();
                } else {
                    // On any other status the server message is shown and the form is rebuilt from
                    // the commerce detail in the response, so the stock and limits shown follow
                    // the server's current values.
                    T.showToastCommon(OrderFormActivity.this, response.getMessage());
                    refreshFormData(response.getCommerceCategoryDetail());
                }
            }

            @Override
            public UIProgress getUIProgress() {
                return null;
            }
        });
    }

    /**
     * The picker exists only after a response with at least one time slot; until then a toast is
     * shown. A tap while it is open closes it.
     */
    @Click(R.id.ll_from_attend_date)
    public void clickAttendDate() {
        if (datePickerDialog == null) {
            T.showToastCommon(this, "时间初始化失败");
        } else if (datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        } else {

            datePickerDialog.show();
        }
    }

    /**
     * The start is the later of now and minDate, cut to midnight, and is used as both the initial
     * and the minimum date, while maxDate passes through. For example, with minDate a week ago and
     * now at 15:40 today, both become 00:00:00 today.
     */
    @SuppressWarnings("deprecation")
    private void createDatePicker(long minDate, long maxDate) {
        // 取当前时间与最小时间中较晚的一个作为初始日期，并把时分秒清零
        final long currentTime = System.currentTimeMillis();
        if (currentTime > minDate) {
            minDate = currentTime;
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(minDate);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        datePickerDialog = new DatePickerDialog(this, calendar.getTimeInMillis(), calendar.getTimeInMillis(), maxDate, "参加活动日期");
        datePickerDialog.setOnDialogResultCallBack(new BaseDialog.OnDialogResultCallBack<Long>() {
            @Override
            public void onDialogResult(Long result) {
                datePickerDialog.dismiss();
                // A null or zero result leaves the current date text unchanged.
                if (result != null && result != 0) {
                    tv_form_attend_date.setText(DateUtil.formatDate(DateUtil.MODEL_YMD_SIGN, result));
                }
            }
        });
    }

    /**
     * 根据请求返回的 CommerceCategoryDetailModel 行刷新订单页面
     */
    private void refreshFormData(CommerceCategoryDetailModel formOrder) {
        // Runs on the first load and after a rejected submission; each call replaces the adapters
        // and userMetaResponse.
        orderFormService.setCacheContactsInfo(formOrder.getUserName(), formOrder.getUserPhoneNumber());
        // 有两个及以上时间段时, 最小时间为第一个时间段的开始时间, 最大时间为最后一个时间段的结束时间; 只有一个时间段时, 取它的开始时间和结束时间
        List<TimeSlotModel> availableTime = formOrder.getAvailableTimeSlots().getTimeslots();
        // With an empty slot list no picker is built, so the earlier one is kept, or on first load
        // clickAttendDate shows its failure toast.
        if (availableTime.size() != 0) {
            if (availableTime.size() >= 2) {
                createDatePicker(availableTime.get(0).getStartTime(), availableTime.get(availableTime.size() - 1).getEndTime());
            } else {
                createDatePicker(availableTime.get(0).getStartTime(), availableTime.get(0).getEndTime());
            }
        }
        CommerceCategoryInformarionModel information = formOrder.getInformation();
        tv_commodity_type.setText(information.getCommerceUnitName());
        tv_sum_surplus.setText("剩余：" + information.getCommerceUnitInventory());
        tv_sum_max.setText(String.format(getString(R.string.order_form_sum_max), information.getMaxOrderUnitsPerPerson()));
        commodityAdapter = new SubmitOrderCommodityAdapter(this, formOrder.getAvailableCommerce());
        lv_form_commodity.setAdapter(commodityAdapter);
        // The raw input list is kept so clickSubmitOrder can tell whether a meta selection is
        // required.
        userMetaResponse = formOrder.getUserMetaInputs();
        metaAdapter = new SubmitOrderUsermetaAdapter(this, formOrder.getUserMetaInputs());
        lv_form_usermeta.setAdapter(metaAdapter);
    }

    /**
     * Leaves at once when verify code, date and remark are empty and neither adapter reports
     * entered data; otherwise the confirm dialog must be accepted. Any exception, such as adapters
     * not yet built before the first response, falls back to a plain back.
     */
    @Override
    public void onBackPressed() {
        try {
            String attendDateString = tv_form_attend_date.getText().toString();
            String verifyCode = orderFormService.getEditTextVerifyCode();
            String remark = ed_order_remark.getText().toString();
            if (TextUtils.isEmpty(verifyCode) && TextUtils.isEmpty(attendDateString) && TextUtils.isEmpty(remark) &&
                    !commodityAdapter.isFillInCommodity() && !metaAdapter.isFillInUserMeta()) {
                super.onBackPressed();
            } else {
                ConfirmDialog.getInstance().show(this, getString(R.string.order_form_back_tips), new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog.getInstance().cancel();
                        // The qualified super reaches the activity's own back handling from inside
                        // the listener.
                        OrderFormActivity.super.onBackPressed();
                    }
                });
            }
        } catch (Exception e) {
            super.onBackPressed();
            e.printStackTrace();
        }
    }

    /**
     * Every touch goes to inputService first; the return value still comes from the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        inputService.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
