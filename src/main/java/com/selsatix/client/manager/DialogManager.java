package com.selsatix.client.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.selsatix.client.R;

/**
 * Builds the app's alert dialogs. A null title shows none, and a null button text shows the default
 * label (OK, or the app's cancel text). Either button closes the dialog after its listener, if any,
 * has run.
 */
public final class DialogManager {

    public static void showAlertDialog(Context context, String title, String message,
                                       String positiveText, DialogInterface.OnClickListener positiveListener,
                                       String negativeText, DialogInterface.OnClickListener negativeListener) {
        create(context, title, message, positiveText, positiveListener, negativeText, negativeListener).show();
    }

    public static AlertDialog create(Context context, String title, String message,
                                     String positiveText, DialogInterface.OnClickListener positiveListener,
                                     String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText == null ? context.getString(android.R.string.ok) : positiveText, positiveListener)
                .setNegativeButton(negativeText == null ? context.getString(R.string.alert_cancel) : negativeText, negativeListener);
        return builder.create();
    }
}
