/*
 * Presenter base limited to views that have loading UI; it adds no behaviour of its own.
 */
package com.selsatix.client.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selsatix.client.mvpview.ILoadingView;

public class LoadingPresenter<V extends ILoadingView> extends MvpBasePresenter<V> {
}
