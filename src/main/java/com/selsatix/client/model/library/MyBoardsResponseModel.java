/*
 * Carries the list of the user's own boards. Unlike most models here it is not Serializable, so it
 * cannot go into a Bundle or Intent as a Serializable extra.
 */
package com.selsatix.client.model.library;

import java.util.List;

public class MyBoardsResponseModel {
    private List<BoardDetailModel> myBoards;

    public List<BoardDetailModel> getMyBoards() {
        return myBoards;
    }

    public void setMyBoards(List<BoardDetailModel> myBoards) {
        this.myBoards = myBoards;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class MyBoardsResponseModel {\n");

        sb.append("  myBoards: ").append(myBoards).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
