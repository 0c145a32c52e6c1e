/*
 * Base view contract that shows a toast from literal text or from a string resource id.
 */
package com.selsatix.client.mvpview;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface IBaseView extends MvpView {
    void toast(CharSequence toast);

    void toast(@StringRes int strId);
}
