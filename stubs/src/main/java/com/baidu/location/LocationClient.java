/*
 * Stand-in for the Baidu location SDK's client. The device's position is a setting here: the
 * system properties baidu.latitude and baidu.longitude, with the address parts baidu.province,
 * baidu.city, baidu.district, baidu.street, baidu.streetNumber and baidu.address. Each start()
 * delivers one fix to the registered listeners on the main thread, unless stop() comes first;
 * without the coordinates the fix has none (Double.MIN_VALUE).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unregisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        mStarted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                BDLocation location = readLocation();
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    private BDLocation readLocation() {
        BDLocation location = new BDLocation();
        String latitude = System.getProperty("baidu.latitude");
        String longitude = System.getProperty("baidu.longitude");
        if (latitude == null || longitude == null) {
            return location;
        }
        location.setCoordinates(Double.parseDouble(latitude), Double.parseDouble(longitude));
        if (mOption.mIsNeedAddress) {
            location.setAddress(System.getProperty("baidu.province"), System.getProperty("baidu.city"),
                    System.getProperty("baidu.district"), System.getProperty("baidu.street"),
                    System.getProperty("baidu.streetNumber"), System.getProperty("baidu.address"));
        }
        return location;
    }
}
