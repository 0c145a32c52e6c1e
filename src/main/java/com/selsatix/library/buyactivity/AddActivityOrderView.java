package com.selsatix.library.buyactivity;

import com.selsatix.library.buyactivity.callback.OnResponseCallback;
import com.selsatix.library.buyactivity.dialog.OnDialogResultCallBack;
import com.selsatix.library.buyactivity.model.AddOrderResponseModel;
import com.selsatix.library.buyactivity.model.CommerceCategoryDetailModel;
import com.selsatix.library.buyactivity.model.NewOrderModel;

/**
 * Description:提交活动订单功能的时候接口
 */

public interface AddActivityOrderView extends BaseView {
  /**
   * 跳转到参加活动详情
   */
  void clickActivityInfo();

  /**
   * 选择活动时间
   */
  void clickAttendDate();

  /**
   * 提交订单
   */
  void requestSumbitOrder(NewOrderModel mNewOrderModel, OnResponseCallback<AddOrderResponseModel> callback);

  /**
   * 发送验证码
   */
  void sendVerifyCode(String phoneString, boolean hasAccount, OnResponseCallback<Object> callback);

  /**
   * 选择活动时间选择框
   */
  void createDatePicker(long min, long max, OnDialogResultCallBack<Long> callback);

  /**
   * 请求订单信息
   */
  void requestCommodity(OnResponseCallback<CommerceCategoryDetailModel> callback);
}
