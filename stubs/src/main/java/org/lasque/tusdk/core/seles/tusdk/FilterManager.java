/*
 * Stand-in for TuSDK's filter manager. The stand-in has no filters to load, so it is ready at once.
 */
package org.lasque.tusdk.core.seles.tusdk;

public class FilterManager {

    public interface FilterManagerDelegate {
        void onFilterManagerInited(FilterManager manager);
    }
}
