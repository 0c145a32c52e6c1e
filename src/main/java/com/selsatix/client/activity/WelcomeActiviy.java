/*
 * Launch screen that routes the user onward and finishes at once. When a token is stored, it first
 * fires a silent token login. It then opens the main screen, the login splash or the guide. The
 * choice depends on whether the guide was seen for the current version name and whether a login is
 * held. It also schedules an update check half a second later. Nothing on this screen waits for
 * the login result.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityWelcomeBinding;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.ILoginRequest;
import com.selsatix.client.request.subscriber.IErrorDelegate;
import com.selsatix.client.request.subscriber.ILoadingDelegate;
import com.selsatix.client.request.subscriber.SilentErrorDelegate;
import com.selsatix.client.request.subscriber.SilentLoadingDelegate;
import com.selsatix.client.request.subscriber.SimpleLoginSubscriber;
import com.selsatix.client.utils.android.AppInfo;
import com.selsatix.client.utils.android.IntentUtil;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;
import com.selsatix.client.utils.babymap.BabymapUpdate;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomeActiviy extends DataBindingActivity<ActivityWelcomeBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityWelcomeBinding binding) {
        // The token login is only started here. The routing below does not wait for it, so
        // checkLogin reads whatever login state exists at this moment.
        requestAutoLogin();
        String guideVersion = BabymapSharedPreferences.getInstance(this).getGuideVersion();
        // The guide opens whenever the stored guide version differs from the app's version name,
        // so each new version name shows it again.
        if (AppInfo.getVersionName(this).equals(guideVersion)) {
            if (BabymapApplication.checkLogin()) {
                IntentUtil.startActivity(WelcomeActiviy.this, MainActivity.class);
            } else {
                BabymapIntent.startLoginSplashActivity(this);
            }
        } else {
            BabymapIntent.startGuideActivity(this);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms later through a main-thread Handler, by which time finish below has
                // already been called on this activity.
                BabymapUpdate.checkUpdate(WelcomeActiviy.this);
            }
        }, 500);
        // The activity finishes straight after routing, so Back does not return to the welcome
        // screen.
        finish();
    }

    private void requestAutoLogin() {
        // The auto login is attempted only when a non-empty token is stored.
        if (!TextUtils.isEmpty(BabymapSharedPreferences.getInstance(this).getToken())) {
            // The request runs on the io scheduler, and its result is delivered on the Android
            // main thread.
            RetrofitClient.with(this)
                    .createService(ILoginRequest.class)
                    .loginByToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleLoginSubscriber(this) {
                        @Override
                        protected ILoadingDelegate createLoadingDelegate(Context context) {
                            // Silent delegates keep the welcome screen free of any spinner or
                            // error message from this background login.
                            return new SilentLoadingDelegate();
                        }

                        @Override
                        protected IErrorDelegate createErrorDelegate(Context context) {
                            return new SilentErrorDelegate();
                        }
                    });
        }
    }
}
