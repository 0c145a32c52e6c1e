/*
 * Generic single-method callback that delivers a result value of type T through onDialogResult.
 */
package com.selsatix.library.buyactivity.dialog;

public interface OnDialogResultCallBack<T> {
    void onDialogResult(T result);
}
