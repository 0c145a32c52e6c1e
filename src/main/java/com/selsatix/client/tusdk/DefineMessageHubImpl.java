/*
 * Implements tusdk's message hub by sending status, toast, success and error calls to the app's
 * progress dialog or common toast. Every call is run on the given activity's UI thread, so the sdk
 * can make it from any thread. Status calls show the dialog, and both dismiss variants cancel it.
 * Success and error messages look the same as plain toasts.
 */
package com.selsatix.client.tusdk;

import android.app.Activity;
import android.content.Context;

import com.selsatix.client.dialog.ProgressDialog;
import com.selsatix.client.utils.android.T;

import org.lasque.tusdk.impl.view.widget.TuMessageHubInterface;

public class DefineMessageHubImpl implements TuMessageHubInterface {

    /**
     * Used only for runOnUiThread; the dialog and toasts use the context passed in each call.
     */
    Activity activity;

    public DefineMessageHubImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * The message appears in the progress dialog; both parameters are final so the Runnable can
     * capture them.
     */
    @Override public void setStatus(final Context context, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                ProgressDialog.show(context, message);
            }
        });
    }

    /**
     * In every int overload the value is a string resource id, resolved on the UI thread.
     */
    @Override public void setStatus(final Context context, final int message) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                ProgressDialog.show(context, context.getString(message));
            }
        });
    }

    @Override public void showToast(final Context context, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                T.showToastCommon(context, message);
            }
        });
    }

    @Override public void showToast(final Context context, final int message) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                T.showToastCommon(context, context.getString(message));
            }
        });
    }

    /**
     * A success message is shown as an ordinary toast.
     */
    @Override public void showSuccess(final Context context, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                T.showToastCommon(context, message);
            }
        });
    }

    @Override public void showSuccess(final Context context, final int message) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                T.showToastCommon(context, context.getString(message));
            }
        });
    }

    /**
     * An error message is also shown as an ordinary toast.
     */
    @Override public void showError(final Context context, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                T.showToastCommon(context, message);
            }
        });
    }

    @Override public void showError(final Context context, final int message) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                T.showToastCommon(context, context.getString(message));
            }
        });
    }

    @Override public void dismiss() {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                ProgressDialog.cancel();
            }
        });
    }

    /**
     * Behaves exactly like dismiss. The dialog is cancelled at once if already on the UI thread,
     * otherwise when the posted runnable runs.
     */
    @Override public void dismissRightNow() {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                ProgressDialog.cancel();
            }
        });
    }
}
