/*
 * Pairs a paid OrderModel with its PaymentInfoModel. Both are held by reference and set
 * independently, so either may be null until its setter runs. toString nests each part's own
 * toString output, or null, inside the InvoiceModel block.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

public class InvoiceModel implements Serializable {
  
  private OrderModel paidOrder;
  private PaymentInfoModel paymentInfo;

  public OrderModel getPaidOrder() {
    return paidOrder;
  }
  public void setPaidOrder(OrderModel paidOrder) {
    this.paidOrder = paidOrder;
  }

  public PaymentInfoModel getPaymentInfo() {
    return paymentInfo;
  }
  public void setPaymentInfo(PaymentInfoModel paymentInfo) {
    this.paymentInfo = paymentInfo;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class InvoiceModel {\n");
    
    sb.append("  paidOrder: ").append(paidOrder).append("\n");
    sb.append("  paymentInfo: ").append(paymentInfo).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
