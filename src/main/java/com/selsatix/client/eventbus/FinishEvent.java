/*
 * Wraps one raw Class reference, fixed by the constructor and read back through its getter.
 */
package com.selsatix.client.eventbus;

public class FinishEvent {
    private Class activityClass;

    public FinishEvent(Class activityClass) {
        this.activityClass = activityClass;
    }

    public Class getActivityClass() {
        return activityClass;
    }

}
