/*
 * Carries the id of one commerce item and a reserve count. Both are primitives with no range
 * checks, so they default to 0 and accept negative values. The id is a long, the count an int, and
 * toString prints both as plain numbers.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

public class SingleCommerceTryToOrderModel implements Serializable {
  
  private long commerceId;
  private int reserveNumber;

  /**
   * sales product可以理解为单个课程,套餐,和报名
   **/
  
  public long getCommerceId() {
    return commerceId;
  }
  public void setCommerceId(long commerceId) {
    this.commerceId = commerceId;
  }

  
  public int getReserveNumber() {
    return reserveNumber;
  }
  public void setReserveNumber(int reserveNumber) {
    this.reserveNumber = reserveNumber;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SingleCommerceTryToOrderModel {\n");
    
    sb.append("  commerceId: ").append(commerceId).append("\n");
    sb.append("  reserveNumber: ").append(reserveNumber).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
