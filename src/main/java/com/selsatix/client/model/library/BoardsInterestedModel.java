/*
 * Wraps the list of boards a user is interested in. It keeps the caller's list as the same
 * instance and prints it for logging.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

public class BoardsInterestedModel implements Serializable {
    private List<BoardDetailModel> interestedBoards;

    public List<BoardDetailModel> getInterestedBoards() {
        return interestedBoards;
    }

    public void setInterestedBoards(List<BoardDetailModel> interestedBoards) {
        this.interestedBoards = interestedBoards;
    }

    /**
     * The list prints through each board's own multi-line toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BoardsInterestedModel {\n");

        sb.append("  interestedBoards: ").append(interestedBoards).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
