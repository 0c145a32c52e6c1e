/*
 * Holds one page of the user's connections: a count of new messages and the list of one-degree
 * friends. Both values are set from outside, and nothing ties the count to the list. toString
 * prints each on its own line.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

public class MyConnectionsPageModel implements Serializable {

    /**
     * Reads 0 when never set.
     */
    private int newMessageCount;
    private List<OneDegreeFriendInfoModel> friendList;

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public List<OneDegreeFriendInfoModel> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<OneDegreeFriendInfoModel> friendList) {
        this.friendList = friendList;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class MyConnectionsPageModel {\n");

        sb.append("  newMessageCount: ").append(newMessageCount).append("\n");
        sb.append("  friendList: ").append(friendList).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
