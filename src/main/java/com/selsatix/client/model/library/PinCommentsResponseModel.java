/*
 * Carries the comments for one pin: a count, a friend distance and the comment list. The count is
 * its own field, and nothing keeps it equal to the list size. A model with commentsCount 5 and a
 * two-item list is valid, so code that shows a total must choose which value to use.
 */
package com.selsatix.client.model.library;

import java.util.List;

public class PinCommentsResponseModel {
    private int commentsCount;
    private int friendDistance;
    private List<CommentModel> commentsList;

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getFriendDistance() {
        return friendDistance;
    }

    public void setFriendDistance(int friendDistance) {
        this.friendDistance = friendDistance;
    }

    public List<CommentModel> getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(List<CommentModel> commentsList) {
        this.commentsList = commentsList;
    }

    /**
     * Fields print in the order they are declared, one per line.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PinCommentsResponseModel {\n");

        sb.append("  commentsCount: ").append(commentsCount).append("\n");
        sb.append("  friendDistance: ").append(friendDistance).append("\n");
        sb.append("  commentsList: ").append(commentsList).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
