/*
 * Wraps one pin id string, set in the constructor and exposed only through its getter.
 */
package com.selsatix.client.eventbus;

/**
 * Event Bus删除board中pin的事件类。
 */
public class DeletePinEvent {
    private String pinId;

    public String getPinId() {
        return pinId;
    }

    public DeletePinEvent(String pinId) {
        this.pinId = pinId;
    }
}
