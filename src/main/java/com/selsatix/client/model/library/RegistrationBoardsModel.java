/*
 * Carries the data for board selection during sign-up: the inviting friend's account id, name and
 * avatar, and two lists of BoardModel, one picked by that friend and one recommended. It is a
 * plain Serializable holder whose getters and setters access the fields directly.
 * RegRecommendPresenter receives it from the recommendation request and passes it unchanged to the
 * view's bindRegRecommendData.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

public class RegistrationBoardsModel implements Serializable {
    //返回 邀请人的 database 用户 id
    private long friendAcctId = 0;

    //返回 邀请人的用户名字
    private String friendName = null;

    //返回 邀请人的头像
    private String friendImageUrl = null;

    //返回 如果新人已经被邀请，这里返回 邀请人所选择的 boards 和信息
    private List<BoardModel> boardsChosenByFriend;

    //返回 系统推荐的 boards 和信息
    private List<BoardModel> boardsRecommended;

    /**
     * 返回 邀请人的 database 用户 id
     */
    public long getFriendAcctId() {
        return friendAcctId;
    }

    /**
     * The account id is a long and stays 0 until it is set.
     */
    public void setFriendAcctId(long friendAcctId) {
        this.friendAcctId = friendAcctId;
    }

    /**
     * 返回 邀请人的用户名字
     */
    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    /**
     * 返回 邀请人的头像
     */
    public String getFriendImageUrl() {
        return friendImageUrl;
    }

    public void setFriendImageUrl(String friendImageUrl) {
        this.friendImageUrl = friendImageUrl;
    }

    /**
     * 返回 如果新人已经被邀请，这里返回 邀请人所选择的 boards 和信息。
     */
    public List<BoardModel> getBoardsChosenByFriend() {
        return boardsChosenByFriend;
    }

    /**
     * Both list setters keep the caller's list reference, so later changes to that list show
     * through the getter. Both lists start as null, not empty.
     */
    public void setBoardsChosenByFriend(List<BoardModel> boardsChosenByFriend) {
        this.boardsChosenByFriend = boardsChosenByFriend;
    }

    /**
     * 返回 系统推荐的 boards 和信息
     */
    public List<BoardModel> getBoardsRecommended() {
        return boardsRecommended;
    }

    public void setBoardsRecommended(List<BoardModel> boardsRecommended) {
        this.boardsRecommended = boardsRecommended;
    }

    /**
     * Each list prints through List.toString, so its BoardModel entries appear in brackets in
     * whatever form their own toString gives, and a null list prints as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class RegistrationBoardsModel {\n");

        sb.append("  friendAcctId: ").append(friendAcctId).append("\n");
        sb.append("  friendName: ").append(friendName).append("\n");
        sb.append("  friendImageUrl: ").append(friendImageUrl).append("\n");
        sb.append("  boardsChosenByFriend: ").append(boardsChosenByFriend).append("\n");
        sb.append("  boardsRecommended: ").append(boardsRecommended).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
