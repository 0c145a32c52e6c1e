/*
 * Shows one order's details. The order number from the launching intent drives
 * OrderRequest.getOrderDetail, and its success callback stores the response in orderModel and
 * rebuilds every section of the screen from it. setViewDataByStatus picks which of the pay button,
 * cancel button and countdown line are visible. For an order awaiting payment it also starts the
 * verifyService timer, whose ticks reach onRefreshTime and whose end reaches onFinish, which
 * reloads the order. Reloads also come from an EventBus OrderModel event and from the base class's
 * request() hook. The click and long-click handlers read orderModel, so they depend on a load
 * having completed.
 */
package com.selsatix.client.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.adapter.OrderDetailCommodityAdapter;
import com.selsatix.client.adapter.OrderDetailUserMetaAdapter;
import com.selsatix.client.base.BaseProgressActivity;
import com.selsatix.client.model.fixed.OrderStatus;
import com.selsatix.client.model.library.OrderModel;
import com.selsatix.client.model.library.SingleCommerceOnOrderModel;
import com.selsatix.client.ping.PingChannel;
import com.selsatix.client.request.OrderRequest;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.service.DialogService;
import com.selsatix.client.service.UnitConverService;
import com.selsatix.client.service.VerifyService;
import com.selsatix.client.utils.android.DateUtil;
import com.selsatix.library.buyactivity.helper.VerifyTimer;
import com.selsatix.client.utils.android.Screen;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.volley.OnResponseListener;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

/**
 * 订单详情
 */
@EActivity(R.layout.activity_order_detail)
public class OrderDetailActivity extends BaseProgressActivity implements VerifyTimer.TimerListener {
    /**
     * Passed as the message on the first load and on the reload after the countdown ends; the
     * other reloads pass null.
     */
    private final String TOAST_MESSAGE = "正在获取订单";
    @ViewById(R.id.btn_start_pay) Button btn_start_pay;
    @ViewById(R.id.btn_start_cancel) Button btn_start_cancel;
    @ViewById(R.id.layout_order_notes) LinearLayout layout_order_notes;
    @ViewById(R.id.lv_order_commodity) ListView lv_order_commodity;
    @ViewById(R.id.lv_user_meta) ListView lv_user_meta;
    @ViewById(R.id.sv_order_detail) ScrollView sv_order_detail;
    @ViewById(R.id.layout_order_commodity) View layout_order_commodity;
    @ViewById(R.id.layout_order_activity) View layout_order_activity;
    @ViewById(R.id.layout_user_meta) View layout_user_meta;
    @ViewById(R.id.layout_order_remark) View layout_order_remark;
    @ViewById(R.id.layout_order_attend_date) View layout_order_attend_date;
    @ViewById(R.id.layout_order_pay_type) View layout_order_pay_type;
    @ViewById(R.id.iv_order_arrow) View iv_order_arrow;
    @ViewById(R.id.tv_order_status) TextView tv_order_status;
    @ViewById(R.id.tv_order_phone) TextView tv_order_phone;
    @ViewById(R.id.tv_order_attend_date) TextView tv_order_attend_date;
    @ViewById(R.id.tv_order_countdown) TextView tv_order_countdown;
    @ViewById(R.id.tv_order_user_name) TextView tv_order_user_name;
    @ViewById(R.id.tv_order_activity_title) TextView tv_order_activity_title;
    @ViewById(R.id.tv_order_org_price) TextView tv_order_org_price;
    @ViewById(R.id.tv_order_discount) TextView tv_order_discount;
    @ViewById(R.id.tv_order_total) TextView tv_order_total;
    @ViewById(R.id.tv_order_sum_price) TextView tv_order_sum_price;
    @ViewById(R.id.tv_order_number) TextView tv_order_number;
    @ViewById(R.id.tv_order_create_time) TextView tv_order_create_time;
    @ViewById(R.id.tv_order_pay_type) TextView tv_order_pay_type;
    @ViewById(R.id.tv_order_remark) TextView tv_order_remark;

    @Bean VerifyService verifyService;
    @Bean DialogService dialogService;

    /**
     * Assigned only in the success callback, so it stays null until the first response arrives;
     * the pay, detail and copy actions all read it.
     */
    private OrderModel orderModel;
    private String orderNumber;//订单号码
    /**
     * When true, the next successful load opens payment, or the success page for a zero total. It
     * is cleared in onPause, so a reload after returning to this screen does not open payment
     * again.
     */
    private boolean isStartPay;

    @AfterInject
    public void afterInject() {
        // Registers this activity for onEventMainThread; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @AfterViews
    @Override
    public void afterViews() {
        // Read once from the launching intent. Every request, and the pay and cancel actions, use
        // this number; start_pay starts the payment once the order is loaded.
        orderNumber = getIntent().getStringExtra("order_number");
        isStartPay = getIntent().getBooleanExtra("start_pay", false);
        requestOrderDetail(TOAST_MESSAGE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The automatic pay launch can therefore only come from a load that finishes before the
        // activity is first paused.
        isStartPay = false;
    }

    /**
     * 设置各个view的状态是否可以显示
     * @param orderStatus
     */
    private void setViewDataByStatus(OrderModel.StatusEnum orderStatus) {
        // The model's StatusEnum and OrderStatus are separate enums, so they are compared by name.
        // A status matching none of the first three branches falls to the last, which hides every
        // action and stops the timer.
        if (orderStatus.name().equals(OrderStatus.READY_TO_PAY.name())){
            //等待付款
            verifyService.setCountDownMillis(orderModel.getExpires());
            // The order's expiry seeds the countdown. This activity is the timer listener, so
            // ticks reach onRefreshTime and expiry reaches onFinish, which reloads the order to
            // pick up its new status.
            verifyService.startTimer(this);
            btn_start_pay.setVisibility(View.VISIBLE);
            btn_start_cancel.setVisibility(View.GONE);
        } else if (orderStatus.name().equals(OrderStatus.PAID.name())){
            //待活动
            btn_start_pay.setVisibility(View.GONE);
            verifyService.stop();
            // A paid lesson order cannot be cancelled and shows a fixed tip on the main colour
            // instead; any other paid order gets the cancel button and no countdown line.
            if (orderModel.getOrderType() == OrderModel.OrderTypeEnum.LESSON){
                tv_order_countdown.setVisibility(View.VISIBLE);
                btn_start_cancel.setVisibility(View.GONE);
                tv_order_countdown.setText(getString(R.string.order_paid_tips));
                tv_order_countdown.setBackgroundResource(R.color.main_color);
            } else {
                btn_start_cancel.setVisibility(View.VISIBLE);
                tv_order_countdown.setVisibility(View.GONE);
            }
        }else if (orderStatus.name().equals(OrderStatus.PAID_WAIT_CONFIRM.name()) &&
                orderModel.getOrderType() == OrderModel.OrderTypeEnum.LESSON){
            // Only lesson orders reach this branch; a commerce order waiting for confirmation goes
            // to the final branch and shows no actions.
            btn_start_pay.setVisibility(View.GONE);
            verifyService.stop();
            tv_order_countdown.setVisibility(View.VISIBLE);
            btn_start_cancel.setVisibility(View.GONE);
            tv_order_countdown.setText(getString(R.string.order_paid_success_tips) + getString(R.string.customer_phone));
        } else {
            tv_order_countdown.setVisibility(View.GONE);
            btn_start_pay.setVisibility(View.GONE);
            btn_start_cancel.setVisibility(View.GONE);
            verifyService.stop();
        }
    }

    @Override
    public void request() {
        //Refresh Request
        requestOrderDetail(null);
    }

    private void requestOrderDetail(String message) {
        OrderRequest.getOrderDetail(this, orderNumber, new OnResponseListener<OrderModel>() {

            @Override
            public void onResponseSuccess(OrderModel response) {
                //订单类型为空时根据订单号设置类型
                if (response.getOrderType() == null && !TextUtils.isEmpty(response.getOrderNumber())){
                    // With no type in the response, a number whose first character is 3 is treated
                    // as a lesson and any other as commerce; an empty number leaves the type null.
                    if (response.getOrderNumber().startsWith("3")){
                        response.setOrderType(OrderModel.OrderTypeEnum.LESSON);
                    } else {
                        response.setOrderType(OrderModel.OrderTypeEnum.COMMERCE);
                    }
                }
                // Stored before clickStartPay runs, because that method reads the total, title and
                // type from orderModel.
                orderModel = response;
                if (isStartPay){
                    // A total of 0 skips the pay screen and goes straight to the success page with
                    // the title and amount.
                    if (response.getTotal() != 0){
                        clickStartPay();
                    } else {
                        //0元支付直接跳转到成功页面
                        BabymapIntentService.startActivitySuccessActivity(OrderDetailActivity.this, response.getCommerceCategoryTitle(), response.getTotal());
                    }

                }
                //设置订单状态
                setViewDataByStatus(response.getStatus());
                //设置活动状态
                if (response.getOrderType() == OrderModel.OrderTypeEnum.LESSON){
                    //没有点击事件 隐藏右箭头
                    iv_order_arrow.setVisibility(View.GONE);
                } else {
                    //有点击事件 显示右箭头
                    iv_order_arrow.setVisibility(View.VISIBLE);
                }

                //设置状态
                OrderStatus status = OrderStatus.valueOf(response.getStatus().name());
                // OrderStatus.valueOf above throws IllegalArgumentException when no OrderStatus
                // constant has the model status's name.
                tv_order_status.setText(status.value());
                Resources resources = getResources();
                // The colour and icon are looked up by name, so status PAID resolves color
                // text_order_paid and mipmap ico_order_paid. getIdentifier returns 0 for a missing
                // name, and getColor or getDrawable then throws Resources.NotFoundException.
                tv_order_status.setTextColor(resources.getColor(resources.getIdentifier("text_order_" + status.name().toLowerCase(),
                        "color", getPackageName())));
                Drawable drawable = resources.getDrawable(resources.getIdentifier("ico_order_" + status.name().toLowerCase(),
                        "mipmap", getPackageName()));
                // setCompoundDrawables draws nothing unless bounds are set, so they are set here
                // from the minimum width and the intrinsic height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
                tv_order_status.setCompoundDrawables(drawable, null, null, null);

                //设置活动标题
                tv_order_activity_title.setText(response.getCommerceCategoryTitle());

                //使用须知
                layout_order_notes.removeAllViews();
                // The container is emptied just above so a reload does not duplicate notes. Each
                // note becomes its own TextView with an 8dp top margin converted to pixels for the
                // screen density.
                for (String detail : response.getCommerceCategoryNotes()) {
                    TextView tv = new TextView(OrderDetailActivity.this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, Screen.dip2px(OrderDetailActivity.this, 8), 0, 0);
                    tv.setLayoutParams(layoutParams);
                    tv.setText(detail);
                    layout_order_notes.addView(tv);
                }

                //设置商品
                List<SingleCommerceOnOrderModel> commerceSelecteds = response.getCommerceReserved();
                // A null list and an empty list both hide the goods section.
                if (commerceSelecteds != null && !commerceSelecteds.isEmpty()){
                    layout_order_commodity.setVisibility(View.VISIBLE);
                    OrderDetailCommodityAdapter adapter = new OrderDetailCommodityAdapter(OrderDetailActivity.this, commerceSelecteds);
                    lv_order_commodity.setAdapter(adapter);
                } else {
                    layout_order_commodity.setVisibility(View.GONE);
                }
                //设置各种金额
                tv_order_org_price.setText(getString(R.string.rmb) + UnitConverService.formatAmount(response.getOrginalTotal()));
                // The order total fills both the sum-price field here and the total field further
                // down.
                tv_order_sum_price.setText(getString(R.string.rmb) + UnitConverService.formatAmount(response.getTotal()));
                // The discount is shown negated, as a minus sign, the currency symbol and the
                // formatted amount.
                tv_order_discount.setText("-"+getString(R.string.rmb) + UnitConverService.formatAmount(response.getTotalDiscount()));

                tv_order_number.setText(response.getOrderNumber());
                tv_order_create_time.setText(DateUtil.formatDate(DateUtil.MODEL_YMD_HMS_SIGN, response.getCreatedTime()));
                tv_order_total.setText(getString(R.string.rmb) + UnitConverService.formatAmount(response.getTotal()));
                //设置参与时间
                if (response.getOrderType() == OrderModel.OrderTypeEnum.COMMERCE) {
                    // Only commerce orders show the attend date; lesson orders and orders whose
                    // type stayed null hide the row.
                    layout_order_attend_date.setVisibility(View.VISIBLE);
                    tv_order_attend_date.setText(DateUtil.formatDate(DateUtil.MODEL_YMD_CHINESE, response.getAttendTimeSlot()));
                } else {
                    layout_order_attend_date.setVisibility(View.GONE);
                }

                if (response.getPayType() == null){
                    layout_order_pay_type.setVisibility(View.GONE);
                } else {
                    layout_order_pay_type.setVisibility(View.VISIBLE);
                    // The model's pay type is mapped by name to PingChannel, whose value() is the
                    // label shown. valueOf throws if no channel has that name.
                    tv_order_pay_type.setText(PingChannel.valueOf(response.getPayType().name()).value());//获取支付方式
                }

                tv_order_user_name.setText(response.getName());
                tv_order_phone.setText(response.getPhoneNumber());

                if (TextUtils.isEmpty(response.getRemark())) {
                    layout_order_remark.setVisibility(View.GONE);
                } else {
                    layout_order_remark.setVisibility(View.VISIBLE);
                    tv_order_remark.setText(response.getRemark());
                }

                //设置用户输入资料
                if (response.getUserMetaInputs() == null || response.getUserMetaInputs().size() == 0) {
                    // A null list and an empty list both hide the user-input section.
                    layout_user_meta.setVisibility(View.GONE);
                } else {
                    layout_user_meta.setVisibility(View.VISIBLE);
                    tv_order_remark.setText(response.getRemark());

                    OrderDetailUserMetaAdapter adapter = new OrderDetailUserMetaAdapter(OrderDetailActivity.this, response.getUserMetaInputs());
                    lv_user_meta.setAdapter(adapter);

                }

                // Posting the scroll runs it later on the main thread, after the content changes
                // above have been queued, so the view returns to the top.
                sv_order_detail.post(new Runnable() {
                    @Override
                    public void run() {
                        sv_order_detail.scrollTo(0, 0);
                    }
                });
            }
        });
    }

    /**
     * EventBus calls this on the main thread for any posted OrderModel. A non-null status updates
     * the actions at once; the full reload that follows then replaces all the data.
     */
    public void onEventMainThread(OrderModel refresh) {
        if (refresh.getStatus() != null) {
            //更新按钮状态
            setViewDataByStatus(refresh.getStatus());
        }
        requestOrderDetail(null);
    }

    @Click(R.id.btn_start_pay)
    public void clickStartPay(){
        // Pays for the intent's order number with the loaded total and title, and the type's name,
        // or an empty string when the type is null.
        BabymapIntentService.startPayActivity(OrderDetailActivity.this, orderNumber, orderModel.getTotal(),
                orderModel.getCommerceCategoryTitle(), orderModel.getOrderType() == null ? "" : orderModel.getOrderType().name());
    }

    @Click(R.id.btn_start_cancel)
    public void clickStartCancel(){
        dialogService.showCancelOrderDialog(orderNumber);
    }

    @Click(R.id.layout_order_activity)
    public void clickOrderActivity(){
        // Any exception thrown while reading the URL or opening the browser becomes a toast; an
        // empty URL does nothing.
        try {
            if (!TextUtils.isEmpty(orderModel.getCommerceCategoryDetailUrl())){
                BabymapIntentService.startBrowserActivity(this,orderModel.getCommerceCategoryDetailUrl());
            }
        } catch (Exception e){
            T.showToastCommon(this,"没有该活动的详情");
        }
    }

    @Click(R.id.tv_order_activity_title)
    public void clickActivityTitle(){
        // Tapping the title does the same thing as tapping the activity row.
        clickOrderActivity();
    }
    @LongClick(R.id.tv_order_activity_title)
    public void longClickActivityTitle(){
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将标题放到系统剪贴板里。
        String orderTitle = orderModel.getCommerceCategoryTitle();
        // Copies the title as plain text through the android.content ClipboardManager.
        cm.setText(orderTitle);
        // The copy_success_tips format string receives a fixed label for the copied field.
        T.showToastShort(this,String.format(getString(R.string.copy_success_tips),"标题"));
    }

    @Override
    public void onFinish() {
        // When the payment window ends, the order is reloaded so the status and buttons show the
        // server's state.
        requestOrderDetail(TOAST_MESSAGE);
    }

    @Override
    public void onRefreshTime(long millis) {
        // The first tick shows the countdown line if a branch of setViewDataByStatus had hidden
        // it.
        if (tv_order_countdown.getVisibility() != View.VISIBLE){
            tv_order_countdown.setVisibility(View.VISIBLE);
        }
        // The remaining milliseconds are formatted with MODEL_MS_CHINESE and inserted into the
        // order_count_down string.
        String countDown = String.format(getString(R.string.order_count_down), DateUtil.formatDate(DateUtil.MODEL_MS_CHINESE, millis));
        tv_order_countdown.setText(countDown);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stopping the timer here keeps further ticks and the expiry reload from reaching a
        // destroyed activity.
        verifyService.stop();
    }
}
