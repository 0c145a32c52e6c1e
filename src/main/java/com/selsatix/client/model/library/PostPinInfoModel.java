/*
 * Holds the display data for one pin inside a post: the author's id, avatar and name, the pin's
 * id, image, image size and summary, a friend name and distance, a board name, the post's pin
 * count and a privacy level. Each field is a private slot with a matching getter and setter that
 * read and write it directly with no checks, so the object is filled field by field and read back
 * unchanged. It implements Serializable, and toString writes every field on its own line for
 * logging.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

public class PostPinInfoModel implements Serializable {
    /**
     * Three privacy levels. The field that holds one starts as null, so code reading
     * getPrivacyLevel must handle the case where no level was ever set.
     */
    public enum PrivacyLevelEnum {
        PRIVATE,
        ONE_DEGREE_OPEN,
        PUBLIC
    }

    //返回作者用户 id
    private String authorUserId = null;

    //返回作者头像 Uri
    private String authorImageUrl = null;

    //返回作者用户名字
    private String authorName = null;

    //返回 Pin’s ID
    private String pinId = null;

    //返回 Pin’s 图片 Uri
    private String pinImageUrl = null;

    //返回 Pin’s 图片平均颜色 Hex code
    private String pinImageAve = null;

    //返回 Pin’s 图片高度
    private int pinImageHeight = 0;

    //返回 Pin’s 图片宽度
    private int pinImageWidth = 0;

    //返回 Pin’s summary
    private String pinSummary = null;

    //返回一度好友的名字
    private String oneDegreeFriendName = null;

    //返回离 自己的距离
    private int friendDistance = 0;

    //返回 board’s 名字
    private String boardName = null;

    //返回 该POST有多少个PINS
    private int postPinsCount = 0;

    //公开的程度
    private PrivacyLevelEnum privacyLevel = null;

    /**
     * 返回作者用户 id
     */
    public String getAuthorUserId() {
        return authorUserId;
    }

    /**
     * Setters store the value exactly as passed, with no copying, trimming or validation, and
     * every String field accepts null.
     */
    public void setAuthorUserId(String authorUserId) {
        this.authorUserId = authorUserId;
    }

    /**
     * 返回作者头像 Uri
     */
    public String getAuthorImageUrl() {
        return authorImageUrl;
    }

    public void setAuthorImageUrl(String authorImageUrl) {
        this.authorImageUrl = authorImageUrl;
    }

    /**
     * 返回作者用户名字
     */
    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * 返回 Pin's ID
     */
    public String getPinId() {
        return pinId;
    }

    public void setPinId(String pinId) {
        this.pinId = pinId;
    }

    /**
     * 返回 Pin's 图片 Uri
     */
    public String getPinImageUrl() {
        return pinImageUrl;
    }

    public void setPinImageUrl(String pinImageUrl) {
        this.pinImageUrl = pinImageUrl;
    }

    /**
     * 返回 Pin's 图片平均颜色 Hex code
     */
    public String getPinImageAve() {
        return pinImageAve;
    }

    public void setPinImageAve(String pinImageAve) {
        this.pinImageAve = pinImageAve;
    }

    /**
     * 返回 Pin's 图片高度
     */
    public int getPinImageHeight() {
        return pinImageHeight;
    }

    /**
     * Height and width are kept as given, with no range check, and both default to 0. An aspect
     * ratio such as height 600 over width 400 = 1.5 can be computed only once width is non-zero,
     * because integer division by 0 throws.
     */
    public void setPinImageHeight(int pinImageHeight) {
        this.pinImageHeight = pinImageHeight;
    }

    /**
     * 返回 Pin's 图片宽度
     */
    public int getPinImageWidth() {
        return pinImageWidth;
    }

    public void setPinImageWidth(int pinImageWidth) {
        this.pinImageWidth = pinImageWidth;
    }

    /**
     * 返回 Pin's summary
     */
    public String getPinSummary() {
        return pinSummary;
    }

    public void setPinSummary(String pinSummary) {
        this.pinSummary = pinSummary;
    }

    /**
     * 返回一度好友的名字
     */
    public String getOneDegreeFriendName() {
        return oneDegreeFriendName;
    }

    public void setOneDegreeFriendName(String oneDegreeFriendName) {
        this.oneDegreeFriendName = oneDegreeFriendName;
    }

    /**
     * 返回离 自己的距离
     */
    public int getFriendDistance() {
        return friendDistance;
    }

    /**
     * Stored without a check. Because 0 is also the default, a distance of 0 cannot be told apart
     * from one that was never set.
     */
    public void setFriendDistance(int friendDistance) {
        this.friendDistance = friendDistance;
    }

    /**
     * 返回 board's 名字
     */
    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    /**
     * 返回 该POST有多少个PINS
     */
    public int getPostPinsCount() {
        return postPinsCount;
    }

    public void setPostPinsCount(int postPinsCount) {
        this.postPinsCount = postPinsCount;
    }

    /**
     * 公开的程度
     */
    public PrivacyLevelEnum getPrivacyLevel() {
        return privacyLevel;
    }

    /**
     * Passing null is allowed and puts the field back in its unset default state.
     */
    public void setPrivacyLevel(PrivacyLevelEnum privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    /**
     * Builds a multi-line dump with one "name: value" line per field, in declaration order, for
     * example "  pinImageHeight: 600". StringBuilder.append prints a null field as the text null,
     * and the enum prints its constant name, such as PUBLIC.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PostPinInfoModel {\n");

        sb.append("  authorUserId: ").append(authorUserId).append("\n");
        sb.append("  authorImageUrl: ").append(authorImageUrl).append("\n");
        sb.append("  authorName: ").append(authorName).append("\n");
        sb.append("  pinId: ").append(pinId).append("\n");
        sb.append("  pinImageUrl: ").append(pinImageUrl).append("\n");
        sb.append("  pinImageAve: ").append(pinImageAve).append("\n");
        sb.append("  pinImageHeight: ").append(pinImageHeight).append("\n");
        sb.append("  pinImageWidth: ").append(pinImageWidth).append("\n");
        sb.append("  pinSummary: ").append(pinSummary).append("\n");
        sb.append("  oneDegreeFriendName: ").append(oneDegreeFriendName).append("\n");
        sb.append("  friendDistance: ").append(friendDistance).append("\n");
        sb.append("  boardName: ").append(boardName).append("\n");
        sb.append("  postPinsCount: ").append(postPinsCount).append("\n");
        sb.append("  privacyLevel: ").append(privacyLevel).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
