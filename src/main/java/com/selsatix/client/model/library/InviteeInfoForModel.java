/*
 * Read-only record of one person who can be invited: user id, display name and picture address,
 * all strings with getters only.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * A friend of a friend.
 */
public class InviteeInfoForModel implements Serializable {

    private String friendUserId;
    private String friendName;
    private String imageUrl;

    public String getFriendUserId() {
        return friendUserId;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
