/*
 * Generic single-method callback that receives a result value of type T.
 */
package com.selsatix.library.buyactivity.callback;

public interface OnResponseCallback<T> {
    void run(T data);
}
