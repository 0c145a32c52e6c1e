package com.selsatix.client.model.body;

import com.selsatix.client.model.library.UserBabyProfileModel;

import java.util.List;

/**
 * Body of a registration. The page fills it as JSON; a WeChat registration adds the
 * WeChat account from the registration store.
 */
public class RegisterBody {

    private String mobileNumber;
    private String password;
    private String unionId;
    private String name;
    private String imageUrl;
    private String city;
    private String notes;
    private String relationshipToBabies;
    private List<UserBabyProfileModel> babies;
    private int inviter;
    private List<Integer> boardsInterested;

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
