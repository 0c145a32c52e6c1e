/*
 * Groups a profile's vouchers into available, redeemed and expired lists, each with a matching
 * total value field. The totals are stored ints set through their own setters, not sums computed
 * from the lists. A total and its list can therefore disagree if only one is updated. toString
 * prints the three totals first, then the three lists.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

public class VouchersInProfileModel implements Serializable {
  
  /**
   * Defaults to 0 until set. With two available vouchers worth 5 and 10, this reads 15 only if the
   * caller sets it that way.
   */
  private int totalValueOfAvailableVouchers;
  private int totalValueOfRedeemedVouchers;
  private int totalValueOfExpiredVouchers;
  /**
   * The three lists start as an explicit null and are stored and returned by reference. A category
   * with no vouchers may be null or empty depending on what the caller set, and toString prints
   * null or [] accordingly.
   */
  private List<VoucherModel> availableVouchers = null;
  private List<VoucherModel> redeemedVouchers = null;
  private List<VoucherModel> expiredVouchers = null;

  public int getTotalValueOfAvailableVouchers() {
    return totalValueOfAvailableVouchers;
  }
  public void setTotalValueOfAvailableVouchers(int totalValueOfAvailableVouchers) {
    this.totalValueOfAvailableVouchers = totalValueOfAvailableVouchers;
  }

  public int getTotalValueOfRedeemedVouchers() {
    return totalValueOfRedeemedVouchers;
  }
  public void setTotalValueOfRedeemedVouchers(int totalValueOfRedeemedVouchers) {
    this.totalValueOfRedeemedVouchers = totalValueOfRedeemedVouchers;
  }

  public int getTotalValueOfExpiredVouchers() {
    return totalValueOfExpiredVouchers;
  }
  public void setTotalValueOfExpiredVouchers(int totalValueOfExpiredVouchers) {
    this.totalValueOfExpiredVouchers = totalValueOfExpiredVouchers;
  }

  public List<VoucherModel> getAvailableVouchers() {
    return availableVouchers;
  }
  public void setAvailableVouchers(List<VoucherModel> availableVouchers) {
    this.availableVouchers = availableVouchers;
  }

  public List<VoucherModel> getRedeemedVouchers() {
    return redeemedVouchers;
  }
  public void setRedeemedVouchers(List<VoucherModel> redeemedVouchers) {
    this.redeemedVouchers = redeemedVouchers;
  }

  public List<VoucherModel> getExpiredVouchers() {
    return expiredVouchers;
  }
  public void setExpiredVouchers(List<VoucherModel> expiredVouchers) {
    this.expiredVouchers = expiredVouchers;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VouchersInProfileModel {\n");
    
    sb.append("  totalValueOfAvailableVouchers: ").append(totalValueOfAvailableVouchers).append("\n");
    sb.append("  totalValueOfRedeemedVouchers: ").append(totalValueOfRedeemedVouchers).append("\n");
    sb.append("  totalValueOfExpiredVouchers: ").append(totalValueOfExpiredVouchers).append("\n");
    sb.append("  availableVouchers: ").append(availableVouchers).append("\n");
    sb.append("  redeemedVouchers: ").append(redeemedVouchers).append("\n");
    sb.append("  expiredVouchers: ").append(expiredVouchers).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
