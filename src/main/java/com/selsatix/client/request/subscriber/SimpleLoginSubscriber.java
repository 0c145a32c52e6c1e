/*
 * Login subscriber that, on success, stores the token and profile, registers the user with push
 * and analytics, opens the main screen if it is not already running, and closes the login screens.
 * Loading shows a progress dialog and errors come from the dialog subscriber's delegate.
 */
package com.selsatix.client.request.subscriber;

import android.app.Activity;
import android.content.Context;

import com.selsatix.client.activity.LoginSplashActivity;
import com.selsatix.client.activity.MainActivity;
import com.selsatix.client.activity.OtherLoginActivity;
import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.umeng.UmengPush;
import com.selsatix.client.umeng.UmengStatistic;
import com.selsatix.client.utils.android.IntentUtil;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;

/**
 * 简单的登陆订阅者
 */
public class SimpleLoginSubscriber extends SimpleLoadingDialogSubscriber<LoginResponseModel> {
    public SimpleLoginSubscriber(Context context) {
        super(context);
    }

    @Override
    public void onResponse(LoginResponseModel response) {
        // A null response does nothing, leaving the user on the current screen.
        if (response != null) {
            Context context = getContext();
            // The profile must be non-null because its user id is read right after it is stored.
            AccountProfileModel profile = response.getAccountProfile();
            BabymapSharedPreferences.getInstance(context).putAccountProfile(response.getToken(), profile);
            UmengPush.addPushAlias(getContext(), profile.getUserId());
            UmengStatistic.onProfileSignIn(profile.getUserId());
            // The main screen is started only when none is alive, so a second copy is not stacked.
            if (!ActivityCollector.containsActivity(MainActivity.class)) {
                IntentUtil.startActivity(context, MainActivity.class);
            }
            // The current screen is finished, then the splash and other login screens are closed
            // so back navigation cannot return to them.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            ActivityCollector.finishActivity(LoginSplashActivity.class, OtherLoginActivity.class);
        }
    }
}
