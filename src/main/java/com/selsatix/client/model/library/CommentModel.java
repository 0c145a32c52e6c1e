/*
 * Holds one comment on a pin: the author's id, name and picture, the text, the user it replies to,
 * and its creation time. Most fields have both a getter and a setter, so a comment can be built on
 * the device as well as read. commentId has only a getter.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * A comment on a pin, maybe a reply to another user.
 */
public class CommentModel implements Serializable {

    private int commentId;
    private String authorUserId;
    private String authorName;
    private String authorImgUrl;
    private String content;
    /**
     * The reply fields are reference fields, so replyToUserId and replyToName stay null until they
     * are set.
     */
    private String replyToUserId;
    private String replyToName;
    /**
     * Creation time as a long, which is 0 until set.
     */
    private long createdTime;

    public int getCommentId() {
        return commentId;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(String authorUserId) {
        this.authorUserId = authorUserId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorImgUrl() {
        return authorImgUrl;
    }

    public void setAuthorImgUrl(String authorImgUrl) {
        this.authorImgUrl = authorImgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyToUserId(String replyToUserId) {
        this.replyToUserId = replyToUserId;
    }

    public String getReplyToName() {
        return replyToName;
    }

    public void setReplyToName(String replyToName) {
        this.replyToName = replyToName;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
