/*
 * Implements every TuMessageHubInterface method with an empty body, so status texts, toasts,
 * success and error messages given as a String or as a resource int all have no effect.
 */
package com.selsatix.client.tusdk;

import android.content.Context;

import org.lasque.tusdk.impl.view.widget.TuMessageHubInterface;

/**
 * A TuSDK message hub that shows nothing, for while the filters load before the editor opens.
 */
public class EmptyMessageHubImpl implements TuMessageHubInterface {

    @Override public void setStatus(Context context, String message) {
    }

    @Override public void setStatus(Context context, int message) {
    }

    @Override public void showToast(Context context, String message) {
    }

    @Override public void showToast(Context context, int message) {
    }

    @Override public void showSuccess(Context context, String message) {
    }

    @Override public void showSuccess(Context context, int message) {
    }

    @Override public void showError(Context context, String message) {
    }

    @Override public void showError(Context context, int message) {
    }

    /**
     * Nothing was shown, so dismiss and dismissRightNow have nothing to close either.
     */
    @Override public void dismiss() {
    }

    @Override public void dismissRightNow() {
    }
}
