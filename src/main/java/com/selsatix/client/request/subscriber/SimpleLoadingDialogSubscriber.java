/*
 * Subscriber base that shows a progress dialog while the request runs and reports errors through
 * ToastErrorDelegate, so subclasses only implement onResponse.
 */
package com.selsatix.client.request.subscriber;

import android.content.Context;

public abstract class SimpleLoadingDialogSubscriber<T> extends SimpleBaseSubscriber<T> {
    public SimpleLoadingDialogSubscriber(Context context) {
        super(context);
    }

    @Override
    protected ILoadingDelegate createLoadingDelegate(Context context) {
        return new LoadingDialogDelegate(context);
    }

    @Override
    protected IErrorDelegate createErrorDelegate(Context context) {
        return new ToastErrorDelegate(context);
    }
}
