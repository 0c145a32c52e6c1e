/*
 * Wraps one PinModel for the event bus; the constructor stores the reference as given and the
 * getter returns that same object.
 */
package com.selsatix.client.eventbus;

import com.selsatix.client.model.PinModel;

/**
 * Event Bus发送pin的事件类。
 */
public class PostPinEvent {
    private PinModel postPinModel;

    public PostPinEvent(PinModel postPinModel) {
        this.postPinModel = postPinModel;
    }

    public PinModel getPostPinModel() {
        return postPinModel;
    }

}
