/*
 * Carries the summary of one pin as shown in a home feed: author and friend data, image address
 * and size, summary text, update time, title, board name, post count, pin type and privacy level.
 * Its methods are plain field reads and writes plus a toString that lists every field. It repeats
 * both enums of PinDetailModel as its own nested types with the same constants, so moving values
 * between the models means converting each enum, for instance by name.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * As with the board model, no serialVersionUID is declared, so changing the field list changes the
 * derived one and older serialized copies no longer read back.
 */
public class PinForHomeModel implements Serializable {

    private String authorUserId;

    private String authorImageUrl;

    private String authorName;

    private String pinId;

    private String pinImageUrl;

    private String pinImageAve;

    private int pinImageHeight;

    private int pinImageWidth;

    private String pinSummary;

    /**
     * This model keeps updateTime where the board model keeps createdTime; they are separate
     * fields in separate classes, and nothing here maps one to the other.
     */
    private long updateTime;

    private int postPinsCount;

    /**
     * The friend name and user id are set independently, and nothing ties them to friendDistance,
     * which starts at 0.
     */
    private String oneDegreeFriendName;

    private String oneDegreeFriendUserId;

    private String boardName;

    private int friendDistance;

    private String title;

    /**
     * Both enum fields start null, so a switch over either one throws NullPointerException if its
     * setter was never called.
     */
    private PinTypeEnum pinType;

    private PrivacyLevelEnum privacyLevel;

    public String getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(String authorUserId) {
        this.authorUserId = authorUserId;
    }

    public String getAuthorImageUrl() {
        return authorImageUrl;
    }

    public void setAuthorImageUrl(String authorImageUrl) {
        this.authorImageUrl = authorImageUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getPinId() {
        return pinId;
    }

    public void setPinId(String pinId) {
        this.pinId = pinId;
    }

    public String getPinImageUrl() {
        return pinImageUrl;
    }

    public void setPinImageUrl(String pinImageUrl) {
        this.pinImageUrl = pinImageUrl;
    }

    public String getPinImageAve() {
        return pinImageAve;
    }

    public void setPinImageAve(String pinImageAve) {
        this.pinImageAve = pinImageAve;
    }

    public int getPinImageHeight() {
        return pinImageHeight;
    }

    public void setPinImageHeight(int pinImageHeight) {
        this.pinImageHeight = pinImageHeight;
    }

    public int getPinImageWidth() {
        return pinImageWidth;
    }

    public void setPinImageWidth(int pinImageWidth) {
        this.pinImageWidth = pinImageWidth;
    }

    public String getPinSummary() {
        return pinSummary;
    }

    public void setPinSummary(String pinSummary) {
        this.pinSummary = pinSummary;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getPostPinsCount() {
        return postPinsCount;
    }

    public void setPostPinsCount(int postPinsCount) {
        this.postPinsCount = postPinsCount;
    }

    public String getOneDegreeFriendName() {
        return oneDegreeFriendName;
    }

    public void setOneDegreeFriendName(String oneDegreeFriendName) {
        this.oneDegreeFriendName = oneDegreeFriendName;
    }

    public String getOneDegreeFriendUserId() {
        return oneDegreeFriendUserId;
    }

    public void setOneDegreeFriendUserId(String oneDegreeFriendUserId) {
        this.oneDegreeFriendUserId = oneDegreeFriendUserId;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public int getFriendDistance() {
        return friendDistance;
    }

    public void setFriendDistance(int friendDistance) {
        this.friendDistance = friendDistance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PinTypeEnum getPinType() {
        return pinType;
    }

    public void setPinType(PinTypeEnum pinType) {
        this.pinType = pinType;
    }

    public PrivacyLevelEnum getPrivacyLevel() {
        return privacyLevel;
    }

    public void setPrivacyLevel(PrivacyLevelEnum privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    @Override
    public String toString() {
        // Prints the eighteen fields in declaration order, one per line, with nulls as the text
        // null; a new field appears only if a line is added here by hand.
        StringBuilder sb = new StringBuilder();
        sb.append("class PinForHomeModel {\n");

        sb.append("  authorUserId: ").append(authorUserId).append("\n");
        sb.append("  authorImageUrl: ").append(authorImageUrl).append("\n");
        sb.append("  authorName: ").append(authorName).append("\n");
        sb.append("  pinId: ").append(pinId).append("\n");
        sb.append("  pinImageUrl: ").append(pinImageUrl).append("\n");
        sb.append("  pinImageAve: ").append(pinImageAve).append("\n");
        sb.append("  pinImageHeight: ").append(pinImageHeight).append("\n");
        sb.append("  pinImageWidth: ").append(pinImageWidth).append("\n");
        sb.append("  pinSummary: ").append(pinSummary).append("\n");
        sb.append("  updateTime: ").append(updateTime).append("\n");
        sb.append("  postPinsCount: ").append(postPinsCount).append("\n");
        sb.append("  oneDegreeFriendName: ").append(oneDegreeFriendName).append("\n");
        sb.append("  oneDegreeFriendUserId: ").append(oneDegreeFriendUserId).append("\n");
        sb.append("  boardName: ").append(boardName).append("\n");
        sb.append("  friendDistance: ").append(friendDistance).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  pinType: ").append(pinType).append("\n");
        sb.append("  privacyLevel: ").append(privacyLevel).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Same three constants as the other models' privacy enums but a separate type; serialization
     * stores each constant by name, so renaming one breaks older streams.
     */
    public enum PrivacyLevelEnum {
      PRIVATE,

      ONE_DEGREE_OPEN,

      PUBLIC

    }

    /**
     * Its PRIVATE is a different constant from PrivacyLevelEnum.PRIVATE; comparing them by name is
     * the only way they match.
     */
    public enum PinTypeEnum {
      PRIVATE,

      OFFICIAL

    }

}
