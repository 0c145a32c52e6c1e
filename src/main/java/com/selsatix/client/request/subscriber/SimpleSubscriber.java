package com.selsatix.client.request.subscriber;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

/**
 * A subscriber whose callbacks do nothing, so callers override only the ones they need. Errors
 * are logged and not shown.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.e(e, "SimpleSubscriber---onError");
    }

    @Override
    public void onNext(T t) {

    }
}
