/*
 * Callback that passes an activity's result, together with the activity, to another object.
 */
package com.selsatix.client.listener;

import android.app.Activity;
import android.content.Intent;

public interface OnActivityResultListener {

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
