/*
 * Exposes four pin properties to data binding: pin count, comment count, thumbs-up count and board
 * name. Each setter writes through the base model before it fires notifyPropertyChanged, so an
 * observer that reads the getter sees the new value.
 */
package com.selsatix.client.model;

import android.databinding.Bindable;

import com.selsatix.client.model.library.PinDetailModel;

public class PinDetailDataBindingModel extends PinDetailModel {

    @Bindable
    public int getPostPinsCount() {
        return super.getPostPinsCount();
    }

    @Override
    public void setPostPinsCount(int postPinsCount) {
        super.setPostPinsCount(postPinsCount);
        notifyPropertyChanged(30);
    }

    @Bindable
    public int getCommentsCount() {
        return super.getCommentsCount();
    }

    @Override
    public void setCommentsCount(int commentsCount) {
        super.setCommentsCount(commentsCount);
        notifyPropertyChanged(11);
    }

    @Bindable
    public int getThumbsUpCount() {
        return super.getThumbsUpCount();
    }

    @Override
    public void setThumbsUpCount(int thumbsUpCount) {
        super.setThumbsUpCount(thumbsUpCount);
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getBoardName() {
        return super.getBoardName();
    }

    @Override
    public void setBoardName(String boardName) {
        super.setBoardName(boardName);
        // Uses the same id as setBoardName in BoardDetailDataBindingModel.
        notifyPropertyChanged(6);
    }

}
