/*
 * Shows a short snackbar with the given text, found from the given view.
 */
package com.selsatix.client.utils.android;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbars.
 */
public class S {

    public static void showSnackbarCommon(View view, CharSequence text) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
