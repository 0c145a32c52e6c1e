/*
 * SimpleBaseSubscriber picks one of these callbacks by failure kind and passes the message to
 * show; each implementation decides how to display it.
 */
package com.selsatix.client.request.subscriber;

public interface IErrorDelegate {
    void authError(CharSequence text);
    void notFoundError(CharSequence text);
    void accessDeniedError(CharSequence text);
    void serverError(CharSequence text);
    void undefinedError(CharSequence text);
    void showError(CharSequence text);
}
