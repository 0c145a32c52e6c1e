/*
 * Loading delegate that overlays the LoadingBar library's indicator on a given root view and
 * removes it on cancel; the loading text is ignored.
 */
package com.selsatix.client.request.subscriber;

import android.view.View;

import com.dyhdyh.widget.loadingbar.LoadingBar;

public class LoadingBarDelegate implements ILoadingDelegate {
    /**
     * The same view goes to both show and cancel, so cancel acts on the bar that show placed.
     */
    private View mRoot;

    public LoadingBarDelegate(View root) {
        mRoot = root;
    }

    @Override
    public void showLoading(CharSequence text) {
        LoadingBar.show(mRoot);
    }

    @Override
    public void cancelLoading() {
        LoadingBar.cancel(mRoot);
    }
}
