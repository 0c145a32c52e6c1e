/*
 * Serializable aggregate for one commerce category's detail. It holds an id, an information block,
 * the available time slots, the user's phone and name, user-entered key/value items and the
 * orderable single items. It nests the sibling model classes and stores only references to them,
 * so toString output includes their own multi-line dumps.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * CommerceCategoryDetailModel
 */
public class CommerceCategoryDetailModel implements Serializable {
    /**
     * 0 is both the default and the only sign that no id was set.
     */
    private long commerceCategoryId = 0;
    private CommerceCategoryInformarionModel information = null;
    private AvailableTimeSlotsModel availableTimeSlots = null;
    private String userPhoneNumber = null;
    private String userName = null;
    /**
     * Holds IdKeyValueModel entries. The field is null until set, which is distinct from an empty
     * list.
     */
    private List<IdKeyValueModel> userMetaInputs = null;
    /**
     * Each entry carries its own stock, per-person limit and VIP flag, kept apart from the unit
     * totals held in information.
     */
    private List<AvailableSingleCommerceModel> availableCommerce = null;

    /**
     * 商品ID
     **/
    public long getCommerceCategoryId() {
        return commerceCategoryId;
    }

    public void setCommerceCategoryId(long commerceCategoryId) {
        this.commerceCategoryId = commerceCategoryId;
    }

    /**
     * 商品信息
     **/
    public CommerceCategoryInformarionModel getInformation() {
        return information;
    }

    public void setInformation(CommerceCategoryInformarionModel information) {
        this.information = information;
    }

    /**
     * 可用商品的时间段
     **/
    public AvailableTimeSlotsModel getAvailableTimeSlots() {
        return availableTimeSlots;
    }

    public void setAvailableTimeSlots(AvailableTimeSlotsModel availableTimeSlots) {
        this.availableTimeSlots = availableTimeSlots;
    }

    /**
     * 用户的电话号码
     **/
    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    /**
     * 用户的姓名
     **/
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 用户的自定义信息项及其值
     **/
    public List<IdKeyValueModel> getUserMetaInputs() {
        return userMetaInputs;
    }

    public void setUserMetaInputs(List<IdKeyValueModel> userMetaInputs) {
        this.userMetaInputs = userMetaInputs;
    }

    /**
     * 可用的商品
     **/
    public List<AvailableSingleCommerceModel> getAvailableCommerce() {
        return availableCommerce;
    }

    /**
     * The list reference is kept as given, with no copy and no null check.
     */
    public void setAvailableCommerce(List<AvailableSingleCommerceModel> availableCommerce) {
        this.availableCommerce = availableCommerce;
    }


    /**
     * Nested models are written through their own multi-line toString, so only the top-level lines
     * carry the two-space indent.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CommerceCategoryDetailModel {\n");

        sb.append("  commerceCategoryId: ").append(commerceCategoryId).append("\n");
        sb.append("  information: ").append(information).append("\n");
        sb.append("  availableTimeSlots: ").append(availableTimeSlots).append("\n");
        sb.append("  userPhoneNumber: ").append(userPhoneNumber).append("\n");
        sb.append("  userName: ").append(userName).append("\n");
        sb.append("  userMetaInputs: ").append(userMetaInputs).append("\n");
        sb.append("  availableCommerce: ").append(availableCommerce).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
