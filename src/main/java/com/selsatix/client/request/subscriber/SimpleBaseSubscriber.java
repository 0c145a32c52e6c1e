/*
 * Base RxJava subscriber for network requests that drives a loading delegate and an error
 * delegate, both chosen by subclasses through two factory methods run inside this constructor.
 * onStart shows loading, and onCompleted or onError hides it. onError sorts the failure (timeout,
 * empty data, HTTP status with a JSON error body, unknown host) into a user-facing message sent to
 * the matching error callback. Each emitted item goes to onResponse.
 */
package com.selsatix.client.request.subscriber;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.selsatix.client.model.library.ErrorModel;
import com.selsatix.client.request.exception.EmptyDataException;
import com.selsatix.client.service.AccountService;
import com.selsatix.client.utils.GsonUtil;
import com.orhanobut.logger.Logger;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 朴实的网络订阅者
 */
public abstract class SimpleBaseSubscriber<T> extends Subscriber<T> {
    /**
     * Both delegates are set once in the constructor and never replaced.
     */
    private ILoadingDelegate loadingSubscriber;
    private IErrorDelegate errorSubscriber;

    private Context context;

    protected SimpleBaseSubscriber(Context context) {
        this.context = context;
        // The factories run from this constructor before any subclass constructor body, so they
        // must not rely on subclass fields assigned there.
        loadingSubscriber = createLoadingDelegate(context);
        errorSubscriber = createErrorDelegate(context);
    }

    /**
     * Override to change the text passed to showLoading; the default is a generic in-progress
     * message.
     */
    protected CharSequence getLoadingText() {
        return "正在请求";
    }

    protected abstract ILoadingDelegate createLoadingDelegate(Context context);

    protected abstract IErrorDelegate createErrorDelegate(Context context);

    /**
     * Rx calls onStart on subscription, before any item arrives, so loading appears as soon as the
     * request begins.
     */
    @Override
    public void onStart() {
        loadingSubscriber.showLoading(getLoadingText());
    }

    /**
     * Hook run after loading is hidden on successful completion; it is not called after an error.
     */
    public void onRequestCompleted() {}

    /**
     * callback with the successful response
     *
     * @param response
     */
    public abstract void onResponse(T response);

    @Override
    public void onCompleted() {
        // Rx delivers either onCompleted or onError, and each hides loading itself, so loading is
        // cancelled once per request.
        loadingSubscriber.cancelLoading();
        onRequestCompleted();
    }

    @Override
    public void onError(Throwable e) {
        loadingSubscriber.cancelLoading();
        // A null throwable gets the generic failure text and, unlike every other case, is not
        // logged, since logError would dereference it.
        if (e == null) {
            errorSubscriber.undefinedError("请求失败");
        } else {
            if (e instanceof SocketTimeoutException) {
                errorSubscriber.undefinedError("请求超时");
            } else if (e instanceof EmptyDataException) {
                // The exception's own message becomes the empty-state text when present; otherwise
                // a default saying there is nothing here is used.
                String tip = TextUtils.isEmpty(e.getMessage()) ? "这里空空的什么也没有" : e.getMessage();
                // ILoadingErrorDelegate wins when a delegate implements both interfaces; a
                // delegate implementing neither shows nothing for empty data.
                if (errorSubscriber instanceof ILoadingErrorDelegate) {
                    ((ILoadingErrorDelegate) errorSubscriber).emptyError(context,tip);
                }else if (errorSubscriber instanceof IEmptyDataErrorDelegate) {
                    ((IEmptyDataErrorDelegate) errorSubscriber).emptyDataError(context, tip);
                }
            } else if (e instanceof HttpException) {
                // Every HTTP failure goes through one try block: 401 is handled directly, other
                // codes parse the error body, and parse problems fall back to a message chosen by
                // status code.
                int httpCode = ((HttpException) e).code();
                try {
                    // The expired-login message is shown first, then clearAuth tells
                    // AccountService the login has expired.
                    if (httpCode == 401) {
                        errorSubscriber.authError("登录信息过期");
                        clearAuth();
                    } else {
                        // A JsonSyntaxException from parsing lands in the status-code fallback
                        // below; other failures, such as one reading the body, land in the generic
                        // handler.
                        ErrorModel error = GsonUtil.stringToObject(((HttpException) e).response().errorBody().string(), ErrorModel.class);
                        Logger.e("onFailure---ErrorModel-------------->" + error);
                        if (error == null || TextUtils.isEmpty(error.getMessage())) {
                            // Thrown on purpose so that a body without a usable message reuses the
                            // same status-code fallback as a parse failure.
                            throw new IllegalStateException();
                        } else {
                            // Code 1000 shows the server message and, for an Activity context,
                            // closes the screen 2000 ms later so the message is seen first.
                            if (error.getCode() == 1000) {
                                errorSubscriber.undefinedError(error.getMessage());
                                if (context instanceof Activity) {
                                    // new Handler() binds to the calling thread's Looper, so this
                                    // path needs onError to run on a thread that has one, such as
                                    // the main thread.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((Activity) context).finish();
                                        }
                                    }, 2000);
                                }
                            } else {
                                errorSubscriber.undefinedError(error.getMessage());
                            }
                        }
                    }
                } catch (JsonSyntaxException e2) {
                    // Example: a 500 response whose body cannot be parsed shows the server-error
                    // text, while an unlisted code such as 403 gets the generic failure text.
                    switch (httpCode) {
                        case 404:
                            errorSubscriber.notFoundError("页面丢失了");
                            break;
                        case 406:
                            errorSubscriber.accessDeniedError("拒绝访问");
                            break;
                        case 500:
                            errorSubscriber.serverError("服务器异常");
                            break;
                        default:
                            errorSubscriber.undefinedError("请求失败");
                            break;
                    }

                    e2.printStackTrace();
                } catch (SocketTimeoutException e2) {
                    // A timeout while reading the error body gets the same message as a timed-out
                    // request.
                    errorSubscriber.undefinedError("请求超时");
                    e2.printStackTrace();
                } catch (IllegalStateException e2) {
                    // Same mapping as the parse-failure case; this branch is also reached for a
                    // body that has no message.
                    switch (httpCode) {
                        case 404:
                            errorSubscriber.notFoundError("页面丢失了");
                            break;
                        case 406:
                            errorSubscriber.accessDeniedError("拒绝访问");
                            break;
                        case 500:
                            errorSubscriber.serverError("服务器异常");
                            break;
                        default:
                            errorSubscriber.undefinedError("请求失败");
                            break;
                    }

                    e2.printStackTrace();
                } catch (Exception e2) {
                    // Any other failure inside the HTTP branch asks the user to try again later.
                    e2.printStackTrace();
                    errorSubscriber.undefinedError("请稍候重试");
                }
            } else if(e instanceof UnknownHostException) {
                // Host lookup failed, so the user is asked to check the network.
                errorSubscriber.undefinedError("请检查网络");
            }else {
                errorSubscriber.undefinedError("请求失败");
            }
            // Runs after the user has been notified, for every non-null throwable.
            logError(e);
        }
    }

    @Override
    public void onNext(T t) {
        // onResponse runs before logging, so an exception it throws skips the debug log.
        onResponse(t);
        // String concatenation makes a null item log as "null" instead of throwing.
        Logger.d("" + t);
    }

    /**
     * Puts the throwable, its message, localized message and cause into one log entry and also
     * prints the stack trace.
     */
    private void logError(Throwable e) {
        String s = "onFailure---Throwable--------------->" + e;
        s += "\nonFailure---getMessage-------------->" + e.getMessage();
        s += "\nonFailure---getLocalizedMessage----->" + e.getLocalizedMessage();
        s += "\nonFailure---getCause---------------->" + e.getCause();
        e.printStackTrace();
        Logger.e(s, e);
    }

    /**
     * 清除凭证
     */
    public void clearAuth() {
        // Hands the logout handling to AccountService with this subscriber's context; onError
        // calls it after the 401 message is shown.
        AccountService.loginExpired(context);
    }

    public Context getContext() {
        return context;
    }
}
