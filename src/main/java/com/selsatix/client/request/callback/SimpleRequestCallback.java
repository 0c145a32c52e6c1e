/*
 * Retrofit callback base that dismisses the progress dialog and loading bar on every outcome and
 * passes successful bodies, with their status code, to the subclass. A non-2xx response goes to
 * onServerError, which maps 401 to logout and 404, 406 and 500 to fixed messages. Any other code
 * shows the message field parsed from the error body. Network or conversion failures reach
 * onFailure and end in the generic failure message. Subclasses override isSilentEnable to suppress
 * server-error handling.
 */
package com.selsatix.client.request.callback;

import android.content.Context;
import android.text.TextUtils;

import com.dyhdyh.widget.loadingbar.LoadingBar;
import com.selsatix.client.dialog.ProgressDialog;
import com.selsatix.client.model.library.ErrorModel;
import com.selsatix.client.mvpview.ILoadingView;
import com.selsatix.client.service.AccountService;
import com.selsatix.client.utils.GsonUtil;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SimpleRequestCallback<M> implements Callback<M>
{

    /**
     * mContext and mLoadingView are often the same object: each constructor fills the other field
     * when its argument implements both Context and ILoadingView.
     */
    private Context mContext;
    private ILoadingView mLoadingView;

    public SimpleRequestCallback(Context context)
    {
        mContext = context;
        if (mContext instanceof ILoadingView) {
            mLoadingView = (ILoadingView) mContext;
        }
    }

    public SimpleRequestCallback(ILoadingView iLoadingView)
    {
        mLoadingView = iLoadingView;
        if (mLoadingView instanceof Context) {
            mContext = (Context) mLoadingView;
        }
    }

    /**
     * Leaves both fields null, so onServerError only logs and showError does nothing.
     */
    public SimpleRequestCallback()
    {

    }

    @Override
    public void onResponse(final retrofit2.Call<M> call, final Response<M> response)
    {
        try {
            ProgressDialog.cancel();
            LoadingBar.hide();

            int code = response.code();

            // The subclass runs before the success log line, so an exception thrown by the
            // subclass skips the log and is caught below. The body passed on may be null.
            if (response.isSuccessful()) {
                M model = response.body();
                onResponse(call, model, code);
                Logger.d("Request--->" + response.raw() + "\n" + "Response-->" + model);
            } else {
                Logger.d("Request--->" + response.raw());
                // Silent callbacks drop error responses after logging them.
                if (!isSilentEnable()) {
                    ResponseBody responseBody = response.errorBody();
                    if (responseBody != null) {
                        onServerError(call, responseBody, code);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<M> call, Throwable t)
    {
        ProgressDialog.cancel();
        LoadingBar.hide();

        String throwable = "onFailure---Throwable--------------->" + t;
        String message = "\nonFailure---getMessage-------------->" + t.getMessage();
        String localizedMessage = "\nonFailure---getLocalizedMessage----->" + t.getLocalizedMessage();
        String cause = "\nonFailure---getCause---------------->" + t.getCause();

        Logger.e(throwable + message + localizedMessage + cause, t);

        // Reached even when isSilentEnable returns true, since only the server-error path checks
        // it.
        undefinedError();
    }

    public abstract void onResponse(retrofit2.Call<M> call, M model, int code);


    public void onServerError(retrofit2.Call<M> call, ResponseBody errorBody, int code) throws IOException
    {
        // Both fields are required; with either one missing, nothing beyond the log happens, not
        // even the 401 logout.
        if (mContext == null || mLoadingView == null) {
            Logger.e("context is null");
        } else {
            try {
                // A 401 logs the account out without reading the error body; every other code
                // reads the body once as a string.
                if (code == 401) {
                    AccountService.logout(getContext());
                } else {
                    String err = errorBody.string();
                    Logger.d("onServerError---ErrorBody--------->" + err);
                    if (!isSilentEnable()) {
                        if (code == 404) {
                            notFoundError();
                        } else if (code == 406) {
                            accessDeniedError();
                        } else if (code == 500) {
                            serverError();
                        } else {
                            // Example: a 400 whose body carries a non-empty message field shows
                            // that message as a toast, while an empty body or an empty message
                            // shows the generic failure instead.
                            if (TextUtils.isEmpty(err)) {
                                undefinedError();
                            } else {
                                ErrorModel errorModel = GsonUtil.stringToObject(err, ErrorModel.class);

                                if (TextUtils.isEmpty(errorModel.getMessage())) {
                                    undefinedError();
                                } else {
                                    T.showToastCommon(mContext, errorModel.getMessage());
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while reading or parsing the body falls back to the generic
                // message.
                undefinedError();
                e.printStackTrace();
            }
        }
    }

    protected void undefinedError()
    {
        showError("请求失败");
    }

    protected void serverError()
    {
        showError("服务器异常");
    }

    protected void accessDeniedError()
    {
        showError("拒绝访问");
    }

    protected void notFoundError()
    {
        showError("页面丢失了");
    }

    protected void authError()
    {
        showError("登录信息过期");
        BabymapSharedPreferences.getInstance(getContext()).removeAccountProfile();
        BabymapIntent.startLoginSplashActivity(getContext());
    }

    public Context getContext()
    {
        return mContext;
    }

    /**
     * Defaults to false; subclasses return true to skip error responses in onResponse and error
     * messages in onServerError.
     */
    public boolean isSilentEnable()
    {
        return false;
    }

    /**
     * Errors are shown only through the loading view; with none attached they are dropped.
     */
    private void showError(CharSequence text)
    {
        if (mLoadingView != null) {
            mLoadingView.showError(text);
        }
    }

}
