/*
 * Carries a compact summary of one pin as shown on a board: pin and author ids, author name and
 * image, pin image address and size, summary text, creation time, post count and privacy level. It
 * is a plain Serializable bean whose methods only read or write fields, plus a toString that lists
 * them. Its nested PrivacyLevelEnum has the same constants as the one in PinDetailModel but is a
 * separate type.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it and stops older serialized copies from reading back.
 */
public class PinForBoardModel implements Serializable {

    private String pinId;

    private String boardName;

    private String authorName;

    private String authorUserId;

    private String authorImageUrl;

    private String pinImageUrl;

    private String pinImageAve;

    /**
     * Height and width are ints that stay 0 until set and are not checked for sign or range.
     */
    private int pinImageHeight;

    private int pinImageWidth;

    private String pinSummary;

    /**
     * Stored exactly as given; the class does no conversion on this long.
     */
    private long createdTime;

    private int postPinsCount;

    private PrivacyLevelEnum privacyLevel;

    public String getPinId() {
        return pinId;
    }

    public void setPinId(String pinId) {
        this.pinId = pinId;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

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

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getPostPinsCount() {
        return postPinsCount;
    }

    public void setPostPinsCount(int postPinsCount) {
        this.postPinsCount = postPinsCount;
    }

    public PrivacyLevelEnum getPrivacyLevel() {
        return privacyLevel;
    }

    public void setPrivacyLevel(PrivacyLevelEnum privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields in declaration order, one per line with nulls printed as null;
        // unlike PinDetailModel there is no superclass line.
        StringBuilder sb = new StringBuilder();
        sb.append("class PinForBoardModel {\n");

        sb.append("  pinId: ").append(pinId).append("\n");
        sb.append("  boardName: ").append(boardName).append("\n");
        sb.append("  authorName: ").append(authorName).append("\n");
        sb.append("  authorUserId: ").append(authorUserId).append("\n");
        sb.append("  authorImageUrl: ").append(authorImageUrl).append("\n");
        sb.append("  pinImageUrl: ").append(pinImageUrl).append("\n");
        sb.append("  pinImageAve: ").append(pinImageAve).append("\n");
        sb.append("  pinImageHeight: ").append(pinImageHeight).append("\n");
        sb.append("  pinImageWidth: ").append(pinImageWidth).append("\n");
        sb.append("  pinSummary: ").append(pinSummary).append("\n");
        sb.append("  createdTime: ").append(createdTime).append("\n");
        sb.append("  postPinsCount: ").append(postPinsCount).append("\n");
        sb.append("  privacyLevel: ").append(privacyLevel).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Serialization writes each constant by name, so renaming one breaks reading older streams;
     * moving a value to PinDetailModel.PrivacyLevelEnum needs a lookup by name, such as
     * valueOf(name()).
     */
    public enum PrivacyLevelEnum {
      PRIVATE,

      ONE_DEGREE_OPEN,

      PUBLIC

    }

}
