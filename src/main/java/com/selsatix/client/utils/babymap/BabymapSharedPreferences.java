/*
 * Keeps the app's login token, serialized account profile, last known location and guide flags in
 * the "babymap" preferences file. Reads and writes go through the inherited
 * putString/getString/putBoolean/getBoolean helpers. Callers obtain one shared instance through
 * getInstance. The account profile is stored as a JSON string via GsonUtil and parsed back on each
 * read. Location data is written field by field from a Baidu BDLocation and read back as a
 * LocationInfo with defaults.
 */
package com.selsatix.client.utils.babymap;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.util.map.LocationInfo;
import com.selsatix.client.utils.GsonUtil;
import com.selsatix.client.utils.android.SharedPreferencesUtil;

public class BabymapSharedPreferences extends SharedPreferencesUtil {
    private static final String TAG = SharedPreferencesUtil.class.getSimpleName();
    public static final String SP_NAME = "babymap";
    private static BabymapSharedPreferences instance;
    private Context context;

    public BabymapSharedPreferences(Context context) {
        super(context, SP_NAME);
        this.context = context;
    }

    /**
     * Lazily creates the instance on the first call; later calls return that same object whatever
     * context they pass.
     */
    public static BabymapSharedPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new BabymapSharedPreferences(context);
        }
        return instance;
    }



    public Context getContext() {
        return context;
    }

    /**
     * 记录登录凭证
     */
    public void putToken(String value) {
        putString("token", value);
    }

    /**
     * 获取登录凭证
     */
    public String getToken() {
        return getString("token", "");
    }


    /**
     * remove account profile
     */
    public void removeAccountProfile() {
        // Clears both the token and the serialized profile, so getToken then returns "" and
        // getAccountProfile no longer reads the old account.
        remove("token");
        remove("account");
    }

    /**
     * 记录账户信息
     */
    public void putAccountProfile(String token, AccountProfileModel account) {
        // A null or empty token leaves any previously stored token in place, so this can refresh
        // the profile alone.
        if (!TextUtils.isEmpty(token)) {
            putToken(token);
        }
        putAccountProfile(account);
    }

    /**
     * 记录用户信息
     */
    public void putAccountProfile(AccountProfileModel account) {
        putString("account", GsonUtil.objectToString(account));
    }

    /**
     * 获取用户信息
     */
    public AccountProfileModel getAccountProfile() {
        AccountProfileModel accountProfileModel = null;
        // Any exception thrown while parsing the stored JSON is printed and swallowed, so callers
        // receive null.
        try {
            accountProfileModel = GsonUtil.stringToObject(getString("account", ""), AccountProfileModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountProfileModel;
    }

    public void putLocation(BDLocation location) {
        // Each field is written only when the new value is non-empty, so a fix without a district
        // keeps the district stored from an earlier fix.
        if(!TextUtils.isEmpty(location.getProvince())) {
            putString("province", location.getProvince());
        }
        if(!TextUtils.isEmpty(location.getCity())) {
            putString("city", location.getCity());
            // 删除城市的“市”字
            putString("cityText", location.getCity().replace("市", ""));
        }
        if(!TextUtils.isEmpty(location.getDistrict())) {
            putString("district", location.getDistrict());
        }
        if(!TextUtils.isEmpty(location.getStreet())) {
            putString("street", location.getStreet());
        }
        if(!TextUtils.isEmpty(location.getStreetNumber())) {
            putString("streetNumber", location.getStreetNumber());
        }
        if(!TextUtils.isEmpty(location.getAddrStr())) {
            // Every occurrence of "中国" is stripped from the stored address.
            putString("address", location.getAddrStr().replace("中国", ""));
        }
        // Zero and Double.MIN_VALUE are skipped, so they never overwrite a stored coordinate; the
        // value is stored as text, e.g. 121.47 becomes "121.47".
        if(location.getLongitude() != 0 && location.getLongitude() != Double.MIN_VALUE) {
            putString("longitude", location.getLongitude() + "");
        }
        if(location.getLatitude() != 0 && location.getLatitude() != Double.MIN_VALUE) {
            putString("latitude", location.getLatitude() + "");
        }

    }

    public LocationInfo getLocation() {
        LocationInfo location = new LocationInfo();
        location.setProvince(getString("province", ""));
        location.setCity(getCity());
        // With no stored cityText this falls back to getCity(), which itself falls back to its
        // built-in default city.
        location.setCityText(getString("cityText", getCity()));
        location.setDistrict(getString("district", ""));
        location.setStreet(getString("street", ""));
        location.setStreetNumber(getString("streetNumber", ""));
        location.setAddress(getAddress());
        location.setLongitude(getLongitude());
        location.setLatitude(getLatitude());
        return location;
    }

    public double getLongitude() {
        // Parses the stored text back to a double; an unset key yields "0" and so 0.0.
        return Double.parseDouble(getString("longitude", "0"));
    }

    public double getLatitude() {
        return Double.parseDouble(getString("latitude", "0"));
    }

    public void putGuideVersion(String value) {
        putString("guide_version_name", value);
    }

    public String getGuideVersion() {
        return getString("guide_version_name", "");
    }

    public void putHomeGuide(boolean isHomeGuide) {
        putBoolean("home_guide", isHomeGuide);
    }

    public boolean getHomeGuide() {
        // Guide flags default to true, so each one reads as true until it is explicitly set to
        // false.
        return getBoolean("home_guide", true);
    }

    public void putFriendGuide(boolean isFirstTimeFriend) {
        putBoolean("friend_guide", isFirstTimeFriend);
    }

    public boolean getFriendGuide() {
        return getBoolean("friend_guide", true);
    }

    public void putAccountGuide(boolean isFirstTimeMe) {
        putBoolean("account_guide", isFirstTimeMe);
    }

    public boolean getAccountGuide() {
        return getBoolean("account_guide", true);
    }

    public void putWebPinGuide(boolean isFirstWebPin) {
        putBoolean("web_pin_guide", isFirstWebPin);
    }

    public boolean getWebPinGuide() {
        return getBoolean("web_pin_guide", true);
    }

    public String getCity() {
        return getString("city", "上海");
    }

    public String getAddress() {
        return getString("address", "");
    }


}
