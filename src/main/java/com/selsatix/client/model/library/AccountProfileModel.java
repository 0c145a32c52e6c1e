/*
 * Holds the signed-in account's identity, contact details, city, one baby's name, birth value and
 * gender, the relation to that baby, and the account level. It is Serializable, and every field is
 * a String, a long or one of the two nested enums. userId, name, imageBackgroundUrl and babyGender
 * have getters only, and the other fields can also be set.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * Profile of the signed-in account, kept by both BabymapSharedPreferences under "account".
 */
public class AccountProfileModel implements Serializable {

    /**
     * The names match model.fixed.GenderType.
     */
    public enum BabyGenderEnum {
        /**
         * Uses the constant names as they stand, so renaming one breaks the match with the type
         * that the existing comment names.
         */
        MALE,
        FEMALE
    }

    /**
     * The names match model.fixed.UserLevel.
     */
    public enum LevelEnum {
        NORMAL,
        VIP
    }

    /**
     * Has no setter in this class.
     */
    private String userId;
    private String name;
    private String imageUrl;
    private String imageBackgroundUrl;
    private String phoneNumber;
    private String city;
    private String babyName;
    /**
     * Starts at 0 when it is never set, because it is a primitive long.
     */
    private long babyDob;
    /**
     * Null until it is filled, and there is no setter here.
     */
    private BabyGenderEnum babyGender;
    private String relationToBaby;
    /**
     * Null until setLevel is called or the field is filled, so callers of getLevel should allow
     * for null.
     */
    private LevelEnum level;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageBackgroundUrl() {
        return imageBackgroundUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public long getBabyDob() {
        return babyDob;
    }

    public void setBabyDob(long babyDob) {
        this.babyDob = babyDob;
    }

    public BabyGenderEnum getBabyGender() {
        return babyGender;
    }

    public String getRelationToBaby() {
        return relationToBaby;
    }

    public void setRelationToBaby(String relationToBaby) {
        this.relationToBaby = relationToBaby;
    }

    public LevelEnum getLevel() {
        return level;
    }

    public void setLevel(LevelEnum level) {
        this.level = level;
    }
}
