/*
 * Base success listener that hides loading UI before handing data to the subclass's
 * onResponseSuccess. The context constructor and setContext also adopt the context as the
 * UIProgress when it implements that interface. onResponse then cancels that progress and the
 * shared loading dialog, unless isHideLoading is overridden to return false. Exceptions thrown by
 * onResponseSuccess are caught and printed rather than passed back to Volley.
 */
package com.selsatix.client.volley;

import android.content.Context;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.base.PullViewInterface;
import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.manager.UIProgress;
import com.selsatix.client.utils.android.T;

public abstract class OnResponseListener<R> implements Response.Listener<R> {
    private Context context;
    private UIProgress mUIProgress;
    private PullViewInterface pullViewInterface;


    public OnResponseListener(Context context) {
        this.context = context;
        // An activity that implements UIProgress serves as both context and progress, so its
        // progress is cancelled on success.
        if (context instanceof UIProgress) {
            mUIProgress = (UIProgress) context;
        }
    }

    /**
     * This constructor and the next leave context null, which onResponseFail then passes to its
     * toast.
     */
    public OnResponseListener(UIProgress mUIProgress) {
        this.mUIProgress = mUIProgress;
    }

    public OnResponseListener(PullViewInterface pullViewInterface) {
        this.pullViewInterface = pullViewInterface;
    }

    public OnResponseListener() {
    }

    public void setContext(Context context) {
        this.context = context;
        if (context instanceof UIProgress) {
            mUIProgress = (UIProgress) context;
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onResponse(R data) {
        try {
            if (isHideLoading()) {
                if (getUIProgress() != null) {
                    getUIProgress().cancelProgress();
                }
                // The shared dialog is cancelled whether or not a UIProgress is set.
                LoadingDialog.getInstance().cancel();
            }
            onResponseSuccess(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onResponseSuccess(R data);

    /**
     * Overriding to return false leaves both the progress and the dialog visible after this
     * response.
     */
    public boolean isHideLoading() {
        return true;
    }

    /**
     * onResponse never calls this, so it runs only when a subclass or caller invokes it.
     */
    public void onResponseFail(int errorCode, String message) {
        T.showToastCommon(context, message);
    }

    public PullViewInterface getPullViewInterface() {
        return pullViewInterface;
    }

    public void setPullViewInterface(PullViewInterface pullViewInterface) {
        this.pullViewInterface = pullViewInterface;
    }

    public UIProgress getUIProgress() {
        return mUIProgress;
    }
}
