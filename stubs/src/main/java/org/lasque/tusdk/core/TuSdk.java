/*
 * Stand-in for TuSDK's entry point (the image-editing SDK is served by no registry).
 */
package org.lasque.tusdk.core;

import org.lasque.tusdk.core.seles.tusdk.FilterManager;
import org.lasque.tusdk.impl.view.widget.TuMessageHubInterface;

public class TuSdk {

    private static TuMessageHubInterface sMessageHub;
    private static final FilterManager sFilterManager = new FilterManager();

    public static void setMessageHub(TuMessageHubInterface messageHub) {
        sMessageHub = messageHub;
    }

    public static TuMessageHubInterface messageHub() {
        return sMessageHub;
    }

    /**
     * The stand-in's filter manager has nothing to load, so the delegate hears at once that it is
     * ready.
     */
    public static void checkFilterManager(FilterManager.FilterManagerDelegate delegate) {
        delegate.onFilterManagerInited(sFilterManager);
    }
}
