/*
 * Holds app-wide constants: the server root URL, chosen once when the class loads, plus fixed
 * agreement and rule page URLs, the WeChat package name and an age limit.
 */
package com.selsatix.client.util.babymap;

import com.selsatix.client.util.Debug;

public class BabymapConfig {
	public static final String WECHAT_PACKAGE_NAME = "com.tencent.mm"; // 微信包名
	/**
	 * The system property babymap.server, when set, overrides the root; otherwise Debug.DEBUG
	 * picks the test or live root. Both roots are compile-time constants, so reading them here,
	 * before their declarations, yields their values.
	 */
	public static String URL_ROOT = System.getProperty("babymap.server", Debug.DEBUG ? BabymapConfig.URL_ROOT_TEST : BabymapConfig.URL_ROOT_LIVE); 
	public static final int MAX_AGE = 16;
	
	// Root Url
	public static final String URL_ROOT_TEST = "http://app-uat.kidsguide.example:8030/";
	
	public static final String URL_ROOT_LIVE = "http://app.kidsguide.example/";
	
	public static final String URL_VIP_AGREEMENT = "http://app.kidsguide.example"
			+ "/m/agreements/user_protocol";
	
	// 代金券使用规则
	public static final String URL_COUPON_RULE = "http://app.kidsguide.example"
			+ "/m/agreements/voucherUsage";
	// 代金券领取协议
	public static final String URL_COUPON_AGREEMENT = "http://app.kidsguide.example"
	        + "/m/agreements/user_protocol";
	// 免责声明
	public static final String URL_DISCLAIMER = "http://app.kidsguide.example"
	        + "/m/agreements/disclaimer";
	// 用户协议
	public static final String URL_USER_AGREEMENT = "http://app.kidsguide.example"
	        + "/m/agreements/user_protocol";
}
