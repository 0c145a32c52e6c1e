/*
 * Holds one friend request message: its id, status, text, time, picture, and the names of the
 * invitee and of the friend it came through. Every field has a getter and a setter. The class
 * extends BaseObservable from Android data binding, so an instance can be used as a bound row.
 */
package com.selsatix.client.model.library;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * A friend request or its answer. Observable, so that a bound row can follow its status.
 */
public class MessageInfoModel extends BaseObservable implements Serializable {

    /**
     * The only two states: WAITING_ACCEPTANCE for an open request and ACCEPTED for an answered
     * one.
     */
    public enum StatusEnum {
        WAITING_ACCEPTANCE,
        ACCEPTED
    }

    private int messageId;
    /**
     * Null until set, because an enum field has no default constant.
     */
    private StatusEnum status;
    private String content;
    /**
     * Creation time as a long, which is 0 until set.
     */
    private long createdTime;
    private String imageUrl;
    private String inviteeUserId;
    private String inviteeName;
    private String oneDegreeFriendName;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInviteeUserId() {
        return inviteeUserId;
    }

    public void setInviteeUserId(String inviteeUserId) {
        this.inviteeUserId = inviteeUserId;
    }

    public String getInviteeName() {
        return inviteeName;
    }

    public void setInviteeName(String inviteeName) {
        this.inviteeName = inviteeName;
    }

    public String getOneDegreeFriendName() {
        return oneDegreeFriendName;
    }

    public void setOneDegreeFriendName(String oneDegreeFriendName) {
        this.oneDegreeFriendName = oneDegreeFriendName;
    }
}
