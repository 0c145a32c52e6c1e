/*
 * Ends the user's session. logout deletes the stored profile, opens the login splash screen and
 * finishes every other activity, then removes the push alias and reports sign-off. loginExpired
 * shows a re-login toast before running the same logout.
 */
package com.selsatix.client.service;

import android.content.Context;

import com.selsatix.client.activity.LoginSplashActivity;
import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.umeng.UmengPush;
import com.selsatix.client.umeng.UmengStatistic;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;

public class AccountService {

	public static void logout(Context context) {
		BabymapSharedPreferences sp = BabymapSharedPreferences.getInstance(context);
		// The profile is read before it is removed so that its user id is still available for the
		// push and statistics cleanup below.
		AccountProfileModel model = sp.getAccountProfile();
		// 删除用户信息
		sp.removeAccountProfile();

		// 跳转到登录界面
		BabymapIntent.startLoginSplashActivity(context);
		// 关闭所有其他activity
		ActivityCollector.finishAllByOutside(LoginSplashActivity.class);

		// With no stored profile the push alias removal and the sign-off report are skipped, but
		// the login screen is still shown.
		if (model != null) {
			String userId = model.getUserId();
			UmengPush.deletePushAlias(context, userId);
			UmengStatistic.onProfileSignOff();
		}
	}

	public static void loginExpired(Context context) {
		T.showToastCommon(context, "请重新登录");

		logout(context);
	}

}
