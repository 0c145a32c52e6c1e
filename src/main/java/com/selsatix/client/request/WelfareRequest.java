/*
 * Fetches the account's list of flexible welfares with a GET. No loading dialog is shown, and the
 * caller supplies both the success and the error listener.
 */
package com.selsatix.client.request;

import android.content.Context;

import com.android.volley.Request;
import com.selsatix.client.model.library.AdditionalFlexWelfaresModel;
import com.selsatix.client.volley.OnResponseErrorListener;
import com.selsatix.client.volley.OnResponseListener;

/**福利请求通道*/
public class WelfareRequest extends BabymapRequest {
	public WelfareRequest() {
	}

	/**
	 * 获取福利列表
	 *
	 * @param requestCallback
	 * @param requestErrorCallback
	 */
	public static void getWelfareList(Context context, OnResponseListener<AdditionalFlexWelfaresModel> requestCallback, OnResponseErrorListener requestErrorCallback) {
		String url = BASE_INTERFACE_URL + "accountProfile/flexWelfares";
		addRequest(context, Request.Method.GET, url, null, AdditionalFlexWelfaresModel.class, requestCallback, requestErrorCallback);
	}


}
