/*
 * Wraps one Baidu LocationClient that is built from the application context and configured at
 * construction for high-accuracy BD09LL fixes with addresses and GPS. Callers get the shared
 * object through getInstance and pass listeners to start. start registers a listener with the
 * client only the first time it sees it, then starts the client. stop halts the client,
 * unregisters every listener recorded in the list and empties it, so the list must hold every
 * registration made through this class.
 */
package com.selsatix.client.util.map;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduLocation {
	private static BaiduLocation instance;
	private LocationClient mLocationClient;
	private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
	public class CoorType {
		public final static String BD09LL = "bd09ll";
		public final static String BD09 = "bd09";
		public final static String GCJ02 = "gcj02";
	};

	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private int scanSpan = 3 * 60 * 60 * 1000;

	public BaiduLocation(Context context) {
		// The application context is used so this long-lived client holds no reference to the
		// calling screen's context.
		mLocationClient = new LocationClient(context.getApplicationContext());
		initConfig();
	}

	/**
	 * The one location client of the app, which screens share.
	 */
	public static BaiduLocation getInstance(Context context) {
		// Only the first call uses its context; later calls return the existing object whatever
		// context they pass.
		if (instance == null) {
			instance = new BaiduLocation(context);
		}
		return instance;
	}

	/**
	 * Registers the listener once before starting; stop() unregisters all listeners.
	 */
	public void start(BDLocationListener locationListener) {
		// contains uses equals, so passing the same listener again does not register it twice with
		// the client.
		if (!mListeners.contains(locationListener)) {
			mListeners.add(locationListener);
			mLocationClient.registerLocationListener(locationListener);
		}
		// start is called on every call, even when the listener was already registered.
		mLocationClient.start();
	}

	public void stop() {
	    mLocationClient.stop();
	    for (BDLocationListener listener : mListeners) {
	        mLocationClient.unregisterLocationListener(listener);
	    }
	    // Clearing after unregistering lets a later start register the same listeners with the
	    // client again.
	    mListeners.clear();
	}

	/**
	 * 设置相关参数
	 */
	public void initConfig() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(tempMode);// 设置定位模式（高精度或者手机网络精度）
		option.setCoorType(CoorType.BD09LL);// 设置百度返回的坐标系
		option.setIsNeedAddress(true);// 是否需要地址
		option.setOpenGps(true);// 是否打开Gps定位
		option.setIgnoreKillProcess(false);
		mLocationClient.setLocOption(option); // 使用设置
	}

}
