/*
 * Opens VIP membership and pages through VIP activities. Opening VIP updates the cached account
 * level to VIP locally and then starts the success screen or a given destination. The activity
 * query builds its parameters from the caller's paging and filter values plus the city and
 * location stored in the shared preferences.
 */
package com.selsatix.client.request;

import android.content.Context;

import com.android.volley.Request;
import com.selsatix.client.BabymapApplication;
import com.selsatix.client.activity.VipSuccessActivity_;
import com.selsatix.client.model.fixed.ActivitySortType;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.model.library.ErrorModel;
import com.selsatix.client.model.library.VipCommercesPaginationModel;
import com.selsatix.client.response.OnBaseResponseListener;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.OnResponseListener;

import java.util.HashMap;
import java.util.Map;

public class VipRequest extends BabymapRequest {

	public VipRequest() {
	}

	/**
	 * 开通Vip会员
	 */
	public static void openUserVip(Context context, final Class destinationClass) {
		String url = BASE_INTERFACE_URL + "register/vip";
		// No parameters are sent; the account comes from the request itself and the response is
		// read only as an ErrorModel.
		addRequest(context, Request.Method.POST, url, null,ErrorModel.class,new OnBaseResponseListener(){
			@Override
			public void onBeforeFinish(Context context) {
				//修改会员等级为VIP
				BabymapSharedPreferences sp = BabymapSharedPreferences.getInstance(context);
				// The level is changed in the cached profile rather than refetched, so later
				// screens see VIP at once.
				AccountProfileModel accountProfileModel = sp.getAccountInfo();
				accountProfileModel.setLevel(AccountProfileModel.LevelEnum.VIP);
				sp.putAccountInfo(accountProfileModel);
				// A null destination falls back to the VIP success screen.
				if (destinationClass == null){
					IntentService.startActivity(context, VipSuccessActivity_.class);
				}else {
					IntentService.startActivity(context, destinationClass);
				}
			}
		});
	}

	/**
	 * Vip-活动分页查询
	 */
	public static void getVipActivity(Context context, int offset, int ageRangeIndex,
									  ActivitySortType orderOption,
									  OnResponseListener<VipCommercesPaginationModel> requestCallback) {
		String url = BASE_INTERFACE_URL + "vip/commerces";
		Map<String, String> map = new HashMap<>();
		BabymapSharedPreferences sp = BabymapApplication.getInstance().getSp();
		map.put("city", sp.getSelectedCityId());
		map.put("offset", offset + "");
		// Pages are 10 rows, so offset 0 reads rows 0 to 9 and offset 10 reads rows 10 to 19.
		map.put("limit", "10");
		map.put("ageRangeIndex", ageRangeIndex + "");
		if (orderOption != null){
			map.put("orderOption", orderOption.name());
		}
		// A stored coordinate of 0 is taken as no location and left out; each coordinate is
		// checked on its own, so one can be sent without the other.
		if (sp.getLongitude() != 0){
			map.put("longitude", sp.getLongitude()+"");
		}
		if (sp.getLatitude() != 0){
			map.put("latitude", sp.getLatitude()+"");
		}
		addRequest(context, Request.Method.GET,url,map,VipCommercesPaginationModel.class, requestCallback);
	}
}
