/*
 * Read-only order detail with getters and no setters. It groups the category's title, notes and
 * detail URL, the reserved commerce lines, the contact data and remark, five cent amounts, the
 * favourable items, the pay type and the answers to the extra form fields. A fresh instance has
 * null objects and lists and zero numbers.
 */
package com.selsatix.library.buyactivity.model;

import java.io.Serializable;
import java.util.List;

/**
 * One activity order as its detail shows it. Amounts are in cents, times in ms.
 */
public class OrderModel implements Serializable {

    private String orderNumber;
    private String commerceCategoryTitle;
    /**
     * The lists are null until set, not empty, so a caller looping over them must check for null.
     */
    private List<String> commerceCategoryNotes;
    private String commerceCategoryDetailUrl;
    private List<SingleCommerceOnOrderModel> commerceReserved;
    /**
     * Both times are long ms values, unlike the int amounts.
     */
    private long createdTime;
    private long attendTimeSlot;
    private String name;
    private String phoneNumber;
    private String remark;
    /**
     * As int cents, each amount can hold at most 2147483647 cents, about 21.47 million currency
     * units.
     */
    private int orginalTotal;
    private int orderTotal;
    private int totalDiscount;
    private int cashCouponAmount;
    private int total;
    /**
     * Both lists use StringKeyValueModel pairs, one per favourable item or per form answer.
     */
    private List<StringKeyValueModel> favorableModels;
    private String payType;
    private List<StringKeyValueModel> userMetaInputs;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCommerceCategoryTitle() {
        return commerceCategoryTitle;
    }

    public List<String> getCommerceCategoryNotes() {
        return commerceCategoryNotes;
    }

    public String getCommerceCategoryDetailUrl() {
        return commerceCategoryDetailUrl;
    }

    public List<SingleCommerceOnOrderModel> getCommerceReserved() {
        return commerceReserved;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getAttendTimeSlot() {
        return attendTimeSlot;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRemark() {
        return remark;
    }

    public int getOrginalTotal() {
        return orginalTotal;
    }

    public int getOrderTotal() {
        return orderTotal;
    }

    public int getTotalDiscount() {
        return totalDiscount;
    }

    public int getCashCouponAmount() {
        return cashCouponAmount;
    }

    public int getTotal() {
        return total;
    }

    public List<StringKeyValueModel> getFavorableModels() {
        return favorableModels;
    }

    public String getPayType() {
        return payType;
    }

    public List<StringKeyValueModel> getUserMetaInputs() {
        return userMetaInputs;
    }
}
