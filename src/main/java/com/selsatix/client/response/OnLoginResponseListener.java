/*
 * Completes a login. onResponseSuccess first stores the token and account profile in the app's
 * shared preferences and reports the sign-in to analytics, then decides where the user goes next.
 * A response with status MISSPROFILE opens SuppleInfoActivity_ unless that user has chosen to skip
 * it. Every path ends by finishing any open LoginActivity_ and RegisterActivity_ through
 * ActivityCollector.
 */
package com.selsatix.client.response;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.activity.LoginActivity_;
import com.selsatix.client.activity.RegisterActivity_;
import com.selsatix.client.activity.SuppleInfoActivity_;
import com.selsatix.client.model.fixed.UserType;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.OnResponseListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录成功后的处理逻辑
 */
public class OnLoginResponseListener extends OnResponseListener<LoginResponseModel> {
    @Override
    public void onResponseSuccess(LoginResponseModel response) {
        saveUserinfo(response);
        checkUserStatus(response);
    }

    /**
     * MOBILE accounts are reported with the user id alone, and every other type passes its enum
     * name as the provider. Exceptions are only printed, so a failing analytics call does not stop
     * the rest of the login handling.
     */
    public void onProfileSignIn(UserType userType, String userId) {
        try {
            /** 用户登录统计 */
            if (userType == UserType.MOBILE) {
                MobclickAgent.onProfileSignIn(userId);
            } else {
                MobclickAgent.onProfileSignIn(userType.name(), userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveUserinfo(LoginResponseModel response) {
        BabymapSharedPreferences sp = BabymapApplication.getInstance().getSp();
        sp.putToken(response.getToken());
        AccountProfileModel accountProfile = response.getAccountProfile();
        sp.putAccountInfo(accountProfile);
        // The account type is read back from preferences right after putAccountInfo, not taken
        // from the response.
        onProfileSignIn(sp.getAccountType(), accountProfile.getUserId());
    }

    public void checkUserStatus(LoginResponseModel response) {
        if (response.getStatus() == LoginResponseModel.StatusEnum.MISSPROFILE) {
            AccountProfileModel accountProfile = response.getAccountProfile();
            // The skip flag is looked up by user id, so one account's choice does not apply to
            // another.
            boolean skipSuppleInfo = BabymapApplication.getInstance().getSp().getSkipSuppleInfo(accountProfile.getUserId());
            if (skipSuppleInfo) {
                T.showToastCommon(getContext(), "登录成功");
            } else {
                T.showToastCommon(getContext(), "请先完善资料");
                IntentService.startActivity(getContext(), SuppleInfoActivity_.class);
            }
        } else {
            T.showToastCommon(getContext(), "登录成功");
        }
        ActivityCollector.finishActivity(LoginActivity_.class, RegisterActivity_.class);
    }
}
