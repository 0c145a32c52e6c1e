/*
 * Carries a commerce category id and an order qualifier enum, each set independently with no
 * validation. The category id is a primitive, so it reads 0 until set, while the qualifier stays
 * null until set.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

public class OrderSystemInvokerFromHtmlModel implements Serializable {
  
  private int commerceCategoryId;
  private OrderQualifiedByEnum orderQualifiedBy;

  /**
   * 是哪一个分类上的导购详情页面
   **/
  
  public int getCommerceCategoryId() {
    return commerceCategoryId;
  }
  public void setCommerceCategoryId(int commerceCategoryId) {
    this.commerceCategoryId = commerceCategoryId;
  }

  /**
   * VIP用户预定，或者普通用户购买
   **/
  
  public OrderQualifiedByEnum getOrderQualifiedBy() {
    return orderQualifiedBy;
  }
  public void setOrderQualifiedBy(OrderQualifiedByEnum orderQualifiedBy) {
    this.orderQualifiedBy = orderQualifiedBy;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderSystemInvokerFromHtmlModel {\n");
    
    sb.append("  commerceCategoryId: ").append(commerceCategoryId).append("\n");
    sb.append("  orderQualifiedBy: ").append(orderQualifiedBy).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Only two qualifiers exist. toString prints the constant name, VIP or NORMAL, or null when none
   * was set.
   */
  public enum OrderQualifiedByEnum {
    VIP,  NORMAL
  }
}
