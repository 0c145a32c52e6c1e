/*
 * Stand-in for Bugtags' start options (the SDK is served by no registry).
 */
package com.bugtags.library;

public class BugtagsOptions {

    private final boolean mTrackingCrashLog;

    private BugtagsOptions(boolean trackingCrashLog) {
        mTrackingCrashLog = trackingCrashLog;
    }

    public static class Builder {

        private boolean mTrackingCrashLog;

        public Builder trackingCrashLog(boolean trackingCrashLog) {
            mTrackingCrashLog = trackingCrashLog;
            return this;
        }

        public BugtagsOptions build() {
            return new BugtagsOptions(mTrackingCrashLog);
        }
    }
}
