/*
 * Handles sign-in, registration and account profile updates by POSTing form maps to the server.
 * The three login paths share OnLoginResponseListener, which the password and third-party logins
 * extend so that navigation to destinationClass happens only after the base success handling.
 * Token login runs only when a login is already recorded and clears the stored user info when the
 * server rejects the token. Profile calls send only the fields that are filled in, so they act as
 * partial updates, and several calls fall back to a default listener when the caller passes null.
 */
package com.selsatix.client.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selsatix.client.BabymapApplication;
import com.selsatix.client.activity.FindPasswordActivity_;
import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.model.fixed.CityType;
import com.selsatix.client.model.fixed.UserType;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.model.library.ErrorModel;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.response.OnBaseResponseListener;
import com.selsatix.client.response.OnLoginResponseListener;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.utils.GsonUtil;
import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.volley.OnResponseErrorListener;
import com.selsatix.client.volley.OnResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录与用户信息
 */
public class UserRequest extends BabymapRequest {

	/**
	 * 登录
	 * @param context
	 * @param userId　用户ID
	 * @param password　用户密码　
	 * @param　destinationClass　登录后需要跳转的Activity
	 */
	public static void login(final Context context, String userId, String password, final Class destinationClass) {
		LoadingDialog.getInstance().showLoadingText(context, "正在登录...");
		String url = BASE_INTERFACE_URL + "login";
		Map<String, String> map = new HashMap<>();
		map.put("userId", userId);
		map.put("password", password);
		addRequest(context, Request.Method.POST,url,map,LoginResponseModel.class,
				new OnLoginResponseListener() {

			@Override
			public void onResponseSuccess(LoginResponseModel response) {
				// The base login handling runs first, so the destination activity opens only after
				// it has finished.
				super.onResponseSuccess(response);
				if (destinationClass != null){
					IntentService.startActivity(context,destinationClass);
				}
			}
		});
	}

	/**
	 * 第三方登录
	 */
	public static void loginByThird(final Context context, final UserType type, String userId,
									String imageUrl, String notes,final Class destinationClass) {
		LoadingDialog.getInstance().showLoadingText(context, "正在登录...");
		String url = BASE_INTERFACE_URL + "loginByThirdParty";
		Map<String, String> map = new HashMap<>();
		map.put("userId", userId);
		// The enum constant name of the login type is sent as origin, and the currently selected
		// city id goes along with it.
		map.put("origin", type.name());
		if (!TextUtils.isEmpty(imageUrl)){
			map.put("imageUrl", imageUrl);
		}
		map.put("city", BabymapApplication.getInstance().getSp().getSelectedCityId());
		if (!TextUtils.isEmpty(notes)){
			map.put("notes", notes);
		}
		addRequest(context,Request.Method.POST, url, map, LoginResponseModel.class,
				new OnLoginResponseListener(){
					@Override
					public void onResponseSuccess(LoginResponseModel response) {
						super.onResponseSuccess(response);
						if (destinationClass != null){
							IntentService.startActivity(context,destinationClass);
						}
					}
				});
	}

	/**
	 * 通过缓存的token登录帐号<br/>
	 * 请求成功保存用户信息到共享首选项
	 */
	public static void loginByToken(Context context) {
		// Without a recorded login there is no token to send, so nothing is requested.
		if (BabymapApplication.checkLogin()) {
			String url = BASE_INTERFACE_URL + "loginByToken";
			addRequest(context, Request.Method.POST, url,null, LoginResponseModel.class,
					new OnLoginResponseListener() {
						@Override
						public void onResponseSuccess(LoginResponseModel response) {
							// Only saveUserinfo runs here, not the full base success handling used
							// by the other logins, so a silent token refresh updates stored data
							// without the rest of that flow.
							super.saveUserinfo(response);
						}
					}, new OnResponseErrorListener() {
						@Override
						public void onErrorResponse(VolleyError volleyError) {
							try {
								debugLogError(volleyError);
								// The error body is parsed as an ErrorModel before the user info
								// is removed, so removal runs only if that parse does not throw;
								// any exception, such as one from a missing network response, is
								// caught and printed.
								ErrorModel errorModel = GsonUtil.stringToObject
										(new String(volleyError.networkResponse.data), ErrorModel.class);
								BabymapApplication.getInstance().getSp().removeUserinfo();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	/**
	 * 注册帐号
	 * @param context
	 * @param type　注册类型,用于判断该帐号属于哪种人群帐号
	 * @param userId　用户名(手机号)
	 * @param password　密码(可以为空)
	 * @param verifyCode　验证码(用于验证手机)
	 */
	public static void registerAccount(Activity context, UserType type, String userId,
									   String password, String verifyCode) {
		LoadingDialog.getInstance().showLoadingText(context,"正在注册...");
		String url = BASE_INTERFACE_URL +  "register/addAccount";
		Map<String, String> map = new HashMap<>();
		map.put("userId", userId);
		map.put("origin", type.name());
		// Password and verify code are optional and are sent only when non-empty.
		if (!TextUtils.isEmpty(password)){
			map.put("password", password);
		}
		if (!TextUtils.isEmpty(verifyCode)){
			map.put("verifyCode", verifyCode);
		}
		// The stored selected city name is mapped through CityType.valueOf, which throws
		// IllegalArgumentException if the name matches no constant; loginByThird sends the city id
		// directly instead.
		map.put("city", CityType.valueOf(BabymapApplication.getInstance()
				.getSp().getSelectedCity()).value());
		addRequest(context, Request.Method.POST, url, map, LoginResponseModel.class,
				new OnLoginResponseListener());
	}

	/**
	 * 更新保存宝宝信息
	 * */
	public static void submitBabyInfo(Context context, String babyName, long dob,
									String imageUrl, String relationTo, Response.Listener listener){
		LoadingDialog.getInstance().showLoadingText(context,"正在提交资料...");
		String url = BASE_INTERFACE_URL + "register/updateAccountProfile";
		Map<String,String> map = new HashMap<>();
		map.put("babyName", babyName);
		map.put("babyDob", dob + "");
		if (!TextUtils.isEmpty(imageUrl)){
			map.put("imageUrl", imageUrl);
		}
		map.put("relationToBaby", relationTo);
		// A null listener is replaced by the default one built from a success message, so this
		// call always has a success handler.
		if (listener == null) {
			listener = OnBaseResponseListener.newInstance("资料提交成功");
		}
		addRequest(context, Request.Method.POST, url, map, ErrorModel.class, listener);
	}

	/**
	 * 更新保存用户宝宝信息
	 * */
	public static void updateAccountProfile(Context context, String userName, String userImageUrl, String babyName,
			String babyGender, long dob,
			String imageUrl, String relationTo, Response.Listener listener){
		LoadingDialog.getInstance().showLoadingText(context,"正在提交资料...");
		String url = BASE_INTERFACE_URL + "accountProfile/updateAccountProfile";
		Map<String,String> map = new HashMap<>();
		// Each field is added only when it has a value, so the server receives just the changes:
		// passing only a userName sends a one-entry map.
		if (!TextUtils.isEmpty(userName)) {
            map.put("userName", userName);
        }
		if (!TextUtils.isEmpty(userImageUrl)){
			map.put("userImageUrl", userImageUrl);
		}
		if (!TextUtils.isEmpty(babyName)) {
            map.put("babyName", babyName);
        }
		if (!TextUtils.isEmpty(babyGender)){
			map.put("babyGender", babyGender);
		}
		// A birth date of 0 means not set and is left out, since the other fields cannot express
		// that for a long.
		if (dob != 0L){
			map.put("babyDob", dob + "");
		}
		if (!TextUtils.isEmpty(imageUrl)){
			map.put("imageUrl", imageUrl);
		}
		if (!TextUtils.isEmpty(relationTo)){
			map.put("relationToBaby", relationTo);
		}
        addRequest(context, Request.Method.POST, url, map, AccountProfileModel.class, listener);
	}

	/**
	 * 忘记密码重置
	 */
	public static void resetPassword(Context context,String phoneNumber, String password, String verifyCode) {
		LoadingDialog.getInstance().showLoadingText(context, "正在提交...");
		String url = BASE_INTERFACE_URL + "register/resetPassword";
		Map<String, String> map = new HashMap<>();
		map.put("phoneNumber", phoneNumber);
		map.put("password", password);
		map.put("verifyCode", verifyCode);
		// onAfterFinish closes the find-password screen once the reset succeeds, returning the
		// user to the screen beneath it.
		OnResponseListener requestCallback = new OnBaseResponseListener("密码重置成功") {
			@Override
			public void onAfterFinish() {
				ActivityCollector.finishActivity(FindPasswordActivity_.class);
			}

		};
		addRequest(context, Request.Method.POST, url, map, ErrorModel.class, requestCallback);
	}

	/**
	 * 帐号更换手机
	 */
	public static void bindUserPhone(Context context, String phoneNumber, String verifyCode,
					   OnResponseListener<AccountProfileModel> onBaseResponseListener) {
		LoadingDialog.getInstance().showLoadingText(context);
		String url = BASE_INTERFACE_URL + "accountProfile/bindPhoneNumber";
		Map<String, String> params = new HashMap<>();
		params.put("phoneNumber", phoneNumber);
		params.put("verifyCode", verifyCode);
		if (onBaseResponseListener == null) {
			// With no caller listener, the returned profile, which holds the new phone number, is
			// written to the stored account info.
			onBaseResponseListener = new OnResponseListener<AccountProfileModel>() {
				@Override
				public void onResponseSuccess(AccountProfileModel response) {
					BabymapApplication.getInstance().getSp().putAccountInfo(response);
				}
			};
		}
		addRequest(context, Request.Method.POST, url, params, AccountProfileModel.class, onBaseResponseListener);
	}

	/**
	 * 更改密码
	 */
	public static void modifyAccountPassword(Context context, String oldPassword, String newPassword,
											 OnResponseListener<? super ErrorModel> onBaseResponseListener) {
		LoadingDialog.getInstance().showLoadingText(context);
		String url = BASE_INTERFACE_URL + "accountProfile/changePassword";
		Map<String, String> params = new HashMap<>();
		params.put("oldPassword", oldPassword);
		params.put("newPassword", newPassword);
		addRequest(context, Request.Method.POST, url, params, ErrorModel.class, onBaseResponseListener);
	}
}
