/*
 * Typed accessors over the SharedPreferences file named "babymap". They cover flags, the logged-in
 * account stored as Gson JSON, the token, cached order contact data, the last located address, the
 * user-selected search city and the guide page version. Getters fall back to fixed defaults,
 * mostly empty strings or the Shanghai entry of CityType, so callers get a value before anything
 * is saved. Location is written field by field from a Baidu BDLocation and read back as one
 * LocationInfo.
 */
package com.selsatix.client.util.babymap;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.selsatix.client.model.fixed.CityType;
import com.selsatix.client.model.fixed.UserType;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.util.map.LocationInfo;
import com.selsatix.client.utils.GsonUtil;
import com.selsatix.client.utils.android.SharedPreferencesUtil;

import org.androidannotations.annotations.EBean;

/**
 * SharedPreferences操作类
 *
 */

@EBean(scope = EBean.Scope.Singleton)
public class BabymapSharedPreferences extends SharedPreferencesUtil{
	
	private static final String TAG = SharedPreferencesUtil.class.getSimpleName();
	/**
	 * Created by the first getInstance call with that call's Context; later calls return it and
	 * ignore their context.
	 */
	private static BabymapSharedPreferences instance;
	public static final String SP_NAME = "babymap";
	
	public BabymapSharedPreferences(Context context) {
		super(context, SP_NAME);
	}
	
	/**
	 * 单一实例
	 * @return
	 */
	public static BabymapSharedPreferences getInstance(Context context) {
		if(instance == null) {
			instance = new BabymapSharedPreferences(context);
		}
		return instance;
	}
	
	/**
	 * 设置完善信息标识
	 * @param userId
	 * @param isSkipSuppleInfo 是否跳过
	 */
	public void putSkipSuppleInfo(String userId, boolean isSkipSuppleInfo) {
	    // The key is scoped per user, so each account keeps its own flag; for example, userId
	    // "0123" is stored under "0123_skip_supple_info".
	    putBoolean(userId + "_skip_supple_info",isSkipSuppleInfo);
	}
	
	/**
	 * 获取完善信息标识
	 * @return 是否有跳过
	 */
	public boolean getSkipSuppleInfo(String userId){
		return getBoolean(userId + "_skip_supple_info", false);
	}
	
	/**
	 * 设置跳过代金券领取协议标识
	 */
	public void putSkipCouponRule(boolean isSkipSuppleInfo) {
	    putBoolean("skip_coupon_rule",isSkipSuppleInfo);
	}
	
	/**
	 * 获取跳过代金券领取协议标识
	 */
	public boolean getSkipCouponRule(){
		return getBoolean("skip_coupon_rule", false);
	}
	
	/**
	 * 保存用户信息
	 * Stored as JSON, as utils.babymap.BabymapSharedPreferences stores it, so a login by either
	 * generation is read by both.
	 */
	public void putAccountInfo(AccountProfileModel account){
		putString("account", GsonUtil.objectToString(account));
	}
	
	/**
	 * 获取用户信息
	 */
	public AccountProfileModel getAccountInfo(){
		return GsonUtil.stringToObject(getString("account", ""), AccountProfileModel.class);
	}
	
	public UserType getAccountType(){

		UserType userType = null;

		AccountProfileModel account = getAccountInfo();
		if (account != null) {
			// The first character of the user id selects the type: 0 for MOBILE, 1 for QQ, 2 for
			// WECHAT, 3 for WEIBO. Any other prefix, or no stored account, leaves the result null.
			if (account.getUserId().startsWith("0")) {
				userType = UserType.MOBILE;
			} else if (account.getUserId().startsWith("1")) {
				userType = UserType.QQ;
			} else if (account.getUserId().startsWith("2")) {
				userType = UserType.WECHAT;
			} else if (account.getUserId().startsWith("3")) {
				userType = UserType.WEIBO;
			}
		}
		
		return userType;
	}
	
	/**
	 * 保存Token
	 * @param token
	 */
	public void putToken(String token){
		putString("token", token);
	}
	 
	/**
	 * 获取Token
	 * @return token 未保存时返回空字符串
	 */
	public String getToken(){
		return getString("token", "");
	}
	
	/**
	 * 删除用户信息
	 */
	public void removeUserinfo(){
		remove("token");
		remove("account");
		removeCacheOrderName();
	}
	
	/**
	 * 保存订单联系人
	 */
	public void putCacheOrderName(String orderName){
		putString("cache_order_name", orderName);
	}
	
	/**
	 * 保存订单电话
	 */
	public void putCacheOrderPhone(String phone){
		putString("cache_order_phone", phone);
	}
	
	/**
	 * 获取订单联系人
	 * @return
	 */
	public String getCacheOrderName(){
		return getString("cache_order_name", "");
	}
	
	/**
	 * 删除订单联系人
	 * @return
	 */
	public SharedPreferences.Editor removeCacheOrderName(){
		return remove("cache_order_name");
	}
	
	/**
	 * 获取电话
	 * @return
	 */
	public String getCacheOrderPhone(){
		return getString("cache_order_phone", "");
	}
	
	/**
	 * 保存地址信息
	 * @param location
	 */
	public void putLocation(BDLocation location){
		
		// Only non-empty fields overwrite, so a fix that lacks, say, a street keeps the street
		// saved earlier.
		if(!TextUtils.isEmpty(location.getProvince()))
			putString("province", location.getProvince());
		// 城市加市
		if(!TextUtils.isEmpty(location.getCity())) {
			putString("city", location.getCity());
			// Every "市" is stripped for the display name, so "上海市" becomes "上海".
			putString("cityText", location.getCity().replace("市", ""));
		}
			
		if(!TextUtils.isEmpty(location.getDistrict()))
			putString("district", location.getDistrict());
		if(!TextUtils.isEmpty(location.getStreet()))
			putString("street", location.getStreet());
		if(!TextUtils.isEmpty(location.getStreetNumber()))
			putString("streetNumber", location.getStreetNumber());
		if(!TextUtils.isEmpty(location.getAddrStr()))
			putString("address", location.getAddrStr().replace("中国", ""));
		// 0 and Double.MIN_VALUE are treated as no coordinate and skipped. Coordinates are stored
		// as text, so 121.47 becomes "121.47".
		if(location.getLongitude() != 0 && location.getLongitude() != Double.MIN_VALUE)
			putString("longitude", location.getLongitude() + "");
		if(location.getLatitude() != 0 && location.getLatitude() != Double.MIN_VALUE)
			putString("latitude", location.getLatitude() + "");
	}
	
	/**
	 * 获取地址信息
	 */
	public LocationInfo getLocation(){
		// Each field goes through its own getter, so unsaved fields carry the defaults: empty
		// strings, city "上海市", and coordinates of 0.0.
		LocationInfo location = new LocationInfo();
		location.setProvince(getString("province", ""));
		location.setCity(getCity());
		location.setCityText(getCityText());
		location.setDistrict(getString("district", ""));
		location.setStreet(getString("street", ""));
		location.setStreetNumber(getString("streetNumber", ""));
		location.setAddress(getAddress());
		location.setLongitude(getLongitude());
		location.setLatitude(getLatitude());
		return location;
	}
	
	/**
	 * 获取经度
	 */
	public double getLongitude(){
		// With nothing stored, the default "0" parses to 0.0, the same value putLocation refuses
		// to write.
		return Double.parseDouble(getString("longitude", "0"));
	}
	
	/**
	 * 获取纬度
	 */
	public double getLatitude(){
		return Double.parseDouble(getString("latitude", "0"));
	}
	
	/**
	 * 获取城市文字
	 * @return 不带"市"的城市名
	 */
	public String getCityText() {
	    // The default is the enum constant's name, the same bare form that putCityText stores.
	    return getString("cityText", CityType.上海.name());
	}
	
	/**
	 *  获取搜索城市
	 */
	public String getSelectedCity(){
	    return getString("city_selected", CityType.上海.name());
	}
	
	/**
	 * 获取搜索城市id
	 * @return 城市id
	 */
	public String getSelectedCityId() {
	    return getString("city_selected_id", CityType.上海.value());
	}
	
	/**
	 * 获取搜索城市
	 * @return 可为空
	 */
	public String getSelectedCityNull(){
		// Unlike getSelectedCity, this returns null until putSelectedCity has run, so callers can
		// tell whether a city was ever chosen.
		return getString("city_selected", null);
	}
	
	/**
	 * 获取搜索城市id
	 * @return 可为空
	 */
	public String getSelectedCityIdNull() {
		return getString("city_selected_id", null);
	}
	
	/**
     * 保存搜索城市类型
     * @param city 城市类型
     */
    public void putSelectedCity(CityType city) {
        // Name and id are written together so the two selected-city keys stay in step.
        putString("city_selected", city.name());
        putString("city_selected_id", city.value());
    }
	
	/**
	 * 保存城市
	 * @param city
	 */
	public void putCityText(String city){
		putString("city", city);
		// Both keys are overwritten with no empty check, unlike putLocation; for example, "杭州市"
		// stores "杭州市" and "杭州".
		putString("cityText", city.replace("市", ""));
	}
	
	/**
	 * 获取城市
	 */
	public String getCity(){
		return getString("city", "上海市");
	}
	
	/**
	 * 获取地址
	 */
	public String getAddress(){
		return getString("address", "");
	}
	
	/**
	 * 保存引导页版本
	 * */
	public void putGuideVersion(int versionCode){
		putInt("guide_version_code", versionCode);
	}
	
	/**
	 * 获取引导页信息
	 * */
	public int getGuideVersion(){
		return getInt("guide_version_code", 100);
	}
}
