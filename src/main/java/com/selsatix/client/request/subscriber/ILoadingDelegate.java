/*
 * Shows and hides a loading indicator: SimpleBaseSubscriber calls showLoading in onStart and
 * cancelLoading when the request completes or fails.
 */
package com.selsatix.client.request.subscriber;

public interface ILoadingDelegate {
    void showLoading(CharSequence text);
    void cancelLoading();
}
