/*
 * Shows one order's details and lets the user start payment or open the order's activity page.
 * newInstance packs the order number, an optional OrderModel and a start-pay flag into arguments.
 * onActivityCreated either renders the passed model at once or asks the OrderDetailView to fetch
 * one and renders it in the callback. onOrderDetailResponse fills every view bound in initView,
 * hiding optional sections whose data is missing. Clicks are forwarded to the view interface.
 */
package com.selsatix.library.buyactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selsatix.library.buyactivity.adapter.OrderDetailCommodityAdapter;
import com.selsatix.library.buyactivity.adapter.OrderDetailKeyValueAdapter;
import com.selsatix.library.buyactivity.adapter.OrderDetailUserMetaAdapter;
import com.selsatix.library.buyactivity.callback.OnResponseCallback;
import com.selsatix.library.buyactivity.helper.OrderInfoHelper;
import com.selsatix.library.buyactivity.helper.UnitConverService;
import com.selsatix.library.buyactivity.helper.VerifyTimer;
import com.selsatix.library.buyactivity.model.OrderModel;
import com.selsatix.library.buyactivity.model.SingleCommerceOnOrderModel;
import com.selsatix.library.buyactivity.model.StringKeyValueModel;
import com.selsatix.library.buyactivity.utils.PingChannel;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderDetailFragment extends BaseFragment<OrderDetailView> {
    TextView tv_order_number;
    TextView tv_order_create_time;
    TextView tv_order_pay_type;
    TextView tv_order_countdown;
    TextView tv_order_first_pay;
    TextView tv_order_coupon;
    Button btn_start_pay;
    Button btn_start_cancel;
    View layout_order_activity;
    TextView tv_order_activity_title;
    LinearLayout layout_order_notes;
    ListView lv_order_commodity;
    ListView lv_order_key_value;

    TextView tv_order_deposit_paid;
    TextView tv_order_deposit_unpaid;

    TextView tv_order_total;
    View layout_order_pay_type;

    ScrollView sv_order_detail;
    /**
     * Stays null until onOrderDetailResponse runs, which may be after an asynchronous fetch;
     * clickOrderActivity checks for that.
     */
    private OrderModel orderModel;
    /**
     * Built from the root view in initView and given the category title and the first two category
     * notes for the order header.
     */
    private OrderInfoHelper orderInfoHelper;
    View iv_right_arrow_order;
    View layout_pay_order_discount;
    View layout_order_first_pay;
    View layout_order_coupon;
    View layout_order_total;
    View layout_order_key_value;
    View layout_order_depositpaid;

    @Override
    protected int getLayoutId() {
        return R.layout.buy_fragment_order_detail;
    }

    @Override
    protected void initView(View main) {
        // Every view is bound here, and onOrderDetailResponse writes to them without null checks,
        // so binding must happen before any order data is rendered.
        orderInfoHelper = new OrderInfoHelper(main);
        tv_order_pay_type = (TextView) main.findViewById(R.id.tv_order_pay_type);
        layout_order_key_value = main.findViewById(R.id.layout_order_key_value);
        sv_order_detail = (ScrollView) main.findViewById(R.id.sv_order_detail);
        tv_order_countdown = (TextView) main.findViewById(R.id.tv_order_countdown);
        tv_order_activity_title = (TextView) main.findViewById(R.id.tv_order_activity_title);
        layout_order_notes = (LinearLayout) main.findViewById(R.id.layout_order_notes);
        lv_order_commodity = (ListView) main.findViewById(R.id.lv_order_commodity);
        lv_order_key_value = (ListView) main.findViewById(R.id.lv_order_key_value);
        tv_order_org_price = (TextView) main.findViewById(R.id.tv_order_org_price);
        tv_order_discount = (TextView) main.findViewById(R.id.tv_order_discount);
        tv_order_sum_price = (TextView) main.findViewById(R.id.tv_order_sum_price);
        tv_order_number = (TextView) main.findViewById(R.id.tv_order_number);
        tv_order_create_time = (TextView) main.findViewById(R.id.tv_order_create_time);
        tv_order_total = (TextView) main.findViewById(R.id.tv_order_total);
        layout_order_activity = main.findViewById(R.id.layout_order_activity);

        btn_start_pay = (Button) main.findViewById(R.id.btn_start_pay);
        btn_start_cancel = (Button) main.findViewById(R.id.btn_start_cancel);
        layout_order_pay_type = main.findViewById(R.id.layout_order_pay_type);

        tv_order_attend_date = (TextView) main.findViewById(R.id.tv_order_attend_date);
        tv_order_user_name = (TextView) main.findViewById(R.id.tv_order_user_name);
        tv_order_phone = (TextView) main.findViewById(R.id.tv_order_phone);
        lv_user_meta = (ListView) main.findViewById(R.id.lv_user_meta);
        tv_order_remark = (TextView) main.findViewById(R.id.tv_order_remark);

        layout_order_remark = main.findViewById(R.id.layout_order_remark);
        layout_user_meta = main.findViewById(R.id.layout_user_meta);
        layout_order_attend_date = main.findViewById(R.id.layout_order_attend_date);

        layout_order_commodity = main.findViewById(R.id.layout_order_commodity);
        iv_order_arrow = main.findViewById(R.id.iv_order_arrow);

        layout_order_depositpaid = main.findViewById(R.id.layout_order_depositpaid);

        tv_order_deposit_paid = (TextView) main.findViewById(R.id.tv_order_deposit_paid);
        tv_order_deposit_unpaid = (TextView) main.findViewById(R.id.tv_order_deposit_unpaid);

        layout_order_total = main.findViewById(R.id.layout_order_total);
        layout_order_coupon = main.findViewById(R.id.layout_order_coupon);
        tv_order_coupon = (TextView) main.findViewById(R.id.tv_order_coupon);

        layout_order_first_pay = main.findViewById(R.id.layout_order_first_pay);
        tv_order_first_pay = (TextView) main.findViewById(R.id.tv_order_first_pay);

        iv_right_arrow_order = main.findViewById(R.id.iv_right_arrow_order);
        layout_pay_order_discount = main.findViewById(R.id.layout_pay_order_discount);

        // Pay clicks go through clickStartPay to the host view, which gets the current order's
        // number and total.
        btn_start_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartPay();
            }
        });

        // The activity header row delegates to clickOrderActivity, which handles the case where no
        // order has arrived yet.
        main.findViewById(R.id.layout_order_activity_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOrderActivity();
            }
        });

    }

    /**
     * Toast shown when the activity row is tapped before the order model is available.
     */
    private final String TOAST_MESSAGE = "正在获取订单";

    /**
     * Create the fragment through this factory: onActivityCreated and onOrderDetailResponse read
     * these three argument keys, and without arguments getArguments() returns null. orderModel may
     * be null, in which case the order is fetched later.
     */
    public static OrderDetailFragment newInstance(String orderId, OrderModel orderModel, boolean isStartPay) {
        Bundle args = new Bundle();
        args.putString("order_number", orderId);
        args.putSerializable("order_detail", orderModel);
        args.putBoolean("order_pay", isStartPay);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isStartPay;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        orderNumber = getArguments().getString("order_number");
        orderModel = (OrderModel) getArguments().getSerializable("order_detail");
        // A model passed in arguments is rendered at once. Otherwise the host view fetches the
        // order, and rendering waits for its callback.
        if (orderModel == null) {
            getV().requestOrderDetail(new OnResponseCallback<OrderModel>() {
                @Override
                public void run(OrderModel response) {
                    onOrderDetailResponse(response);
                }
            });
        } else {
            onOrderDetailResponse(orderModel);
        }
    }

    private void onOrderDetailResponse(OrderModel orderModel) {
        // Kept in the field so the click handlers can use it. The bindData call below needs
        // getCommerceCategoryNotes() to hold at least two entries, because it reads indexes 0 and
        // 1.
        this.orderModel = orderModel;

        //set base info
        orderInfoHelper.bindData(orderModel.getCommerceCategoryTitle(), orderModel.getCommerceCategoryNotes().get(0), orderModel.getCommerceCategoryNotes().get(1));

        //reserved commodities
        final List<SingleCommerceOnOrderModel> models = orderModel.getCommerceReserved();
        // A null or empty reserved-commodity list hides the whole commodity section rather than
        // showing an empty list.
        if (models == null || models.isEmpty()) {
            layout_order_commodity.setVisibility(View.GONE);
        } else {
            layout_order_commodity.setVisibility(View.VISIBLE);
            final OrderDetailCommodityAdapter adapter = new OrderDetailCommodityAdapter(getActivity(), models);
            lv_order_commodity.setAdapter(adapter);
        }

        // The original and final totals are always shown, each prefixed with the buy_rmb string
        // and formatted by UnitConverService.
        tv_order_org_price.setText(getString(R.string.buy_rmb) + UnitConverService.formatAmount(orderModel.getOrginalTotal()));

        tv_order_sum_price.setText(getString(R.string.buy_rmb) + UnitConverService.formatAmount(orderModel.getOrderTotal()));

        // A discount of zero or less hides the row. A positive value, such as 500, shows as "-"
        // plus the currency string plus formatAmount(500).
        if (orderModel.getTotalDiscount() <= 0)
            layout_pay_order_discount.setVisibility(View.GONE);
        else {
            layout_pay_order_discount.setVisibility(View.VISIBLE);
            tv_order_discount.setText("-" + getString(R.string.buy_rmb) + UnitConverService.formatAmount(orderModel.getTotalDiscount()));
        }

        // The cash coupon follows the same rule as the discount: shown with a minus sign only when
        // the amount is greater than zero.
        if (this.orderModel.getCashCouponAmount() > 0) {
            layout_order_first_pay.setVisibility(View.VISIBLE);
            tv_order_first_pay.setText("-" + getString(R.string.buy_rmb) + UnitConverService.formatAmount(orderModel.getCashCouponAmount()));
        } else layout_order_first_pay.setVisibility(View.GONE);

        final List<StringKeyValueModel> favorableModels = orderModel.getFavorableModels();
        // Favorable entries appear as key/value rows. A null or empty list hides that section.
        if (favorableModels == null || favorableModels.size() <= 0) {
            layout_order_key_value.setVisibility(View.GONE);
        } else {
            layout_order_key_value.setVisibility(View.VISIBLE);
            final OrderDetailKeyValueAdapter keyValueAdapter = new OrderDetailKeyValueAdapter(getActivity(), orderModel.getFavorableModels());
            lv_order_key_value.setAdapter(keyValueAdapter);
        }

        //order item info
        tv_order_number.setText(orderModel.getOrderNumber());
        // Creation time is rendered as year-month-day hours:minutes:seconds with signDateFormat.
        // The attend date below uses the year/month/day pattern in chineseDateFormat.
        tv_order_create_time.setText(signDateFormat.format(orderModel.getCreatedTime()));

        tv_order_total.setText(getString(R.string.buy_rmb) + UnitConverService.formatAmount(orderModel.getTotal()));

        tv_order_attend_date.setText(chineseDateFormat.format(orderModel.getAttendTimeSlot()));

        // An empty or null pay type hides the row. Otherwise the string must exactly match a
        // PingChannel constant name, because Enum.valueOf throws IllegalArgumentException for any
        // other value.
        if (TextUtils.isEmpty(orderModel.getPayType())) {
            layout_order_pay_type.setVisibility(View.GONE);
        } else {
            layout_order_pay_type.setVisibility(View.VISIBLE);
            tv_order_pay_type.setText(PingChannel.valueOf(orderModel.getPayType()).value());
        }

        tv_order_user_name.setText(orderModel.getName());
        tv_order_phone.setText(orderModel.getPhoneNumber());

        // The remark section is shown only when the remark text is non-empty.
        if (TextUtils.isEmpty(orderModel.getRemark())) {
            layout_order_remark.setVisibility(View.GONE);
        } else {
            layout_order_remark.setVisibility(View.VISIBLE);
            tv_order_remark.setText(orderModel.getRemark());
        }

        // User meta inputs appear in their own list, hidden when the list is null or has no
        // entries.
        if (orderModel.getUserMetaInputs() == null || orderModel.getUserMetaInputs().size() == 0) {
            layout_user_meta.setVisibility(View.GONE);
        } else {
            layout_user_meta.setVisibility(View.VISIBLE);
            tv_order_remark.setText(orderModel.getRemark());
            final OrderDetailUserMetaAdapter userMetaAdapter = new OrderDetailUserMetaAdapter(getActivity(), orderModel.getUserMetaInputs());
            lv_user_meta.setAdapter(userMetaAdapter);
        }

        // Posted to the message queue so the scroll runs after the lists set above have been laid
        // out. This keeps the page opening at the top.
        sv_order_detail.post(new Runnable() {
            @Override
            public void run() {
                sv_order_detail.scrollTo(0, 0);
            }
        });

        // The start-pay flag switches between two mutually exclusive views: true shows the pay
        // button and hides the arrow, false does the reverse.
        boolean isStartPay = getArguments().getBoolean("order_pay");
        btn_start_pay.setVisibility(isStartPay ? View.VISIBLE : View.GONE);
        iv_right_arrow_order.setVisibility(isStartPay ? View.GONE : View.VISIBLE);
    }


    /**
     * Reads orderModel directly, so it relies on the order having been rendered first. The button
     * is shown only after onOrderDetailResponse has run.
     */
    public void clickStartPay() {
        getV().clickStartPay(orderModel.getOrderNumber(), orderModel.getTotal());
    }


    public void clickOrderActivity() {
        // The order may still be loading when the user taps. A toast is shown instead of
        // navigating.
        if (orderModel == null) {
            getV().toast(TOAST_MESSAGE);
            return;
        }
        // An empty or null detail URL gets a toast. Otherwise the URL is handed to the host view
        // to open.
        if (TextUtils.isEmpty(orderModel.getCommerceCategoryDetailUrl())) {
            getV().toast("没有该活动的详情");
        } else {
            getV().clickOrderActivityDetail(orderModel.getCommerceCategoryDetailUrl());
        }
    }


    private String orderNumber;

    TextView tv_order_org_price;
    TextView tv_order_discount;
    TextView tv_order_sum_price;
    TextView tv_order_attend_date;
    TextView tv_order_user_name;
    TextView tv_order_phone;

    ListView lv_user_meta;

    TextView tv_order_remark;
    View layout_order_remark;
    View layout_user_meta;
    View layout_order_attend_date;
    View layout_order_commodity;

    View iv_order_arrow;


    VerifyTimer verifyService;

    /**
     * Both formatters are instance fields, created once per fragment and shared by every render.
     */
    private SimpleDateFormat signDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

}
