/*
 * A bridge object that a WebView page calls into. Its getters give the page the stored account as
 * JSON, the cached location, and device and app version data. Its action methods open the login,
 * lesson, booking, order and coupon screens for the page. Bridge methods run on the WebView's
 * bridge thread, so the ones that touch views post their work to a main-looper handler. showDialog
 * also calls back into the page by loading javascript: URLs on the same WebView. Instances come
 * only from newInstance, each bound to one Activity and its WebView.
 */
package com.selsatix.client.util.babymap;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.activity.BrowserActivity;
import com.selsatix.client.activity.GetCouponActivity_;
import com.selsatix.client.activity.LoginActivity_;
import com.selsatix.client.activity.MerchantBrowserActivity;
import com.selsatix.client.dialog.ConfirmDialog;
import com.selsatix.client.model.library.OrderSystemInvokerFromHtmlModel;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.service.UmengSocialService;
import com.selsatix.client.service.UmengSocialService_;
import com.selsatix.client.utils.android.AppInfo;
import com.selsatix.client.utils.GsonUtil;
import com.selsatix.client.utils.android.T;

import org.json.JSONException;
import org.json.JSONObject;

public class BabymapJavaScript {
	
	private Activity context;
	private BabymapSharedPreferences sp;
	private UmengSocialService umengSocialService;
	/**
	 * Bound to the main looper so posted runnables run on the UI thread, whichever thread invokes
	 * the bridge methods.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private WebView wb;
	
	private BabymapJavaScript(Activity c,WebView wb) {
		context = c;
		this.wb = wb;
		sp = BabymapSharedPreferences_.getInstance_(c);
		umengSocialService = UmengSocialService_.getInstance_(context);
	}
	
	/**
	 * 生成实例
	 * @param c
	 * @param wb
	 * @return
	 */
	public static BabymapJavaScript newInstance(Activity c,WebView wb) {
		return new BabymapJavaScript(c,wb);
	}

	/**
	 * 获取用户信息
	 * @return json字符串
	 * @deprecated
	 */
	@JavascriptInterface
	@Deprecated
	public String getUserInfo() {
		return getAccountInfo();
	}
	
	/**
	 * 跳转到登录页
	 */
	@JavascriptInterface
	public void startLogin() {
		Intent intent = new Intent(context,LoginActivity_.class);
		context.startActivity(intent);
	}
	
	/**
	 * 获取用户信息
	 * @return json字符串
	 */
	@JavascriptInterface
	public String getAccountInfo() {
		// Reads the account through the static getInstance singleton and turns it into JSON with
		// Gson; the page receives that text.
		String json = GsonUtil.objectToString(BabymapSharedPreferences.getInstance(context).getAccountInfo());
		return json;
	}
	
	/**
	 * 获取经度
	 * @return
	 */
	@JavascriptInterface
	public double getLongitude() {
		// The value comes from the application's preferences object, not from this instance's sp
		// field.
		return BabymapApplication.getInstance().getSp().getLongitude();
	}
	
	/**
	 * 获取纬度
	 * @return
	 */
	@JavascriptInterface
	public double getLatitude() {
		return BabymapApplication.getInstance().getSp().getLatitude();
	}
	
	/**
	 * 获取当前位置
	 * @return
	 */
	@JavascriptInterface
	public String getAddress() {
		return BabymapApplication.getInstance().getSp().getAddress();
	}

	/**
	 * 获取设备id
	 * @return
	 */
	@JavascriptInterface
	public String getDeviceId() {
	    return AppInfo.getImei(context);
	}
	
	/**
	 * 获取设备品牌
	 * @return
	 */
	@JavascriptInterface
	public String getDeviceBrand() {
	    return android.os.Build.BRAND;
	}
	
	/**
	 * 获取设备型号
	 * @return
	 */
	@JavascriptInterface
	public String getDeviceModel() {
	    return android.os.Build.MODEL;
	}
	
	/**
	 * 获取版本号
	 * @return
	 */
	@JavascriptInterface
	public String getVersionName() {
	    return AppInfo.getVersionName(context);
	}
	
	/**
	 * 获取版本Code
	 * @return
	 */
	@JavascriptInterface
	public int getVersionCode() {
	    return AppInfo.getVersionCode(context);
	}

	/**
	 * 获取操作系统版本号
	 * @return
	 */
	@JavascriptInterface
	public String getSystemVersionName() {
	    return android.os.Build.VERSION.RELEASE;
	}
	
	/**
	 * 弹出吐司提示
	 * @param content
	 */
	@JavascriptInterface
	public void showToast(String content) {
	    T.showToastCommon(context, content);
	}
	
	/**
	 * 向指定课程申请代金券
	 * @param lessonId_
	 */
	@JavascriptInterface
	public void applyVoucherToLesson(String lessonId_) {
	    // The page passes ids as strings. An id of 0 means nothing was chosen, so only a prompt is
	    // shown; otherwise the form opens only when checkLogin reports a login. For example, "57"
	    // opens the form for lesson 57.
	    int lessonId = Integer.parseInt(lessonId_);
	    if(0 == lessonId) {
	        T.showToastCommon(context, "请选择课程");
	    }else if(BabymapApplication.checkLogin(context)){
            BabymapIntentService.startLessonFormActivity(context, lessonId);
	    }
	}
	
	/**
	 * 申请试听预约 
	 */
	@JavascriptInterface
	public void reserveLessonTryout(String merchantId_) {
        // Follows the same steps as applyVoucherToLesson, for a merchant id.
        int merchantId = Integer.parseInt(merchantId_);
        if(0 == merchantId) {
            T.showToastCommon(context, "请选择商户");
        }else if(BabymapApplication.checkLogin(context)){
            BabymapIntentService.startBespeakFormActivity(context, merchantId);
        }
    }
	
	/**
	 * 开始注册流程
	 * @param activityJsonStr
	 */
	@JavascriptInterface
	public void startRegistration(String activityJsonStr) {
	    // Login is checked first; the JSON is parsed into the order-invoker model only after that.
	    if(BabymapApplication.checkLogin(context)) {
    	    OrderSystemInvokerFromHtmlModel activity = GsonUtil.stringToObject(activityJsonStr, OrderSystemInvokerFromHtmlModel.class);
            // The enum names are compared. A VIP-qualified order also needs checkVip to pass,
            // while any other qualification goes straight to the order form for the given commerce
            // category.
            if(activity.getOrderQualifiedBy().name().equals(OrderSystemInvokerFromHtmlModel.OrderQualifiedByEnum.VIP.name())) {
                // 验证vip状态
                if(BabymapApplication.checkVip(context)) {
                    BabymapIntentService.startOrderFormActivity(context, activity.getCommerceCategoryId());
                }
            }else {
                BabymapIntentService.startOrderFormActivity(context, activity.getCommerceCategoryId());
            }
	    }
	}

	/**
     * 分享商家信息界面
     * @param shareInfo { title : '分享标题', description : '分享详情', shareUrl : '分享链接-打开链接', imagUrl : '分享图片Url' }
     * @deprecated 推荐使用fetchSharingInfo
     */
	@JavascriptInterface
	@Deprecated
    public void fetchMerchantSharingInfo(String shareInfo) {
        fetchSharingInfo(shareInfo);
    }
	
	/**
     * 分享信息详情
     * @param shareInfo 分享信息
     */
    @JavascriptInterface
    public void fetchSharingInfo(final String shareInfo) {
        // showShareButton touches the activity's views, so both the parsing and the call run on
        // the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Malformed JSON throws here and is only logged, so no share button appears.
                    // optString turns any missing key into an empty string. The cast below
                    // requires the hosting Activity to be a MerchantBrowserActivity.
                    JSONObject rootJson = new JSONObject(shareInfo);
                    String title = rootJson.optString("title");
                    String description = rootJson.optString("description");
                    String shareUrl = rootJson.optString("shareUrl");
                    String imagUrl = rootJson.optString("imagUrl");
                    ((MerchantBrowserActivity) context).showShareButton(title, description, shareUrl, imagUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * 设置Web页面标题
     * @param title
     */
    @JavascriptInterface
    public void setAppTitle(final String title) {
        // Posted to the main thread; the cast requires the hosting Activity to be a
        // BrowserActivity.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ((BrowserActivity) context).setActivityTitle(title);
            }
        });
    }
    
    /**
     * 显示对话框提示
     * @param content
     * @param leftButton
     * @param rightButton
     */
    @JavascriptInterface
    public void showDialog(final String content, final String leftButton, final String rightButton) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each button reports back to the page by invoking a global JavaScript function,
                // onLeftClick or onRightClick, which the page must define for the click to have
                // any effect.
                ConfirmDialog.getInstance().show(context, content, leftButton, rightButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wb.loadUrl("javascript:onLeftClick()");
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wb.loadUrl("javascript:onRightClick()");
                    }
                });
            }
        });
    }
	
    @JavascriptInterface
    public void startGetVoucher() {
        // Unlike the other actions, no login check runs before the coupon screen opens.
        IntentService.startActivity(context, GetCouponActivity_.class);
    }
    
}
