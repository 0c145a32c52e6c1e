/*
 * Holds one board name, set at construction and only read back, as an event-bus payload.
 */
package com.selsatix.client.eventbus;

public class BoardNameEvent {
    private String boardName;

    public BoardNameEvent(String boardName) {
        this.boardName = boardName;
    }


    public String getBoardName() {
        return boardName;
    }

}
