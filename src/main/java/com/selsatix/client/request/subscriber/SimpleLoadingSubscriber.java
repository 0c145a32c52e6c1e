/*
 * Subscriber base that overlays loading and error states on a content view supplied by the
 * subclass: a LoadingBar while loading and an error layout on failure, whose taps go to
 * onClickError.
 */
package com.selsatix.client.request.subscriber;

import android.content.Context;
import android.view.View;

public abstract class SimpleLoadingSubscriber<T> extends SimpleBaseSubscriber<T> {
    protected SimpleLoadingSubscriber(Context context) {
        super(context);
    }

    /**
     * The base constructor calls this once for each factory, so it must not depend on subclass
     * fields and should return the same view both times.
     */
    public abstract View getLoadingRoot(Context context);

    @Override
    protected ILoadingDelegate createLoadingDelegate(Context context) {
        return new LoadingBarDelegate(getLoadingRoot(context));
    }

    @Override
    protected IErrorDelegate createErrorDelegate(Context context) {
        return new LoadingErrorDelegate(getLoadingRoot(context), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickError(v);
            }
        });
    }

    public abstract void onClickError(View v);
}
