/*
 * Makes a message's status observable: the setter stores the value in the base model, then
 * notifies bound views by property id.
 */
package com.selsatix.client.model;

import android.databinding.Bindable;

import com.selsatix.client.model.library.MessageInfoModel;

public class MessageDataBindingModel extends MessageInfoModel {

    @Bindable
    public StatusEnum getStatus() {
        return super.getStatus();
    }

    @Override
    public void setStatus(StatusEnum status) {
        super.setStatus(status);
        notifyPropertyChanged(36);
    }
}
