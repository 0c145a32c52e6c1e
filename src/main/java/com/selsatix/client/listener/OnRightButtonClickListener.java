/*
 * Callback for a click on an activity's right-hand button.
 */
package com.selsatix.client.listener;

import android.view.View;

public interface OnRightButtonClickListener {

    void clickActivityRight(View view);
}
