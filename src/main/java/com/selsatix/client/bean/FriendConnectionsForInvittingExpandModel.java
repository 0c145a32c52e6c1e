package com.selsatix.client.bean;

import com.selsatix.client.model.library.FriendConnectionsForInvittingModel;

/**
 * A friend of the invite list, with whether its row is open and how many of its
 * friends the row shows.
 */
public class FriendConnectionsForInvittingExpandModel {

    private FriendConnectionsForInvittingModel data;
    private boolean expand;
    private int maxCount;

    public FriendConnectionsForInvittingModel getData() {
        return data;
    }

    public void setData(FriendConnectionsForInvittingModel data) {
        this.data = data;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
