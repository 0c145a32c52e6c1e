/*
 * Holds one recommended item with the same display tags as CommerceDetailModel, plus an age id
 * list and two ordering values. All are independent mutable fields with plain getters and setters.
 * Nothing here sorts, filters or computes; the order numbers and age ids are only stored. The list
 * is kept by reference, so later changes by the caller to a list passed to setFilterMetaForAge are
 * seen through the getter.
 */
package com.selsatix.client.model.library;

import java.util.List;

public class RecommendationModel {

  private String vipLabel;
  private String priceTag;
  private String providerLogoUrl;
  /**
   * The explicit null matches what an omitted initializer would give. An empty list and an unset
   * one still differ, and toString prints them as [] and null.
   */
  private List<Integer> filterMetaForAge = null;
  /**
   * A primitive int, unlike the String tags, so an unset distance reads as 0.
   */
  private int distanceTag;
  private String dateTag;
  private String title;
  private boolean vipOnly;
  private String specialtyTag;
  private String imageUrl;
  private String targetDetailsUrl;
  /**
   * This field and displayOrderByPublishDate are two separate ordering keys, both primitives that
   * default to 0. An item never given an order therefore ties with any other unset item on that
   * key.
   */
  private int defaultDisplayOrder;
  private String ageRangeTag;
  private int displayOrderByPublishDate;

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
   * 价格标签
   **/
  public String getPriceTag() {
    return priceTag;
  }

  public void setPriceTag(String priceTag) {
    this.priceTag = priceTag;
  }

  /**
   * 服务提供商的Logo
   **/
  public String getProviderLogoUrl() {
    return providerLogoUrl;
  }

  public void setProviderLogoUrl(String providerLogoUrl) {
    this.providerLogoUrl = providerLogoUrl;
  }

  /**
   * 目标的针对的年龄段的清单,数字是字典MetaAges的id
   **/
  public List<Integer> getFilterMetaForAge() {
    return filterMetaForAge;
  }

  public void setFilterMetaForAge(List<Integer> filterMetaForAge) {
    this.filterMetaForAge = filterMetaForAge;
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
   * 日期标签
   **/
  public String getDateTag() {
    return dateTag;
  }

  public void setDateTag(String dateTag) {
    this.dateTag = dateTag;
  }

  /**
   * 目标标题
   **/
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 是否是VIP专次
   **/
  public boolean getVipOnly() {
    return vipOnly;
  }

  public void setVipOnly(boolean vipOnly) {
    this.vipOnly = vipOnly;
  }

  /**
   * 导购目标上的方向上的标签.每次只显示一个
   **/
  public String getSpecialtyTag() {
    return specialtyTag;
  }

  public void setSpecialtyTag(String specialtyTag) {
    this.specialtyTag = specialtyTag;
  }

  /**
   * 导购目标的图片
   **/
  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  /**
   * 导购目标对应的url,对应的一个有关于完整导购产品的信息的页面
   **/
  public String getTargetDetailsUrl() {
    return targetDetailsUrl;
  }

  public void setTargetDetailsUrl(String targetDetailsUrl) {
    this.targetDetailsUrl = targetDetailsUrl;
  }

  /**
   * 原有的显示顺序
   **/
  public int getDefaultDisplayOrder() {
    return defaultDisplayOrder;
  }

  public void setDefaultDisplayOrder(int defaultDisplayOrder) {
    this.defaultDisplayOrder = defaultDisplayOrder;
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
   * 特殊的按照上架时间进行排序的结果
   **/
  public int getDisplayOrderByPublishDate() {
    return displayOrderByPublishDate;
  }

  public void setDisplayOrderByPublishDate(int displayOrderByPublishDate) {
    this.displayOrderByPublishDate = displayOrderByPublishDate;
  }


  @Override
  public String toString() {
    // The field lines follow declaration order, one per line, with primitives printed as numbers
    // or as true and false.
    StringBuilder sb = new StringBuilder();
    sb.append("class RecommendationModel {\n");

    // super.toString() is Object's version here. It adds the class name, an at sign and the
    // identity hash code, which differ between two otherwise equal instances.
    sb.append("  " + super.toString()).append("\n");
    sb.append("  vipLabel: ").append(vipLabel).append("\n");
    sb.append("  priceTag: ").append(priceTag).append("\n");
    sb.append("  providerLogoUrl: ").append(providerLogoUrl).append("\n");
    sb.append("  filterMetaForAge: ").append(filterMetaForAge).append("\n");
    sb.append("  distanceTag: ").append(distanceTag).append("\n");
    sb.append("  dateTag: ").append(dateTag).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  vipOnly: ").append(vipOnly).append("\n");
    sb.append("  specialtyTag: ").append(specialtyTag).append("\n");
    sb.append("  imageUrl: ").append(imageUrl).append("\n");
    sb.append("  targetDetailsUrl: ").append(targetDetailsUrl).append("\n");
    sb.append("  defaultDisplayOrder: ").append(defaultDisplayOrder).append("\n");
    sb.append("  ageRangeTag: ").append(ageRangeTag).append("\n");
    sb.append("  displayOrderByPublishDate: ").append(displayOrderByPublishDate).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
