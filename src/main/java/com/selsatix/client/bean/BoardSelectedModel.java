/*
 * A board for a pick list that also carries a selected flag. The convert method turns plain boards
 * into selectable ones.
 */
package com.selsatix.client.bean;

import com.selsatix.client.model.library.BoardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A board that one may pick for a new pin.
 */
public class BoardSelectedModel extends BoardModel {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static List<BoardSelectedModel> convert(List<BoardModel> boards) {
        // The new list has one model per board, in the same order. Each copies id, name and image
        // URL, and starts unselected because boolean fields default to false.
        List<BoardSelectedModel> models = new ArrayList<>();
        for (BoardModel board : boards) {
            BoardSelectedModel model = new BoardSelectedModel();
            model.setId(board.getId());
            model.setName(board.getName());
            model.setImageUrl(board.getImageUrl());
            models.add(model);
        }
        return models;
    }
}
