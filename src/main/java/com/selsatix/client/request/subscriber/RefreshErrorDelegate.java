/*
 * Error delegate for pull-to-refresh screens that picks one of two displays per error: a toast
 * while a refresh gesture is active, otherwise an error layout over the root view. Every specific
 * error kind routes through showError, so a subclass that overrides showError changes all of them
 * at once.
 */
package com.selsatix.client.request.subscriber;

import android.view.View;

public class RefreshErrorDelegate implements IErrorDelegate {
    /**
     * Both are built in the constructor from the same root; the toast delegate uses that root's
     * context.
     */
    private IErrorDelegate mToastErrorDelegate, mLoadingErrorDelegate;
    protected View mRoot;
    /**
     * Queried on every error rather than cached, so the choice reflects the state at the moment of
     * failure; it must not be null.
     */
    private SimpleRefreshSubscriber.OnSwipeRefreshStateListener onSwipeRefreshStateListener;

    public RefreshErrorDelegate(View root, View.OnClickListener l,
                                SimpleRefreshSubscriber.OnSwipeRefreshStateListener state){
        mRoot=root;
        mLoadingErrorDelegate = new LoadingErrorDelegate(root, l);
        mToastErrorDelegate = new ToastErrorDelegate(root.getContext());
        onSwipeRefreshStateListener=state;
    }

    @Override
    public void authError(CharSequence text) {
        showError(text);
    }

    @Override
    public void notFoundError(CharSequence text) {
        showError(text);
    }

    @Override
    public void accessDeniedError(CharSequence text) {
        showError(text);
    }

    @Override
    public void serverError(CharSequence text) {
        showError(text);
    }

    @Override
    public void undefinedError(CharSequence text) {
        showError(text);
    }

    @Override
    public void showError(CharSequence text) {
        // state 1: pull-to-refresh in progress, show a toast instead of replacing the content
        if (onSwipeRefreshStateListener.getRefreshState()== 1) {
            mToastErrorDelegate.showError(text);
        } else {
            // Any state other than 1 shows the error layout, which replaces the visible content
            // and forwards taps to the listener given to the constructor.
            mLoadingErrorDelegate.showError(text);
        }
    }

}
