/*
 * Asks the server to send a verification code by SMS to a phone number, as a POST of form fields.
 * When asked, the server also checks whether the number already belongs to an account; the
 * response is parsed as LoginResponseModel and passed to the caller.
 */
package com.selsatix.client.request;

import android.content.Context;

import com.android.volley.Request;
import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.volley.OnResponseListener;

import java.util.HashMap;
import java.util.Map;

/**发送短信验证码*/
public class VerifyRequest extends BabymapRequest {

	public VerifyRequest() {
	}

	/**
	 * 发送验证码
	 * @param context
	 * @param phoneNumber 手机号
	 * @param checkAccountExists 验证手机号是否已使用
	 * @param requestCallback
	 */
	public static void sendVerifyCode(Context context,String phoneNumber,boolean checkAccountExists,
									  OnResponseListener<LoginResponseModel> requestCallback){
		LoadingDialog.getInstance().showLoadingText(context, "正在发送");
		String url = BASE_INTERFACE_URL + "register/sendVerifyCode";
		Map<String,String> map = new HashMap<>();
		map.put("phoneNumber", phoneNumber);
		// The flag is sent only when true, as the string "true"; false is expressed by leaving the
		// field out, not by sending "false".
		if (checkAccountExists){
			map.put("checkAccountExists", checkAccountExists  + "");
		}
		addRequest(context, Request.Method.POST, url, map, LoginResponseModel.class, requestCallback);
	}

}
