/*
 * Describes a lucky voucher result through a won flag, a title, a description and the voucher
 * itself, each set independently. No code links the flag to the voucher. wonLuckyVoucher can be
 * false while luckyVoucher is non-null, or true while it is null, so both must be checked.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

public class VoucherInfoSharedModel implements Serializable {
  
  /**
   * A primitive boolean, so it reads false until setWonLuckyVoucher(true) is called.
   */
  private boolean wonLuckyVoucher;
  private String luckyTitle;
  private String luckyDescription;
  private VoucherModel luckyVoucher;

  public boolean getWonLuckyVoucher() {
    return wonLuckyVoucher;
  }
  public void setWonLuckyVoucher(boolean wonLuckyVoucher) {
    this.wonLuckyVoucher = wonLuckyVoucher;
  }

  /**
   * 大标题
   **/
  
  public String getLuckyTitle() {
    return luckyTitle;
  }
  public void setLuckyTitle(String luckyTitle) {
    this.luckyTitle = luckyTitle;
  }

  public String getLuckyDescription() {
    return luckyDescription;
  }
  public void setLuckyDescription(String luckyDescription) {
    this.luckyDescription = luckyDescription;
  }

  public VoucherModel getLuckyVoucher() {
    return luckyVoucher;
  }
  public void setLuckyVoucher(VoucherModel luckyVoucher) {
    this.luckyVoucher = luckyVoucher;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VoucherInfoSharedModel {\n");
    
    sb.append("  wonLuckyVoucher: ").append(wonLuckyVoucher).append("\n");
    sb.append("  luckyTitle: ").append(luckyTitle).append("\n");
    sb.append("  luckyDescription: ").append(luckyDescription).append("\n");
    // Appends the voucher's own toString output, or null when no voucher was set.
    sb.append("  luckyVoucher: ").append(luckyVoucher).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
