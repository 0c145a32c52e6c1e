/*
 * Adds its activity to ActivityCollector on create and removes it on destroy, holding the activity
 * only weakly.
 */
package com.selsatix.client.delegate.impl;

import android.app.Activity;

import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.delegate.ActivityDelegate;

import java.lang.ref.WeakReference;

public class ActivityDelegateImpl implements ActivityDelegate {

    /**
     * Weak, so this delegate alone never keeps a finished activity from being garbage collected;
     * get() then yields null.
     */
    private WeakReference<Activity> mActivity;

    public ActivityDelegateImpl(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onCreate() {
        ActivityCollector.addActivity(mActivity.get());
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        ActivityCollector.removeActivity(mActivity.get());
    }

    public Activity getActivity() {
        return mActivity.get();
    }
}
