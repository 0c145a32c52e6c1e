/*
 * Read-only notification about a pin: its id, the pin it points to, text, time, the friend's name
 * and picture, the friend it came through, and an image address.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * A notification about a pin.
 */
public class NotificationModel implements Serializable {

    private long notificationId;
    /**
     * A string id, unlike the numeric notificationId, so compare it with equals rather than ==.
     */
    private String targetPinId;
    private String content;
    private long createdTime;
    private String friendName;
    private String friendImageUrl;
    private String oneDegreeFriendName;
    private String imageUrl;

    public long getNotificationId() {
        return notificationId;
    }

    public String getTargetPinId() {
        return targetPinId;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendImageUrl() {
        return friendImageUrl;
    }

    public String getOneDegreeFriendName() {
        return oneDegreeFriendName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
