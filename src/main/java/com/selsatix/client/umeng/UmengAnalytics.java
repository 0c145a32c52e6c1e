/*
 * Reports user actions to Umeng analytics through MobclickAgent.onEvent, each method under its own
 * event id with its parameters as a string map. The three filter methods send the same age_option
 * and sort_option keys and differ only in event id.
 */
package com.selsatix.client.umeng;

import android.content.Context;

import com.selsatix.client.util.Debug;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * @ClassName: UmengAnalytics
 * @Description: 友盟统计
 */
public class UmengAnalytics {
	
	public static void onEventWebUrl(Context context, String url) {
		// urls of the test server are not counted
		if (!url.contains("http://uat.test-server.example:8030/")) {
			// The full url is the only parameter, so each distinct url is its own value under
			// babymap_web; a null url throws at the contains check.
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("url", url);
			MobclickAgent.onEvent(context, "babymap_web", hashMap);
		} else {
			Debug.i("测试-不统计事件:" + url);
		}
		
	}
	
	public static void onEventHomeRecommendActivityFilter(Context context, String age, String sort) {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("age_option", age);
		hashMap.put("sort_option", sort);
		MobclickAgent.onEvent(context, "home_recommend", hashMap);
	}
	
	public static void onEventVipActivityFilter(Context context, String age, String sort) {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("age_option", age);
		hashMap.put("sort_option", sort);
		MobclickAgent.onEvent(context, "vip_activity", hashMap);
	}
	
	public static void onEventMerchantFilter(Context context, String age, String sort) {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("age_option", age);
		hashMap.put("sort_option", sort);
		MobclickAgent.onEvent(context, "merchant_list", hashMap);
	}
	
	public static void onEventMerchantCategory(Context context, long categoryId, String categoryName) {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		// The id is sent as a decimal string, so 42 becomes "42", because the parameter map holds
		// strings only.
		hashMap.put("merchant_category_id", (categoryId+""));
		hashMap.put("merchant_category_name", categoryName);
		MobclickAgent.onEvent(context, "merchant_category", hashMap);
	}
	

	public static void onEventSkipBabyInfo(Context context) {
		// Sent with no parameters, so only the number of skips is recorded.
		MobclickAgent.onEvent(context, "skip_baby_info");
	}


}
