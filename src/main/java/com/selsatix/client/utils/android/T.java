package com.selsatix.client.utils.android;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class T {

    public static void showToastCommon(Context context, CharSequence text) {
        showToastCommon(context, text, -1);
    }

    public static void showToastCommon(Context context, int resId) {
        showToastCommon(context, context.getString(resId));
    }

    /**
     * @param gravity a Gravity value for the toast's position; -1 keeps the default position
     */
    public static void showToastCommon(Context context, CharSequence text, int gravity) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    public static void showToastShort(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the given view as a toast at the given gravity.
     */
    public static void showToastCustom(Context context, View view, int gravity) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
