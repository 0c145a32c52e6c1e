/*
 * Holds the data for a profile page: score and totals, boards, friend distance and user ids,
 * author name and images, babies with a relation to them, and a new-message flag. Each field is
 * read and set through a plain accessor pair with no checks. toString prints the fields one per
 * line.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

public class MyPageModel implements Serializable {

    /**
     * Two values. A null field means the relation was not set.
     */
    public enum RelationshipToBabiesEnum {
        FATHER,
        MOTHER
    }

    /**
     * The score and the two totals are kept as strings, so callers must format or parse them. A
     * missing value is null, not zero.
     */
    private String myScore;
    private String myTotalPins;
    private String myTotalFriends;
    /**
     * Lists are stored by reference: the getter returns the same instance the setter received.
     */
    private List<BoardDetailModel> myBoards;
    /**
     * An int, so an unset value reads 0, while unset string fields read null.
     */
    private int friendDistance;
    private String friendUserId;
    private String authorName;
    /**
     * Kept apart from friendUserId. Setting one leaves the other untouched.
     */
    private String oneDegreeFriendUserId;
    private String oneDegreeFriendName;
    private String authorImageUrl;
    private String authorImageBackgroundUrl;
    private List<UserBabyProfileModel> myBabies;
    private RelationshipToBabiesEnum relationshipToBabies;
    /**
     * Defaults to false. Bean-style tools see the getter getHasNewMessage as a property named
     * hasNewMessage.
     */
    private boolean hasNewMessage;

    public String getMyScore() {
        return myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public String getMyTotalPins() {
        return myTotalPins;
    }

    public void setMyTotalPins(String myTotalPins) {
        this.myTotalPins = myTotalPins;
    }

    public String getMyTotalFriends() {
        return myTotalFriends;
    }

    public void setMyTotalFriends(String myTotalFriends) {
        this.myTotalFriends = myTotalFriends;
    }

    public List<BoardDetailModel> getMyBoards() {
        return myBoards;
    }

    public void setMyBoards(List<BoardDetailModel> myBoards) {
        this.myBoards = myBoards;
    }

    public int getFriendDistance() {
        return friendDistance;
    }

    public void setFriendDistance(int friendDistance) {
        this.friendDistance = friendDistance;
    }

    public String getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getOneDegreeFriendUserId() {
        return oneDegreeFriendUserId;
    }

    public void setOneDegreeFriendUserId(String oneDegreeFriendUserId) {
        this.oneDegreeFriendUserId = oneDegreeFriendUserId;
    }

    public String getOneDegreeFriendName() {
        return oneDegreeFriendName;
    }

    public void setOneDegreeFriendName(String oneDegreeFriendName) {
        this.oneDegreeFriendName = oneDegreeFriendName;
    }

    public String getAuthorImageUrl() {
        return authorImageUrl;
    }

    public void setAuthorImageUrl(String authorImageUrl) {
        this.authorImageUrl = authorImageUrl;
    }

    public String getAuthorImageBackgroundUrl() {
        return authorImageBackgroundUrl;
    }

    public void setAuthorImageBackgroundUrl(String authorImageBackgroundUrl) {
        this.authorImageBackgroundUrl = authorImageBackgroundUrl;
    }

    public List<UserBabyProfileModel> getMyBabies() {
        return myBabies;
    }

    public void setMyBabies(List<UserBabyProfileModel> myBabies) {
        this.myBabies = myBabies;
    }

    public RelationshipToBabiesEnum getRelationshipToBabies() {
        return relationshipToBabies;
    }

    public void setRelationshipToBabies(RelationshipToBabiesEnum relationshipToBabies) {
        this.relationshipToBabies = relationshipToBabies;
    }

    public boolean getHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    /**
     * Lists print through each element's toString, so boards and babies nest their own text inside
     * this output.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class MyPageModel {\n");

        sb.append("  myScore: ").append(myScore).append("\n");
        sb.append("  myTotalPins: ").append(myTotalPins).append("\n");
        sb.append("  myTotalFriends: ").append(myTotalFriends).append("\n");
        sb.append("  myBoards: ").append(myBoards).append("\n");
        sb.append("  friendDistance: ").append(friendDistance).append("\n");
        sb.append("  friendUserId: ").append(friendUserId).append("\n");
        sb.append("  authorName: ").append(authorName).append("\n");
        sb.append("  oneDegreeFriendUserId: ").append(oneDegreeFriendUserId).append("\n");
        sb.append("  oneDegreeFriendName: ").append(oneDegreeFriendName).append("\n");
        sb.append("  authorImageUrl: ").append(authorImageUrl).append("\n");
        sb.append("  authorImageBackgroundUrl: ").append(authorImageBackgroundUrl).append("\n");
        sb.append("  myBabies: ").append(myBabies).append("\n");
        sb.append("  relationshipToBabies: ").append(relationshipToBabies).append("\n");
        sb.append("  hasNewMessage: ").append(hasNewMessage).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
