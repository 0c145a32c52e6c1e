/*
 * Read-only record of one direct friend: user id, name, picture, gender, and the list of that
 * friend's babies as BabyInfoModel entries.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * A friend in the contacts list, with the friend's babies.
 */
public class OneDegreeFriendInfoModel implements Serializable {

    /**
     * Declared apart from BabyInfoModel.GenderEnum, so the two types are not interchangeable even
     * though their names match.
     */
    public enum GenderEnum {
        MALE,
        FEMALE
    }

    private String friendUserId;
    private String friendName;
    private String imageUrl;
    private GenderEnum gender;
    private List<BabyInfoModel> babyList;

    public String getFriendUserId() {
        return friendUserId;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public GenderEnum getGender() {
        return gender;
    }

    public List<BabyInfoModel> getBabyList() {
        return babyList;
    }
}
