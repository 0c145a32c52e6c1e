/*
 * Builds the order form for one activity and submits it through the host activity, which must
 * implement AddActivityOrderView. Once the activity exists, it asks the host for the activity's
 * commodity detail. refreshFormData then fills the labels, the date picker range and the two list
 * adapters. The commodity adapter reports quantity changes through add and subtract, which keep a
 * running price and redraw the totals. Submitting checks the inputs in a fixed order, builds a
 * NewOrderModel and hands it to the host, and a response that carries fresh detail rebuilds the
 * form. Sending a verify code starts a countdown on the send button.
 */
package com.selsatix.library.buyactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selsatix.library.buyactivity.adapter.SubmitOrderCommodityAdapter;
import com.selsatix.library.buyactivity.adapter.SubmitOrderUsermetaAdapter;
import com.selsatix.library.buyactivity.callback.OnResponseCallback;
import com.selsatix.library.buyactivity.dialog.OnDialogResultCallBack;
import com.selsatix.library.buyactivity.helper.InputService;
import com.selsatix.library.buyactivity.helper.OrderFormService;
import com.selsatix.library.buyactivity.helper.OrderInfoHelper;
import com.selsatix.library.buyactivity.helper.UnitConverService;
import com.selsatix.library.buyactivity.helper.VerifyTimer;
import com.selsatix.library.buyactivity.model.AddOrderResponseModel;
import com.selsatix.library.buyactivity.model.CommerceCategoryDetailModel;
import com.selsatix.library.buyactivity.model.CommerceCategoryInformarionModel;
import com.selsatix.library.buyactivity.model.IdKeyValueModel;
import com.selsatix.library.buyactivity.model.NewOrderModel;
import com.selsatix.library.buyactivity.model.SingleCommerceTryToOrderModel;
import com.selsatix.library.buyactivity.model.TimeSlotModel;
import com.selsatix.library.buyactivity.utils.OrderCacheSharedPreferences;
import com.selsatix.library.buyactivity.vo.CouponVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityFormFragment extends BaseFragment<AddActivityOrderView> implements
    SubmitOrderCommodityAdapter.OnCalculatedPriceListener,
    OrderFormService.OrderFormCallback, InputService.InputCallback {
  // 倒计时
  TextView btn_find_send_code;
  // 商品类型
  TextView tv_commodity_type;
  // 剩余数量
  TextView tv_sum_surplus;
  // 最大人数
  TextView tv_sum_max;
  ListView lv_form_commodity;
  ListView lv_form_usermeta;
  TextView tv_form_attend_date;
  EditText ed_order_remark;
  TextView tv_order_sum_price;
  TextView tv_order_coupon;
  TextView tv_order_total;
  /**
   * Running sum of the selected commodities, changed only by add and subtract. It is shown through
   * UnitConverService.formatAmount, and it clears couponIds whenever it reaches zero.
   */
  private int orderSumPrice;
  /**
   * Read from the arguments in onActivityCreated, with 0 when the key is missing, and copied into
   * every order built by newOrderParams.
   */
  private int activityId;
  // 订单活动信息辅助类
  OrderInfoHelper orderInfoHelper;
  private List<Long> couponIds = new ArrayList<>();
  OrderFormService orderFormService;
  private SubmitOrderCommodityAdapter commodityAdapter;
  InputService inputService;
  VerifyTimer verifyTimer;
  /**
   * Used both to show the picked date and to parse it back at submit time. The pattern keeps only
   * the day, so the attend time sent is midnight of the chosen day in the device's time zone.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

  @Override protected int getLayoutId() {
    return R.layout.buy_fragment_activity_form;
  }

  /**
   * Stores the id under the same "activity_id" key that onActivityCreated reads back.
   */
  public static ActivityFormFragment newInstance(int activityId) {
    Bundle bundle = new Bundle();
    bundle.putInt("activity_id", activityId);
    ActivityFormFragment fragment = new ActivityFormFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Called from onCreateView, so these views exist before onActivityCreated builds the helpers
   * that use them.
   */
  @Override protected void initView(View layout) {
    btn_find_send_code = (TextView) layout.findViewById(R.id.btn_find_send_code);
    tv_commodity_type = (TextView) layout.findViewById(R.id.tv_commodity_type);
    tv_sum_surplus = (TextView) layout.findViewById(R.id.tv_sum_surplus);
    tv_sum_max = (TextView) layout.findViewById(R.id.tv_sum_max);
    lv_form_commodity = (ListView) layout.findViewById(R.id.lv_form_commodity);
    lv_form_usermeta = (ListView) layout.findViewById(R.id.lv_form_usermeta);
    tv_form_attend_date = (TextView) layout.findViewById(R.id.tv_form_attend_date);
    ed_order_remark = (EditText) layout.findViewById(R.id.ed_order_remark);
    tv_order_sum_price = (TextView) layout.findViewById(R.id.tv_order_sum_price);
    tv_order_coupon = (TextView) layout.findViewById(R.id.tv_order_coupon);
    tv_order_total = (TextView) layout.findViewById(R.id.tv_order_total);
    layout.findViewById(R.id.iv_right_arrow_order).setVisibility(View.GONE);
    layout.findViewById(R.id.btn_submit_order).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        clickSubmitOrder();
      }
    });
    layout.findViewById(R.id.layout_form_attend_date).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        clickAttendDate();
      }
    });
    layout.findViewById(R.id.layout_order_activity_info).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        getV().clickActivityInfo();
      }
    });
  }

  /**
   * The helpers take getView(), which is only non-null after onCreateView. They are built before
   * requestCommodity because its callback, refreshFormData, uses orderInfoHelper and
   * orderFormService.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    activityId = getArguments().getInt("activity_id", 0);
    verifyTimer = new VerifyTimer();
    orderInfoHelper = new OrderInfoHelper(getView());
    inputService = new InputService(getActivity(), this);
    orderFormService = new OrderFormService(getView(), this, inputService);
    getV().requestCommodity(new OnResponseCallback<CommerceCategoryDetailModel>() {
      @Override public void run(CommerceCategoryDetailModel response) {
        refreshFormData(response);
      }
    });
  }

  /**
   * Set by refreshFormData; null or empty means the form asks for no extra user fields.
   */
  private List<IdKeyValueModel> userMetaResponse;
  private SubmitOrderUsermetaAdapter metaAdapter;

  /**
   * Each check runs in turn and the first failure stops the submit. Every failure shows a toast
   * except the phone check, which leaves any message to inputService. An 11-character name fails
   * the length check. Before the form data arrives commodityAdapter is null, so the commodity list
   * is empty and the quantity toast is shown.
   */
  public void clickSubmitOrder() {
    String name = orderFormService.getEditTextContactsName().trim();
    String phone = orderFormService.getEditTextContactsPhone();
    String attendDateString = tv_form_attend_date.getText().toString();
    String verifyCode = orderFormService.getEditTextVerifyCode();
    List<SingleCommerceTryToOrderModel> selectedCommodity;
    if (commodityAdapter == null) {
      selectedCommodity = new ArrayList<>();
    } else {
      selectedCommodity = commodityAdapter.getSelectedCommodity();
    }

    if (TextUtils.isEmpty(name)) {
      getV().toast("姓名不能为空");
    } else if (name.length() > 10) {
      getV().toast("姓名不能超过10个字符");
    } else if (!inputService.validatePhone(null, phone)) {
      // 电话号码无效，不提交
    } else if (TextUtils.isEmpty(attendDateString)) {
      getV().toast("请选择参加时间");
    } else if (selectedCommodity == null || selectedCommodity.size() == 0) {
      getV().toast("请选择商品数量");
    } else {
      try {
        // The verify code is checked only after all other fields pass. When it fails, nothing is
        // submitted.
        if (orderFormService.validateVerifyCode()) {
          // A ParseException is thrown only if the label is not in yyyy-MM-dd form. It is caught
          // below and printed, and nothing is sent.
          long attendDate = dateFormat.parse(tv_form_attend_date.getText().toString()).getTime();
          String remark = ed_order_remark.getText().toString();

          List<IdKeyValueModel> selectedUserMeta;
          // With no user fields requested, null is passed on and newOrderParams turns it into an
          // empty list. When fields were requested, an empty selection returns here and nothing is
          // sent.
          if ( userMetaResponse ==  null || userMetaResponse.size() <= 0) {
            selectedUserMeta = null;
          } else {
            selectedUserMeta = metaAdapter.getSelectedUserMeta();
            if (selectedUserMeta == null || selectedUserMeta.size() <= 0) {
                return;
            }
          }

          // The response message is always toasted. If the response carries a new detail model,
          // the whole form is rebuilt from it, with new adapters.
          getV().requestSumbitOrder(newOrderParams(name, phone, verifyCode, attendDate, remark, selectedUserMeta, selectedCommodity),
              new OnResponseCallback<AddOrderResponseModel>() {
                @Override public void run(AddOrderResponseModel response) {
                  getV().toast(response.getMessage());
                  if (response.getCommerceCategoryDetail() != null) refreshFormData(response.getCommerceCategoryDetail());
                }
              });

        }
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Remark and verify code are set only when non-empty. A null userMeta becomes an empty list, so
   * the order never carries null there.
   */
  private NewOrderModel newOrderParams(String name, String phone, String verifyCode,
      long attendTime, String remark, List<IdKeyValueModel> userMeta, List<SingleCommerceTryToOrderModel> commodityCount) {
    NewOrderModel orderBody = new NewOrderModel();
    orderBody.setName(name);
    if (!TextUtils.isEmpty(remark)) orderBody.setRemark(remark);
    orderBody.setPhoneNumber(phone);
    if (!TextUtils.isEmpty(verifyCode)) orderBody.setVerifyCode(verifyCode);
    orderBody.setActivityId(activityId);
    orderBody.setAttendTimeSlot(attendTime);
    orderBody.setUserMetaInputs(userMeta == null ? new ArrayList<IdKeyValueModel>() : userMeta);
    orderBody.setCommerceTryToReserve(commodityCount);
    return orderBody;
  }

  public void clickAttendDate() {
    getV().clickAttendDate();
  }

  /**
   * The host shows the picker between minDate and maxDate. The picked millis are written to
   * tv_form_attend_date as a day string, which clickSubmitOrder later parses.
   */
  private void createDatePicker(long minDate, long maxDate) {
    getV().createDatePicker(minDate, maxDate, new OnDialogResultCallBack<Long>() {
      @Override public void onDialogResult(Long result) {
          tv_form_attend_date.setText(dateFormat.format(result));
      }
    });
  }

  /**
   * The picker range runs from the first slot's start to the last slot's end, e.g. slots [a,b] and
   * [c,d] give a..d. One slot gives its own start and end, and no slots creates no picker.
   */
  private void refreshFormData(CommerceCategoryDetailModel formOrder) {
    orderInfoHelper.bindData(formOrder.getActivityTheme(), formOrder.getActivityAddress(), formOrder.getActivityTimeSlot());
    orderFormService.setCacheContactsInfo(formOrder.getUserName(), formOrder.getUserPhoneNumber());

    List<TimeSlotModel> availableTime = formOrder.getAvailableTimeSlots().getTimeslots();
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
    tv_sum_max.setText(String.format(getString(R.string.buy_order_form_sum_max), information.getMaxOrderUnitsPerPerson()));

    // A new adapter is made on every refresh, with this fragment as price listener, so quantity
    // changes call add and subtract.
    commodityAdapter = new SubmitOrderCommodityAdapter(getActivity(), formOrder.getAvailableCommerce(), this);
    lv_form_commodity.setAdapter(commodityAdapter);

    hasCashCoupon = formOrder.getHasCashCoupon();

    userMetaResponse = formOrder.getUserMetaInputs();

    metaAdapter = new SubmitOrderUsermetaAdapter(getActivity(), formOrder.getUserMetaInputs());
    lv_form_usermeta.setAdapter(metaAdapter);

    setOrderFormTotal();
  }

  /**
   * Adds the price, recomputes the coupon discount from the new sum, then redraws the labels.
   */
  @Override public void add(int price) {
    orderSumPrice += price;
    refreshDiscountCoupon();
    setOrderFormTotal();
  }

  private double orderCoupon;
  private boolean hasCashCoupon;
  private ArrayList<CouponVO> coupons;
  /**
   * Discount is min(maxDiscount, sum × (100 − discount) / 100). With sum 1000, discount 80 and max
   * 150: 1000 × 0.2 = 200, capped to 150. With no coupons, orderCoupon keeps its current value.
   */
  private void refreshDiscountCoupon() {
    if (coupons != null && coupons.size() > 0) {
      for (CouponVO coupon : coupons) {
        orderCoupon = Math.min(coupon.getMaxDiscount(), orderSumPrice * ((100 - coupon.getDiscount()) / 100.0));
      }
    }
  }

  /**
   * Lowers the sum and redraws the labels using the orderCoupon already held.
   */
  @Override public void subtract(int price) {
    orderSumPrice -= price;
    setOrderFormTotal();
  }

  /**
   * The payable total never goes negative: sum 100 with coupon 150 shows 0.
   */
  private void setOrderFormTotal() {
    tv_order_sum_price.setText(String.format(getString(R.string.buy_order_form_total), UnitConverService.formatAmount(orderSumPrice)));
    if (orderSumPrice == 0) couponIds.clear();
    tv_order_total.setText(getString(R.string.buy_rmb) + UnitConverService.formatAmount(Math.max(0, orderSumPrice - orderCoupon)));
  }

  @Override public void toast(CharSequence msg) {
    getV().toast(msg);
  }

  /**
   * Called back by the input service; a successful send starts the countdown.
   */
  @Override public void sendVerifyCode(String phone, boolean checkAccountExists) {
    getV().sendVerifyCode(phone, checkAccountExists, new OnResponseCallback<Object>() {
      @Override public void run(Object response) {
        getV().toast("发送验证码成功");
        startTimer();
      }
    });
  }

  /**
   * While counting, the button is disabled and shows whole seconds left, truncated, so 59999 ms
   * shows 59. At the finish it is re-enabled with the send label.
   */
  public void startTimer(){
    verifyTimer.start(new VerifyTimer.TimerListener() {
      @Override public void onFinish() {
        btn_find_send_code.setEnabled(true);
        btn_find_send_code.setText("发送验证码");
      }

      @Override public void onRefreshTime(long millisUntilFinished) {
        btn_find_send_code.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        btn_find_send_code.setEnabled(false);
      }
    });
  }

  /**
   * Reads the cached contact name from the order SharedPreferences helper.
   */
  @Override public String getCacheOrderName() {
    return OrderCacheSharedPreferences.getInstance(getActivity()).getCacheOrderName();
  }

  @Override public String getBabyName() {
    return "";
  }

}
