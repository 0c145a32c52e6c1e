/*
 * Wraps a single boolean flag, fixed in the constructor and read through isReprintEnabled.
 */
package com.selsatix.client.eventbus;

public class ReprintEnabledEvent {
    private boolean reprintEnabled;

    public ReprintEnabledEvent(boolean enabled) {
        this.reprintEnabled = enabled;
    }

    public boolean isReprintEnabled() {
        return reprintEnabled;
    }
}
