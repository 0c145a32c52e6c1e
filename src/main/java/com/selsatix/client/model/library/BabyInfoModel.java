package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * One baby of a friend, as shown in the contacts list.
 */
public class BabyInfoModel implements Serializable {

    public enum GenderEnum {
        MALE,
        FEMALE
    }

    private GenderEnum gender;
    private String age;

    public GenderEnum getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }
}
