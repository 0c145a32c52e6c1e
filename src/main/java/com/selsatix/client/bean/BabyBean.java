package com.selsatix.client.bean;

/**
 * A baby added during registration: nick name, year of birth and gender, as picked.
 */
public class BabyBean {

    private String nick;
    private String year;
    private String gender;

    public BabyBean(String nick, String year, String gender) {
        this.nick = nick;
        this.year = year;
        this.gender = gender;
    }

    public String getNick() {
        return nick;
    }

    public String getYear() {
        return year;
    }

    public String getGender() {
        return gender;
    }
}
