package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * One baby of an account, as shown on its page.
 */
public class UserBabyProfileModel implements Serializable {

    public enum GenderEnum {
        MALE,
        FEMALE
    }

    private long dob;
    private GenderEnum gender;

    public long getDob() {
        return dob;
    }

    public GenderEnum getGender() {
        return gender;
    }
}
