/*
 * Loading delegate that shows a modal progress dialog with the loading text and dismisses it on
 * cancel.
 */
package com.selsatix.client.request.subscriber;

import android.content.Context;

import com.selsatix.client.dialog.ProgressDialog;

public class LoadingDialogDelegate implements ILoadingDelegate {
    private Context mContext;

    public LoadingDialogDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    public void showLoading(CharSequence text) {
        // The text must be non-null because toString is called on it; SimpleBaseSubscriber
        // supplies getLoadingText().
        ProgressDialog.show(mContext, text.toString());
    }

    @Override
    public void cancelLoading() {
        ProgressDialog.cancel();
    }
}
