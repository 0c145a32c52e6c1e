/*
 * Sends in-app feedback to the server as a POST of form fields. The loading dialog opens first,
 * and success is handled by a listener made from a fixed message text.
 */
package com.selsatix.client.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.model.library.ErrorModel;
import com.selsatix.client.response.OnBaseResponseListener;

import java.util.HashMap;
import java.util.Map;

/**其它请求*/
public class OtherRequest extends BabymapRequest {

	public OtherRequest() {
	}

	/**
	 * 应用里的意见反馈
	 */
	public static void addFeedback(final Context context, String contactInfo, String feedbackMessage) {
		LoadingDialog.getInstance().showLoadingText(context);
		String url = BASE_INTERFACE_URL + "feedback";
		Map<String, String> params = new HashMap<String, String>();
		// Contact info is optional and left out of the form when empty; the message itself is
		// always sent.
		if (!TextUtils.isEmpty(contactInfo)){
			params.put("contactInfo", contactInfo);
		}
		params.put("feedbackMessage", feedbackMessage);
		addRequest(context, Request.Method.POST,url, params, ErrorModel.class,
				OnBaseResponseListener.newInstance("提交成功"));
	}

}
