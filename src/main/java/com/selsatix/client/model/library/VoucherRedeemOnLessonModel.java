/*
 * Gathers the data for redeeming a voucher against one lesson. It holds lesson and merchant text,
 * the user's name and phone number, the lesson price and three voucher counters. Every field is a
 * plain mutable value with a getter and setter and no validation. The three counters are stored
 * separately, and none is computed from the others.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

public class VoucherRedeemOnLessonModel implements Serializable {
  
  private long lessonCommerceId;
  private String merchantTitle;
  /**
   * Held and returned by reference, so edits made through the getter change this model. toString
   * prints the list in bracketed form, or null when unset.
   */
  private List<String> lessonDescription;
  private String userPhoneNumber;
  private String userName;
  /**
   * A primitive int, so an unset price reads 0. This class does not fix its unit.
   */
  private int lessonPrice;
  private int voucherMaxRedeemAmount;
  private int voucherAmountRedeemed;
  /**
   * This count is not derived from the other two counters. With a max of 10 and 3 redeemed, it
   * still holds whatever was last set, 0 by default, rather than 7. Any caller that needs the
   * remaining count must set it along with the others.
   */
  private int voucherAmountLeft;

  public long getLessonCommerceId() {
    return lessonCommerceId;
  }
  public void setLessonCommerceId(long lessonCommerceId) {
    this.lessonCommerceId = lessonCommerceId;
  }

  public String getMerchantTitle() {
    return merchantTitle;
  }
  public void setMerchantTitle(String merchantTitle) {
    this.merchantTitle = merchantTitle;
  }

  public List<String> getLessonDescription() {
    return lessonDescription;
  }
  public void setLessonDescription(List<String> lessonDescription) {
    this.lessonDescription = lessonDescription;
  }

  public String getUserPhoneNumber() {
    return userPhoneNumber;
  }
  public void setUserPhoneNumber(String userPhoneNumber) {
    this.userPhoneNumber = userPhoneNumber;
  }

  public String getUserName() {
    return userName;
  }
  public void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * 普通课程优惠以前的价格
   **/
  
  public int getLessonPrice() {
    return lessonPrice;
  }
  public void setLessonPrice(int lessonPrice) {
    this.lessonPrice = lessonPrice;
  }

  /**
   * 最大可以兑换的课时次数
   **/
  
  public int getVoucherMaxRedeemAmount() {
    return voucherMaxRedeemAmount;
  }
  public void setVoucherMaxRedeemAmount(int voucherMaxRedeemAmount) {
    this.voucherMaxRedeemAmount = voucherMaxRedeemAmount;
  }

  /**
   * 课时已经兑换的次数
   **/
  
  public int getVoucherAmountRedeemed() {
    return voucherAmountRedeemed;
  }
  public void setVoucherAmountRedeemed(int voucherAmountRedeemed) {
    this.voucherAmountRedeemed = voucherAmountRedeemed;
  }

  /**
   * 剩余可以兑换的课时数目
   **/
  
  public int getVoucherAmountLeft() {
    return voucherAmountLeft;
  }
  public void setVoucherAmountLeft(int voucherAmountLeft) {
    this.voucherAmountLeft = voucherAmountLeft;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VoucherRedeemOnLessonModel {\n");
    
    sb.append("  lessonCommerceId: ").append(lessonCommerceId).append("\n");
    sb.append("  merchantTitle: ").append(merchantTitle).append("\n");
    sb.append("  lessonDescription: ").append(lessonDescription).append("\n");
    sb.append("  userPhoneNumber: ").append(userPhoneNumber).append("\n");
    sb.append("  userName: ").append(userName).append("\n");
    sb.append("  lessonPrice: ").append(lessonPrice).append("\n");
    sb.append("  voucherMaxRedeemAmount: ").append(voucherMaxRedeemAmount).append("\n");
    sb.append("  voucherAmountRedeemed: ").append(voucherAmountRedeemed).append("\n");
    sb.append("  voucherAmountLeft: ").append(voucherAmountLeft).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
