/*
 * Holds the full detail of one order. This covers identity, type and status; the commerce category
 * with its notes and detail page; the reserved items; times; buyer contact; amounts; payment
 * channel; and the filled user fields. Every field except orderType is read-only. orderType also
 * has a setter, so a caller can set or change the type after the object is built.
 */
package com.selsatix.client.model.library;

import com.selsatix.client.ping.PingChannel;

import java.io.Serializable;
import java.util.List;

/**
 * One order as the order detail shows it. Amounts are in cents, times in ms.
 */
public class OrderModel implements Serializable {

    public enum OrderTypeEnum {
        COMMERCE,
        LESSON,
        LESSON_TRYOUT
    }

    /**
     * The names match model.fixed.OrderStatus, which gives their labels.
     */
    public enum StatusEnum {
        READY_TO_PAY,
        EXPIRED,
        PAID_WAIT_CONFIRM,
        PAID,
        REQUEST_REFUND,
        REFUNDED
    }

    private String orderNumber;
    private OrderTypeEnum orderType;
    private StatusEnum status;
    private String commerceCategoryTitle;
    private List<String> commerceCategoryNotes;
    private String commerceCategoryDetailUrl;
    /**
     * Each entry gives a commerce name, its count and its final price.
     */
    private List<SingleCommerceOnOrderModel> commerceReserved;
    private long createdTime;
    private long attendTimeSlot;
    /**
     * A long like the other times, so it is 0 until set.
     */
    private long expires;
    private String name;
    private String phoneNumber;
    private String remark;
    /**
     * Stored apart from totalDiscount and total; nothing here derives one of the three from the
     * others or checks that they agree.
     */
    private int orginalTotal;
    private int totalDiscount;
    private int total;
    /**
     * Payment channel, held as the PingChannel type from the ping package.
     */
    private PingChannel payType;
    /**
     * String keys here, unlike the numeric keys of the IdKeyValueModel list that NewOrderModel
     * sends.
     */
    private List<StringKeyValueModel> userMetaInputs;

    public String getOrderNumber() {
        return orderNumber;
    }

    public OrderTypeEnum getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderTypeEnum orderType) {
        this.orderType = orderType;
    }

    public StatusEnum getStatus() {
        return status;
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

    public long getExpires() {
        return expires;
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

    public int getTotalDiscount() {
        return totalDiscount;
    }

    public int getTotal() {
        return total;
    }

    public PingChannel getPayType() {
        return payType;
    }

    public List<StringKeyValueModel> getUserMetaInputs() {
        return userMetaInputs;
    }
}
