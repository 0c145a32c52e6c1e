package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * The board a pin is on, with the boards it may move to.
 */
public class BoardEditResponseModel implements Serializable {

    private long boardId;
    private String boardName;
    private String imageUrl;
    private List<BoardModel> boardsRecommended;

    public long getBoardId() {
        return boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<BoardModel> getBoardsRecommended() {
        return boardsRecommended;
    }
}
