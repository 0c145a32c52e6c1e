package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * Answer to a login or a registration: the token and the account profile.
 */
public class LoginResponseModel implements Serializable {

    /**
     * MISSPROFILE asks for the baby information, DISABLED refuses the account.
     */
    public enum StatusEnum {
        NORMAL,
        MISSPROFILE,
        DISABLED
    }

    private String token;
    private AccountProfileModel accountProfile;
    private StatusEnum status;

    public String getToken() {
        return token;
    }

    public AccountProfileModel getAccountProfile() {
        return accountProfile;
    }

    public StatusEnum getStatus() {
        return status;
    }
}
