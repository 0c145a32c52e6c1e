/*
 * Gathers, for one activity, its id, unit information, time slots, the buyer's name and phone,
 * input entries, the purchasable entries, a cash-coupon flag and three display strings. Nested
 * objects and lists are held by reference and returned as is by the getters, so edits made through
 * a returned object show up here too. Writing this object with Java serialization also writes
 * everything it references. It fails with NotSerializableException if any element reached that way
 * is not serializable.
 */
package com.selsatix.library.buyactivity.model;

import java.io.Serializable;
import java.util.List;

public class CommerceCategoryDetailModel implements Serializable {

    /**
     * Primitive, so an unset id reads as 0 rather than null, and "not set" cannot be told apart
     * from an id of 0.
     */
    private long                          activityId;
    private CommerceCategoryInformarionModel information;
    private AvailableTimeSlotsModel       availableTimeSlots;
    private String                        userPhoneNumber;
    private String                        userName;
    private List<IdKeyValueModel>         userMetaInputs;
    private List<AvailableSingleCommerceModel> availableCommerce;
    /**
     * Defaults to false when never set.
     */
    private boolean                       hasCashCoupon;
    private String                        activityTheme;
    private String                        activityAddress;
    /**
     * Free-form text kept separately from availableTimeSlots; no code here keeps the two in
     * agreement.
     */
    private String                        activityTimeSlot;

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public CommerceCategoryInformarionModel getInformation() {
        return information;
    }

    public void setInformation(CommerceCategoryInformarionModel information) {
        this.information = information;
    }


    public AvailableTimeSlotsModel getAvailableTimeSlots() {
        return availableTimeSlots;
    }

    public void setAvailableTimeSlots(AvailableTimeSlotsModel availableTimeSlots) {
        this.availableTimeSlots = availableTimeSlots;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    /**
     * Stored exactly as given, with no format, null or emptiness check.
     */
    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public java.util.List<IdKeyValueModel> getUserMetaInputs() {
        return userMetaInputs;
    }

    public void setUserMetaInputs(java.util.List<IdKeyValueModel> userMetaInputs) {
        this.userMetaInputs = userMetaInputs;
    }

    public java.util.List<AvailableSingleCommerceModel> getAvailableCommerce() {
        return availableCommerce;
    }

    public void setAvailableCommerce(java.util.List<AvailableSingleCommerceModel> availableCommerce) {
        this.availableCommerce = availableCommerce;
    }

    /**
     * Uses get rather than is for a boolean; JavaBeans introspection derives the same property
     * name hasCashCoupon from either form.
     */
    public boolean getHasCashCoupon() {
        return hasCashCoupon;
    }

    public void setHasCashCoupon(boolean hasCashCoupon) {
        this.hasCashCoupon = hasCashCoupon;
    }

    public String getActivityTheme() {
        return activityTheme;
    }

    public void setActivityTheme(String activityTheme) {
        this.activityTheme = activityTheme;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getActivityTimeSlot() {
        return activityTimeSlot;
    }

    public void setActivityTimeSlot(String activityTimeSlot) {
        this.activityTimeSlot = activityTimeSlot;
    }

    /**
     * Nested models are appended through their own toString, which already ends in a newline. With
     * information set, the output reads "  information: class CommerceCategoryInformarionModel {"
     * followed by that block's own lines and "}", and then an empty line from the extra newline
     * appended here. A null nested field prints as "null" on a single line instead.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CommerceCategoryDetailModel {\n");

        sb.append("  activityId: ").append(activityId).append("\n");
        sb.append("  information: ").append(information).append("\n");
        sb.append("  availableTimeSlots: ").append(availableTimeSlots).append("\n");
        sb.append("  userPhoneNumber: ").append(userPhoneNumber).append("\n");
        sb.append("  userName: ").append(userName).append("\n");
        sb.append("  userMetaInputs: ").append(userMetaInputs).append("\n");
        sb.append("  availableCommerce: ").append(availableCommerce).append("\n");
        sb.append("  hasCashCoupon: ").append(hasCashCoupon).append("\n");
        sb.append("  activityTheme: ").append(activityTheme).append("\n");
        sb.append("  activityAddress: ").append(activityAddress).append("\n");
        sb.append("  activityTimeSlot: ").append(activityTimeSlot).append("\n");
        sb.append("}\n");

        return sb.toString();
    }

}
