/*
 * Generic single-method callback that receives error data of type T.
 */
package com.selsatix.library.buyactivity.callback;

public interface OnResponseErrorCallback<T> {
    void onError(T data);
}
