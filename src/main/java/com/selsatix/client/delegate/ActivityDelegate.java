/*
 * Lifecycle hooks a delegate implements: create, resume, pause and destroy.
 */
package com.selsatix.client.delegate;

public interface ActivityDelegate {

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
