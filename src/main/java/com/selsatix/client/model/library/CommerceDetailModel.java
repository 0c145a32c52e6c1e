/*
 * Holds the display data of one commerce item as plain mutable fields. Each field is read and
 * replaced through its own getter and setter pair, with no checks or conversions. Nothing ties the
 * fields together, so a caller fills whichever it needs. toString renders them all in declaration
 * order. Every field is a String or a primitive, which keeps the Serializable form flat.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

public class CommerceDetailModel implements Serializable {

  private String title;
  private String imageUrl;
  private String providerLogoUrl;
  private String specialtyTag;
  private String dateTag;
  private String ageRangeTag;
  /**
   * Kept as a primitive int, unlike the other tags, which are Strings. An unset distance therefore
   * reads as 0 rather than null and cannot be told apart from a real zero.
   */
  private int distanceTag;
  private String priceTag;
  /**
   * Primitive boolean, so it is false until setVipOnly(true) is called. vipLabel is a separate
   * field, and this flag neither fills nor clears it.
   */
  private boolean vipOnly;
  private String vipLabel;
  private String targetDetailsUrl;

  /**
   * 课程标题
   **/
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 课程图片
   **/
  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  /**
   * 课程提供商的logo
   **/
  public String getProviderLogoUrl() {
    return providerLogoUrl;
  }

  public void setProviderLogoUrl(String providerLogoUrl) {
    this.providerLogoUrl = providerLogoUrl;
  }

  /**
   * 方向标签
   **/
  public String getSpecialtyTag() {
    return specialtyTag;
  }

  public void setSpecialtyTag(String specialtyTag) {
    this.specialtyTag = specialtyTag;
  }

  /**
   * 时间标签
   **/
  public String getDateTag() {
    return dateTag;
  }

  public void setDateTag(String dateTag) {
    this.dateTag = dateTag;
  }

  /**
   * 年龄段标签
   **/
  public String getAgeRangeTag() {
    return ageRangeTag;
  }

  public void setAgeRangeTag(String ageRangeTag) {
    this.ageRangeTag = ageRangeTag;
  }

  /**
   * 距离标签
   **/
  public int getDistanceTag() {
    return distanceTag;
  }

  public void setDistanceTag(int distanceTag) {
    this.distanceTag = distanceTag;
  }

  /**
   * 价格标签
   **/
  public String getPriceTag() {
    return priceTag;
  }

  public void setPriceTag(String priceTag) {
    this.priceTag = priceTag;
  }

  /**
   * 是否VIP课程
   **/
  public boolean getVipOnly() {
    return vipOnly;
  }

  public void setVipOnly(boolean vipOnly) {
    this.vipOnly = vipOnly;
  }

  /**
   * VIP标签
   **/
  public String getVipLabel() {
    return vipLabel;
  }

  public void setVipLabel(String vipLabel) {
    this.vipLabel = vipLabel;
  }

  /**
   * 目标上的url
   **/
  public String getTargetDetailsUrl() {
    return targetDetailsUrl;
  }

  public void setTargetDetailsUrl(String targetDetailsUrl) {
    this.targetDetailsUrl = targetDetailsUrl;
  }


  @Override
  public String toString() {
    // Each line holds two spaces, the field name, a colon and the value, and an unset String
    // prints as null. With only a title of A set, the output starts with the class header, then
    // title: A and imageUrl: null, and later shows distanceTag: 0 and vipOnly: false.
    StringBuilder sb = new StringBuilder();
    sb.append("class CommerceDetailModel {\n");

    sb.append("  title: ").append(title).append("\n");
    sb.append("  imageUrl: ").append(imageUrl).append("\n");
    sb.append("  providerLogoUrl: ").append(providerLogoUrl).append("\n");
    sb.append("  specialtyTag: ").append(specialtyTag).append("\n");
    sb.append("  dateTag: ").append(dateTag).append("\n");
    sb.append("  ageRangeTag: ").append(ageRangeTag).append("\n");
    sb.append("  distanceTag: ").append(distanceTag).append("\n");
    sb.append("  priceTag: ").append(priceTag).append("\n");
    sb.append("  vipOnly: ").append(vipOnly).append("\n");
    sb.append("  vipLabel: ").append(vipLabel).append("\n");
    sb.append("  targetDetailsUrl: ").append(targetDetailsUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
