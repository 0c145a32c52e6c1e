/*
 * Turns a failed Volley request into feedback for the user. It closes the shared loading dialog
 * and logs the error. Then, only when a context is set, it picks a message: a timeout, a 401 that
 * logs the user out and opens login, a server body read as ErrorModel, or a fixed text.
 * showErrorMessage sends the text to a toast or to the UIProgress error layout. It then completes
 * the pull-to-refresh view and calls the onError hook for subclasses.
 */
package com.selsatix.client.volley;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.base.PullViewInterface;
import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.activity.LoginActivity_;
import com.selsatix.client.activity.MainActivity;
import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.manager.UIProgress;
import com.selsatix.client.model.library.ErrorModel;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.util.Debug;
import com.selsatix.client.utils.GsonUtil;
import com.selsatix.client.utils.android.T;

public class OnResponseErrorListener implements Response.ErrorListener {

    private Context context;
    private UIProgress mUIProgress;
    private PullViewInterface pullViewInterface;

    public OnResponseErrorListener(Context context) {
        this.context = context;
    }

    public OnResponseErrorListener() {
    }

    public OnResponseErrorListener(Context context, PullViewInterface pullViewInterface) {
        this.context = context;
        this.pullViewInterface = pullViewInterface;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The dialog is cancelled before the context check, so it closes even when no message can
        // be shown.
        LoadingDialog.getInstance().cancel();
        debugLogError(volleyError);
        if (context == null) {
            // Returning here also skips onRefreshComplete and onError.
            return;
        }
        if (volleyError instanceof TimeoutError) {
            showErrorMessage(context, "请求超时");
        } else {
            try {
                // A missing response or body, as when no connection was made, falls to the generic
                // failure text.
                if (volleyError != null && volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    // A 401 counts as expiry only when body data is present; a 401 without data
                    // gets the generic text.
                    if (volleyError.networkResponse.statusCode == 401) {
                        // token过期
                        loginExpired();
                    } else {
                        String message = new String(volleyError.networkResponse.data);
                        if (TextUtils.isEmpty(message)) {
                            // For example, a 404 with an empty body shows "请求错误:404".
                            showErrorMessage(context, "请求错误:" + volleyError.networkResponse.statusCode);
                        } else {
                            // If parsing throws, or yields null so that getMessage throws, the
                            // catch below shows the server-exception text instead.
                            ErrorModel errorModel = GsonUtil.stringToObject(message, ErrorModel.class);
                            if (TextUtils.isEmpty(errorModel.getMessage())) {
                                showErrorMessage(context, "服务器出错");
                            } else {
                                showErrorMessage(context, errorModel.getMessage());
                            }
                        }

                    }
                } else {
                    showErrorMessage(context, "请求失败");
                }
            } catch (Exception e) {
                showErrorMessage(context, "服务器异常");
                e.printStackTrace();
            }
        }
        if (pullViewInterface != null)
            pullViewInterface.onRefreshComplete();
        onError(volleyError);
    }

    private void showErrorMessage(Context context, String message) {
        // A running refresh always gets a toast. Otherwise the error layout is used only when a
        // UIProgress is set and the loading dialog is not showing. All other cases get a toast.
        if (pullViewInterface != null && pullViewInterface.isRefreshing()) {
            T.showToastCommon(context, message);
        } else if (mUIProgress != null && !LoadingDialog.getInstance().isShowing()) {
            mUIProgress.showErrorLayout(message);
        } else {
            T.showToastCommon(context, message);
        }
    }

    public void debugLogError(VolleyError volleyError) {
        // The try keeps logging failures, such as a null volleyError at getMessage, from escaping
        // into onErrorResponse.
        try {
            Debug.e("请求失败" + "--volleyError--" + volleyError);
            Debug.e("请求失败" + "--getMessage--" + volleyError.getMessage());
            Debug.e("请求失败" + "--getLocalizedMessage--" + volleyError.getLocalizedMessage());
            if (volleyError.networkResponse == null) {
                Debug.e("请求失败" + "--networkResponse是空的呢!\u5594\u56af\u56af");
            } else {
                Debug.e("请求失败" + "--networkResponse.statusCode--" + volleyError.networkResponse.statusCode);
                Debug.e("请求失败" + "--networkResponse.data--" + new String(volleyError.networkResponse.data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Token过期
     */
    private void loginExpired() {
        // Stored user info is removed before login opens, so the login screen starts without the
        // expired session.
        BabymapApplication.getInstance().getSp().removeUserinfo();
        T.showToastCommon(context, context.getString(R.string.toast_login_expired));
        IntentService.startActivity(context, LoginActivity_.class);
        // MainActivity is left open while any other calling activity is finished.
        if (context instanceof Activity && !(context instanceof MainActivity)) {
            ((Activity) context).finish();
        }
    }

    /**
     * Empty hook, called at the end of onErrorResponse only when a context is set.
     */
    public void onError(VolleyError volleyError) {

    }

    public PullViewInterface getPullViewInterface() {
        return pullViewInterface;
    }

    public void setPullViewInterface(PullViewInterface pullViewInterface) {
        this.pullViewInterface = pullViewInterface;
    }

    /**
     * mUIProgress is set only here; no constructor sets it.
     */
    public void setUiProgress(UIProgress mUiProgress) {
        this.mUIProgress = mUiProgress;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public UIProgress getUIProgress() {
        return mUIProgress;
    }
}
