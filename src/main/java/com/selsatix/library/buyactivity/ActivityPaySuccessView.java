/*
 * Host callbacks for the pay-success fragment: order navigation, save path and title.
 */
package com.selsatix.library.buyactivity;

/**
 * Description:参加活动的支付成功界面功能接口
 */

public interface ActivityPaySuccessView extends BaseView {
  /**
   * 跳转到用户订单界面
   */
  void clickAccountOrder();

  String getSaveQcodePath();

  /**
   * 获取支付状态名称
   */
  CharSequence getPaySuccessTitle();
}
