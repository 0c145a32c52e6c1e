/*
 * Reads the sharing data used for the VIP invitation and the user's own voucher sharing. Each
 * method opens the loading dialog, issues a parameterless GET, and passes the parsed model to the
 * caller's callback.
 */
package com.selsatix.client.request;

import android.content.Context;

import com.android.volley.Request;
import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.model.library.VipSharingMetaModel;
import com.selsatix.client.model.library.VoucherSharingMetaModel;
import com.selsatix.client.volley.OnResponseListener;

/**Vip入会，邀请好友分享*/
public class ShareRequest extends BabymapRequest{
	public ShareRequest() {
	}

	/**
	 *  获取VIP会员分享信息
	 * */
	public static void getVipShareInfo(Context context,OnResponseListener<VipSharingMetaModel> requestCallback) {
		LoadingDialog.getInstance().showLoadingText(context, "正在获取");
		String url = BASE_INTERFACE_URL + "accountProfile/vipShareInfo";
		// No query map is passed; the server identifies the account from the request itself.
		addRequest(context, Request.Method.GET, url, null, VipSharingMetaModel.class, requestCallback);
	}

	/**
	 *  获取用户自身优惠券分享信息
	 */
	public static void getCouponShareInfo(Context context,OnResponseListener<VoucherSharingMetaModel> requestCallback){
		LoadingDialog.getInstance().showLoadingText(context, "正在获取");
		String url = BASE_INTERFACE_URL + "vouchers/shareInfo";
		addRequest(context, Request.Method.GET, url, null, VoucherSharingMetaModel.class, requestCallback);
	}
}
