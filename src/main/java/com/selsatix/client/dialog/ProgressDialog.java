package com.selsatix.client.dialog;

import android.content.Context;

/**
 * Static entry to the shared loading dialog of LoadingDialog: one dialog at a time, and each show
 * replaces the one before.
 */
public class ProgressDialog {

    public static void show(Context context) {
        LoadingDialog.getInstance().showLoadingText(context);
    }

    public static void show(Context context, String content) {
        LoadingDialog.getInstance().showLoadingText(context, content);
    }

    public static void cancel() {
        LoadingDialog.getInstance().cancel();
    }
}
