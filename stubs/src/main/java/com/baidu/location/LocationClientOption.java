/*
 * Stand-in for the Baidu location SDK's request options.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /**
         * Only high accuracy is defined here; the SDK's mode also offers Battery_Saving and
         * Device_Sensors.
         */
        Hight_Accuracy
    }

    LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    String mCoorType;
    boolean mIsNeedAddress;
    boolean mOpenGps;
    boolean mIgnoreKillProcess = true;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        mIgnoreKillProcess = ignoreKillProcess;
    }
}
