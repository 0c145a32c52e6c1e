package com.selsatix.client.model.body;

import com.selsatix.client.model.library.UserBabyProfileModel;

import java.util.List;

/**
 * Body of a profile change, as the page fills it.
 */
public class SaveProfileBody {

    private String name;
    private String imageUrl;
    private String city;
    private String relationshipToBabies;
    private List<UserBabyProfileModel> babies;
    private String phoneNumber;

    public String getCity() {
        return city;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
