/*
 * Loading delegate with no visible effect, for requests that run without any loading indicator.
 */
package com.selsatix.client.request.subscriber;

public class SilentLoadingDelegate implements ILoadingDelegate {
    @Override
    public void showLoading(CharSequence text) {

    }

    @Override
    public void cancelLoading() {

    }
}
