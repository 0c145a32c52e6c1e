/*
 * Stand-in for RxGalleryFinal's result subscriber: receives the picker's result event in onEvent.
 */
package cn.finalteam.rxgalleryfinal.rxbus;

import rx.Subscriber;

public abstract class RxBusResultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T event) {
        try {
            onEvent(event);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    protected abstract void onEvent(T event) throws Exception;
}
