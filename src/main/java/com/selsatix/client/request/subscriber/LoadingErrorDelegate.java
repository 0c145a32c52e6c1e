/*
 * Error delegate that covers the content under a root view with an error layout showing the
 * message, through LoadingBar. Every error kind, including the empty case, funnels into showError,
 * and a tap on the error view is forwarded to an optional click listener.
 */
package com.selsatix.client.request.subscriber;

import android.content.Context;
import android.view.View;

import com.dyhdyh.widget.loadingbar.LoadingBar;
import com.selsatix.client.R;
import com.selsatix.client.view.ErrorLayout;

public class LoadingErrorDelegate implements ILoadingErrorDelegate {
    protected View parent;
    /**
     * May be null, in which case taps on the error view do nothing.
     */
    protected View.OnClickListener onErrorClickListener;

    public LoadingErrorDelegate(View root, View.OnClickListener l) {
        this.parent = root;
        this.onErrorClickListener = l;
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
        // The layout is built from the parent's own context, so no separate Context has to be
        // stored.
        View view = ErrorLayout.create(parent.getContext(), text);
        view.setBackgroundResource(R.color.bg_light_gray);

        // The listener is wrapped so null is checked at click time, and the field is read when the
        // tap happens, so a subclass that reassigns it changes what error views already shown do.
        LoadingBar.show(parent, view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onErrorClickListener != null) {
                    onErrorClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void emptyError(Context context,CharSequence text) {
        // The passed context is unused; the empty case looks exactly like any other error.
        showError(text);
    }
}
