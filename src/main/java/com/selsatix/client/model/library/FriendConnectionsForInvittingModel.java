package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * A friend, with the friends of that friend that one may invite.
 */
public class FriendConnectionsForInvittingModel implements Serializable {

    private String friendUserId;
    private String friendName;
    private List<InviteeInfoForModel> havingFriendList;

    public String getFriendUserId() {
        return friendUserId;
    }

    public String getFriendName() {
        return friendName;
    }

    public List<InviteeInfoForModel> getHavingFriendList() {
        return havingFriendList;
    }
}
