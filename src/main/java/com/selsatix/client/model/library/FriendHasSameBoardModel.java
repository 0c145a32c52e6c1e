/*
 * Read-only view of a friend's board that shares a name: the board's numeric id, its name and its
 * image address.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * A friend's board of the same name.
 */
public class FriendHasSameBoardModel implements Serializable {

    private long boardId;
    private String boardName;
    private String imageUrl;

    public long getBoardId() {
        return boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
