/*
 * Adds data-binding change notices to a board's name and privacy level. Each setter stores the
 * value through the base model first, and only then notifies observers with that property's id.
 */
package com.selsatix.client.model;

import android.databinding.Bindable;

import com.selsatix.client.model.library.BoardDetailModel;

public class BoardDetailDataBindingModel extends BoardDetailModel{
    @Bindable
    public String getBoardName() {
        return super.getBoardName();
    }

    @Override
    public void setBoardName(String boardName) {
        super.setBoardName(boardName);
        notifyPropertyChanged(6);
    }

    @Bindable
    public PrivacyLevelEnum getPrivacyLevel() {
        return super.getPrivacyLevel();
    }

    @Override
    public void setPrivacyLevel(PrivacyLevelEnum privacyLevel) {
        super.setPrivacyLevel(privacyLevel);
        notifyPropertyChanged(31);
    }
}
