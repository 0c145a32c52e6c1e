/*
 * Stand-in for TuSDK's message hub (the SDK is served by no registry): where the SDK reports its
 * status, toasts, successes and errors.
 */
package org.lasque.tusdk.impl.view.widget;

import android.content.Context;

public interface TuMessageHubInterface {
    void setStatus(Context context, String message);

    void setStatus(Context context, int message);

    void showToast(Context context, String message);

    void showToast(Context context, int message);

    void showSuccess(Context context, String message);

    void showSuccess(Context context, int message);

    void showError(Context context, String message);

    void showError(Context context, int message);

    void dismiss();

    void dismissRightNow();
}
