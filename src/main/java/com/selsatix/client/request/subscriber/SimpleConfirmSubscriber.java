/*
 * Dialog-style subscriber that ignores the response and finishes the hosting Activity on success;
 * with a non-Activity context, success only hides the dialog.
 */
package com.selsatix.client.request.subscriber;

import android.app.Activity;
import android.content.Context;

/**
 * 请求成功后关闭当前页面的订阅者
 */
public class SimpleConfirmSubscriber<T> extends SimpleLoadingDialogSubscriber<T> {
    public SimpleConfirmSubscriber(Context context) {
        super(context);
    }

    @Override
    public void onResponse(T t) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
