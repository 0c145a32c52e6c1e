/*
 * Handles a login response by saving the returned token and account profile and then, unless
 * running silently, moving the user to the main screen. Because isSilentEnable is overridden here,
 * silent mode also turns off the server-error handling in SimpleRequestCallback.
 */
package com.selsatix.client.request.callback;

import android.app.Activity;
import android.content.Context;

import com.selsatix.client.activity.LoginSplashActivity;
import com.selsatix.client.activity.MainActivity;
import com.selsatix.client.activity.OtherLoginActivity;
import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.utils.android.IntentUtil;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;

import retrofit2.Call;

public class LoginRequestCallback extends SimpleRequestCallback<LoginResponseModel>
{
    /**
     * False unless set through the two-argument constructor.
     */
    private boolean mSilentEnable;

    public LoginRequestCallback(Context context)
    {
        super(context);
    }

    public LoginRequestCallback(Context context, boolean silentEnable)
    {
        super(context);
        mSilentEnable = silentEnable;
    }

    @Override
    public void onResponse(Call<LoginResponseModel> call, LoginResponseModel model, int code)
    {
        // A successful response with no body leaves the stored credentials and the open screens
        // untouched.
        if (model != null) {
            Context context = getContext();
            BabymapSharedPreferences.getInstance(context).putAccountProfile(model.getToken(), model.getAccountProfile());
            if (!isSilentEnable()) {
                // MainActivity is started only when ActivityCollector tracks no instance of it, so
                // a second copy is not opened.
                if (!ActivityCollector.containsActivity(MainActivity.class)) {
                    IntentUtil.startActivity(context, MainActivity.class);
                }
                // The calling screen is finished only when the context is an Activity; after that,
                // both login screens are closed.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                ActivityCollector.finishActivity(LoginSplashActivity.class, OtherLoginActivity.class);
            }
        }
    }

    @Override
    public boolean isSilentEnable()
    {
        return mSilentEnable;
    }
}
