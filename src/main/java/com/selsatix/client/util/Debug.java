package com.selsatix.client.util;

import android.util.Log;

/**
 * Debug switch and logs. The logs are written only while DEBUG is on; AboutActivity turns it on.
 */
public class Debug {
	private static final String TAG = "babymap";
	public static boolean DEBUG = false;

	public static void i(Object msg) {
		if (DEBUG) {
			Log.i(TAG, String.valueOf(msg));
		}
	}

	public static void e(Object msg) {
		if (DEBUG) {
			Log.e(TAG, String.valueOf(msg));
		}
	}
}
