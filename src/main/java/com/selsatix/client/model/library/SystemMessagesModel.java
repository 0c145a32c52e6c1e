/*
 * Read-only system message: numeric id, title, text, picture address, an optional link target and
 * creation time, each with a getter only.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * A message from the system, maybe with a link.
 */
public class SystemMessagesModel implements Serializable {

    private int messageId;
    private String title;
    private String content;
    private String imageUrl;
    /**
     * A reference field, so it is null until set; test it before using it as a link.
     */
    private String targetLink;
    private long createdTime;

    public int getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
