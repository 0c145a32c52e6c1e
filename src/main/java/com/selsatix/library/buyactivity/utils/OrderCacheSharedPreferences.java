/*
 * Keeps the buyer's name and phone in a private preferences file named "order-cache", reached
 * through one lazily created shared instance. The named accessors delegate to putString, getString
 * and remove, and reads return "" when nothing is stored.
 */
package com.selsatix.library.buyactivity.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class OrderCacheSharedPreferences {

	private static OrderCacheSharedPreferences instance;
	private SharedPreferences sp;
	
	private OrderCacheSharedPreferences(Context context) {
		super();
		this.sp = context.getSharedPreferences("order-cache", Context.MODE_PRIVATE);
	}
	
	/**
	 * Only the first caller's Context opens the file; Context arguments on later calls are ignored
	 * once the instance exists.
	 */
	public static OrderCacheSharedPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new OrderCacheSharedPreferences(context);
		}
		return instance;
	}
	
	public void putCacheOrderName(String name) {
		putString("cache_order_name", name);
	}
	
	public void putCacheOrderPhone(String phone) {
		putString("cache_order_phone", phone);
	}
	
	public String getCacheOrderName() {
		return getString("cache_order_name", "");
	}
	
	public void removeCacheOrderName() {
		remove("cache_order_name");
	}
	
	public String getCacheOrderPhone() {
		return getString("cache_order_phone", "");
	}
	
	public void putString(String key, String value) {
    	// commit writes synchronously before returning, so a value is on disk by the time the put
    	// returns.
    	this.sp.edit().putString(key, value).commit();
	}
	
	public String getString(String key, String defValue){
		return this.sp.getString(key, defValue);
	}
	
	
	public void remove(String key) {
    	this.sp.edit().remove(key).commit();
	}
	
}
