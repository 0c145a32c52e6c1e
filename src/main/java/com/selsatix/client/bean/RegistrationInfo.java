/*
 * Collects registration input through setters, one value at a time. There are no getters, so the
 * shown code never reads the values back. Unset fields stay null.
 */
package com.selsatix.client.bean;

/**
 * What a registration has entered so far.
 */
public class RegistrationInfo {

    private String phone;
    private String password;
    private String code;
    private String nickname;
    private String relationship;
    private String babyname;
    private long dob;
    private String gender;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setBabyname(String babyname) {
        this.babyname = babyname;
    }

    /**
     * An unset dob stays 0, which cannot be told apart from an explicitly set 0.
     */
    public void setDob(long dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
