/*
 * Error delegate that discards every error so failures give no visible feedback;
 * SimpleBaseSubscriber still hides loading and logs the throwable.
 */
package com.selsatix.client.request.subscriber;

public class SilentErrorDelegate implements IErrorDelegate {
    @Override
    public void authError(CharSequence text) {

    }

    @Override
    public void notFoundError(CharSequence text) {

    }

    @Override
    public void accessDeniedError(CharSequence text) {

    }

    @Override
    public void serverError(CharSequence text) {

    }

    @Override
    public void undefinedError(CharSequence text) {

    }

    @Override
    public void showError(CharSequence text) {

    }
}
