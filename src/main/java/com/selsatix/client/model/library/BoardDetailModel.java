/*
 * Holds one board: owner name and image, board name, pin total, friend distance, friends who share
 * the board, a page of its pins, privacy level, a latest time and a help flag. It extends
 * BaseObservable, so binding subclasses can call notifyPropertyChanged. Its own setters only
 * assign and notify no one. The model is Serializable, and toString puts each field on its own
 * line for logging.
 */
package com.selsatix.client.model.library;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class BoardDetailModel extends BaseObservable implements Serializable {

    /**
     * A null privacyLevel field means no level was set, because the enum gives no default.
     */
    public enum PrivacyLevelEnum {
        PRIVATE,
        ONE_DEGREE_OPEN,
        TWO_DEGREE_OPEN
    }

    private long boardId;
    private String authorName;
    private String authorImageUrl;
    private String boardName;
    private int totalPins;
    private int friendDistance;
    /**
     * The setter keeps the caller's list and the getter returns that same list, so changes made
     * through either show in this model.
     */
    private List<FriendHasSameBoardModel> friendsHasSameBoard;
    private PinForBoardPaginationModel pinsBelongToBoard;
    private PrivacyLevelEnum privacyLevel;
    private long latestTime;
    /**
     * The accessors are getIsHelpBoard and setIsHelpBoard, so bean-style tools see a property
     * named isHelpBoard.
     */
    private boolean isHelpBoard;

    public long getBoardId() {
        return boardId;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorImageUrl() {
        return authorImageUrl;
    }

    public void setAuthorImageUrl(String authorImageUrl) {
        this.authorImageUrl = authorImageUrl;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public int getTotalPins() {
        return totalPins;
    }

    public void setTotalPins(int totalPins) {
        this.totalPins = totalPins;
    }

    public int getFriendDistance() {
        return friendDistance;
    }

    public void setFriendDistance(int friendDistance) {
        this.friendDistance = friendDistance;
    }

    public List<FriendHasSameBoardModel> getFriendsHasSameBoard() {
        return friendsHasSameBoard;
    }

    public void setFriendsHasSameBoard(List<FriendHasSameBoardModel> friendsHasSameBoard) {
        this.friendsHasSameBoard = friendsHasSameBoard;
    }

    public PinForBoardPaginationModel getPinsBelongToBoard() {
        return pinsBelongToBoard;
    }

    public void setPinsBelongToBoard(PinForBoardPaginationModel pinsBelongToBoard) {
        this.pinsBelongToBoard = pinsBelongToBoard;
    }

    public PrivacyLevelEnum getPrivacyLevel() {
        return privacyLevel;
    }

    public void setPrivacyLevel(PrivacyLevelEnum privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public boolean getIsHelpBoard() {
        return isHelpBoard;
    }

    public void setIsHelpBoard(boolean isHelpBoard) {
        this.isHelpBoard = isHelpBoard;
    }

    /**
     * Null fields print as null. The list and the pin page print through their own toString, so
     * the output for a large board can run long.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class BoardDetailModel {\n");

        sb.append("  boardId: ").append(boardId).append("\n");
        sb.append("  authorName: ").append(authorName).append("\n");
        sb.append("  authorImageUrl: ").append(authorImageUrl).append("\n");
        sb.append("  boardName: ").append(boardName).append("\n");
        sb.append("  totalPins: ").append(totalPins).append("\n");
        sb.append("  friendDistance: ").append(friendDistance).append("\n");
        sb.append("  friendsHasSameBoard: ").append(friendsHasSameBoard).append("\n");
        sb.append("  pinsBelongToBoard: ").append(pinsBelongToBoard).append("\n");
        sb.append("  privacyLevel: ").append(privacyLevel).append("\n");
        sb.append("  latestTime: ").append(latestTime).append("\n");
        sb.append("  isHelpBoard: ").append(isHelpBoard).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
