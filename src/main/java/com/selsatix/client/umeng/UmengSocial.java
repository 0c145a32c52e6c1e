/*
 * Wraps the Umeng social SDK to share a title, text, link and image to WeChat, WeChat Moments, QQ,
 * QZone and Sina Weibo, and to log in through those platforms. newInstance fetches one
 * UMSocialService, and the constructor registers the platform SSO handlers on it. share stores the
 * content in fields, builds a content object for each platform from those fields, then posts and
 * reports the result through OnShareListener or a toast. login either reads user info directly or
 * runs OAuth first and then reads it, mapping each platform's keys into a UmengUser handed to
 * OnLoginListener.
 */
package com.selsatix.client.umeng;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.selsatix.client.R;
import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.utils.android.AppInfo;
import com.selsatix.client.util.Debug;
import com.selsatix.client.utils.android.T;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.File;
import java.util.Map;

public class UmengSocial {

	private UMSocialService umService;
	/**
	 * The four share fields start empty and are filled only by setShareContent. getUMImage and the
	 * platform content builders read these fields rather than arguments, so they always reflect
	 * the last share call.
	 */
	private String shareContent = "";
	private String shareUrl = "";
	private String shareImageUrl = "";
	private String shareTitle = "";
	/**
	 * Every toast, loading dialog and SDK call in this class uses this Activity.
	 */
	private Activity context;
	private Toast toast;

	public final static int STATE_SUCCESS = 200;

	private UmengSocial(Activity context, UMSocialService umService) {
		this.context = context;
		this.umService = umService;
		// One Toast is created up front, and share failures only replace its text, so repeated
		// failures update the same toast instead of queuing new ones.
		toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
		// SSO handlers for Sina, for QQ with QZone, and for WeChat with Moments are registered on
		// the service each time an instance is built.
		addSinaPlatform();
		addQZoneQQPlatform();
		addWeiXinPlatform();
	}

	/**
	 * 创建实例，注册各分享平台
	 */
	public static UmengSocial newInstance(Activity context) {
		// The service is looked up by the PACKAGE_SHARE descriptor, and the constructor then
		// registers the platforms on it.
		UMSocialService umService = UMServiceFactory.getUMSocialService(UmengSocialConfig.PACKAGE_SHARE);
		return new UmengSocial(context, umService);
	}

	private void setShareContent(String title, String content, String targetUrl, String image) {
		// The fields are written before any SDK call because getUMImage and the five set*Content
		// methods read these fields, not the parameters.
		this.shareContent = content;
		this.shareImageUrl = image;
		this.shareTitle = title;
		this.shareUrl = targetUrl;
		// 设置分享内容
		umService.setShareContent(content);
		// 设置分享图片
		umService.setShareMedia(getUMImage(image));
		// 设置微信分享内容
		setWeiXinContent();
		// 设置微信朋友圈分享内容
		setWeiXinCircleContent();
		// 设置qq分享内容
		setQQContent();
		// 设置qzone分享内容
		setQZoneContent();
		// 设置weibo分享内容
		setSinaContent();
	}

	/**
	 * 设置微信分享内容
	 */
	public void setWeiXinContent() {
		// Each platform builder makes a fresh content object from the current fields and passes it
		// to setShareMedia. Calling one before setShareContent sends empty strings and the
		// launcher icon.
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(shareContent);
		weixinContent.setTargetUrl(shareUrl);
		weixinContent.setTitle(shareTitle);
		weixinContent.setShareMedia(getUMImage(shareImageUrl));
		umService.setShareMedia(weixinContent);
	}

	/**
	 * 设置微信朋友圈分享内容
	 */
	public void setWeiXinCircleContent() {
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(shareContent);
		circleMedia.setTitle(shareTitle);
		circleMedia.setShareMedia(getUMImage(shareImageUrl));
		circleMedia.setTargetUrl(shareUrl);
		umService.setShareMedia(circleMedia);
	}

	/**
	 * 设置qq分享的内容
	 */
	public void setQQContent() {
		// 设置qq分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setTitle(shareTitle);
		qqShareContent.setShareContent(shareContent);
		UMImage umImage = getUMImage(shareImageUrl);
		qqShareContent.setShareMedia(umImage);
		qqShareContent.setTargetUrl(shareUrl);
		umService.setShareMedia(qqShareContent);
	}

	/**
	 * 设置qzone的分享内容
	 */
	public void setQZoneContent() {
		QZoneShareContent qZoneShareContent = new QZoneShareContent();
		qZoneShareContent.setTargetUrl(shareUrl);
		qZoneShareContent.setShareContent(shareContent);
		qZoneShareContent.setShareMedia(getUMImage(shareImageUrl));
		qZoneShareContent.setTitle(shareTitle);
		umService.setShareMedia(qZoneShareContent);
	}

	/**
	 * 设置新浪分享内容
	 */
	public void setSinaContent() {
		SinaShareContent sinaShareContent = new SinaShareContent();
		sinaShareContent.setTitle(shareTitle);
		sinaShareContent.setShareMedia(getUMImage(shareImageUrl));
		sinaShareContent.setTargetUrl(shareUrl);
		sinaShareContent.setShareContent(shareContent);
		umService.setShareMedia(sinaShareContent);
	}

	/**
	 * 根据当前分享图片地址新建UMImage：为空用应用图标，http开头按网络图片，否则按本地文件
	 */
	public UMImage getUMImage(String imageUrl) {
		UMImage umImage;
		if (TextUtils.isEmpty(shareImageUrl)) {
			umImage = new UMImage(context, R.mipmap.ic_launcher);
		} else {
			if (shareImageUrl.startsWith("http")) {
				umImage = new UMImage(context, shareImageUrl);
			} else {
				umImage = new UMImage(context, new File(shareImageUrl));
			}
		}
		return umImage;
	}

	/**
	 * 分享
	 * 
	 * @param shareMedia
	 *            平台
	 * @param title
	 * @param shareContent
	 * @param targetUrl
	 * @param imageUrl
	 *            封面url
	 * @param onShareListener
	 *            分享回调
	 */
	public void share(final SHARE_MEDIA shareMedia, String title, String shareContent, String targetUrl
			                                    , String imageUrl, final OnShareListener onShareListener) {

		// 微信先判断有没有安装微信客户端
		if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
			// WeChat and Moments shares stop here with a toast when the client package is not
			// installed, before any content is set.
			if (!AppInfo.isInstall(context, "com.tencent.mm")) {
				T.showToastCommon(context, "请先安装微信");
				return;
			}
		}
		setShareContent(title, shareContent, targetUrl, imageUrl);
		// Closes the SDK config's own toast. Failures are reported instead by this class's toast
		// in onComplete.
		umService.getConfig().closeToast();
		umService.postShare(context, shareMedia, new SocializeListeners.SnsPostListener() {

			@Override
			public void onStart() {
				// No loading dialog is shown for WeChat targets. onComplete calls cancel on the
				// dialog unconditionally.
				if (shareMedia != SHARE_MEDIA.WEIXIN && shareMedia != SHARE_MEDIA.WEIXIN_CIRCLE) {
					LoadingDialog.getInstance().showLoadingText(context, "正在分享");
				}
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
				LoadingDialog.getInstance().cancel();
				// Only code 200 counts as success and reaches the listener. A null listener just
				// skips the callback.
				if (eCode == STATE_SUCCESS) {
					if (onShareListener != null) {
						onShareListener.onShareSuccess(platform,entity);
					}
				} else {
					String eMsg = "";
					// Code -101 adds the not-authorized text, any other failure shows only the
					// code, and code 40000 shows no toast at all. For example, code 500 gives
					// "分享失败[500] ".
					if (eCode == -101) {
						eMsg = "没有授权";
					}
					if(eCode != 40000){
						toast.setText("分享失败[" + eCode + "] " + eMsg);
						toast.show();
					}
				}
			}
		});
	}

	/** 复制 */
	public void copyText(String text) {
		// Replaces the clipboard content with the given plain text through the text
		// ClipboardManager.
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(text);
	}

	/**
	 * 授权登录：已授权且未过期（QQ除外）直接获取用户信息，否则先授权
	 * 
	 * @param shareMedia
	 *            社交平台
	 * @param listener
	 *            登录回调
	 */
	public void login(final SHARE_MEDIA shareMedia, OnLoginListener listener) {
		// 微信先判断有没有安装微信客户端
		if (shareMedia == SHARE_MEDIA.WEIXIN) {
			if (!AppInfo.isInstall(context, "com.tencent.mm")) {
				T.showToastCommon(context, "请先安装微信");
				return;
			}
		}
		// QQ always goes through OAuth, even with a valid stored token. Other platforms skip
		// straight to reading user info when their token is still valid.
		boolean isAuthenticated = OauthHelper.isAuthenticatedAndTokenNotExpired(context, shareMedia);
		Debug.i(shareMedia +"是否授权:" + isAuthenticated);
		if (isAuthenticated && shareMedia != SHARE_MEDIA.QQ) {
			getPlatformInfo(shareMedia, listener);
		} else {
			doOauthVerify(shareMedia, listener);
		}
	}

	/** 添加新浪微博sso */
	private void addSinaPlatform() {
		// Sina gets only an SSO handler; no app id or key is passed here.
		umService.getConfig().setSsoHandler(new SinaSsoHandler());
	}

	/** QQ平台以及qzone */
	private void addQZoneQQPlatform() {
		String appId = UmengSocialConfig.APPID_QQ;
		String appKey = UmengSocialConfig.APPKEY_QQ;
		// 添加qq
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(context, appId, appKey);
		// QQ and QZone are registered with the same app id and key.
		qqSsoHandler.setTargetUrl(shareUrl);
		qqSsoHandler.addToSocialSDK();
		// 添加qzone
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(context, appId, appKey);
		qZoneSsoHandler.addToSocialSDK();
	}

	/** 添加微信平台 */
	private void addWeiXinPlatform() {
		String appId = UmengSocialConfig.APPID_WX;
		String appKey = UmengSocialConfig.APPSECRET_WX;
		// 添加微信
		UMWXHandler wxHandler = new UMWXHandler(context, appId, appKey);
		wxHandler.showCompressToast(false);
		wxHandler.addToSocialSDK();

		// 添加微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(context, appId, appKey);
		// The second handler, built with the same id and secret, is switched to the Moments
		// target. Both handlers disable the compression toast.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.showCompressToast(false);
		wxCircleHandler.addToSocialSDK();
	}

	/** 获取第三方用户信息 */
	private void getPlatformInfo(final SHARE_MEDIA shareMedia, final OnLoginListener listener) {
		umService.getPlatformInfo(context, shareMedia, new SocializeListeners.UMDataListener() {

			@Override
			public void onStart() {
				LoadingDialog.getInstance().showLoadingText(context, "正在登录");
			}

			@Override
			public void onComplete(int status, Map<String, Object> info) {
				LoadingDialog.getInstance().cancel();
				Debug.i(info);
				// A user is built only when status is 200 and the map is non-null. Any other
				// result shows a login-failed toast with the status and never calls the listener.
				if (status == 200 && info != null) {
					UmengUser user = new UmengUser();

					if (shareMedia == SHARE_MEDIA.QQ) {
						user.setUid((String) info.get("openid"));
						user.setImageUrl((String) info.get("profile_image_url"));
						user.setNickName((String) info.get("screen_name"));
						user.setCity((String) info.get("city"));
						user.setProvince((String) info.get("province"));
						// For QQ and Sina, a missing or empty gender becomes "男" and "1" becomes
						// "男". Any other value, for example "2" or "0", becomes "女". WeChat passes
						// its gender value through unchanged.
						String gender = (String) info.get("sex");
						if (TextUtils.isEmpty(gender)) {
							user.setGender("男");
						} else {
							user.setGender(!gender.equals("1") ? "女" : "男");
						}
					} else if (shareMedia == SHARE_MEDIA.WEIXIN) {
						// WeChat uses unionid as the uid, while QQ uses openid and Sina uses uid.
						user.setUid((String) info.get("unionid"));
						user.setImageUrl((String) info.get("headimgurl"));
						user.setNickName((String) info.get("nickname"));
						user.setCity((String) info.get("city"));
						user.setProvince((String) info.get("province"));
						user.setGender((String) info.get("gender"));
					} else if (shareMedia == SHARE_MEDIA.SINA) {
						user.setUid((String) info.get("uid"));
						user.setImageUrl((String) info.get("profile_image_url"));
						user.setNickName((String) info.get("screen_name"));
						user.setCity((String) info.get("city"));
						user.setProvince((String) info.get("province"));
						String gender = (String) info.get("gender");
						if (TextUtils.isEmpty(gender)) {
							user.setGender("男");
						} else {
							user.setGender(!gender.equals("1") ? "女" : "男");
						}
					}
					// For a platform other than QQ, WeChat or Sina, the listener still receives a
					// UmengUser with every field unset.
					if (listener != null) {
						listener.OnLoginSuccess(shareMedia, user);
					}
				} else {
					Toast.makeText(context, "登录失败:" + status, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void doOauthVerify(final SHARE_MEDIA shareMedia, final OnLoginListener listener) {
		umService.doOauthVerify(context, shareMedia, new SimpleAuthListener() {

			@Override
			public void onComplete(Bundle bundle, SHARE_MEDIA platform) {
				// The loading dialog is cancelled first, so a null bundle, which returns without
				// any message, still leaves no dialog open.
				loadingCancel();
				if (bundle == null)
					return;
				String uid = bundle.getString("uid");
				// A non-empty uid in the OAuth result is the only success signal. It then chains
				// into getPlatformInfo with the original platform and listener.
				if (!TextUtils.isEmpty(uid)) {
					getPlatformInfo(shareMedia, listener);
				} else {
					Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/** 登陆授权接口 */
	public interface OnLoginListener {
		/**
		 * Called only after user info arrives with status 200. Failures are reported by toast and
		 * never reach this method.
		 */
		void OnLoginSuccess(final SHARE_MEDIA shareMedia, final UmengUser user);
	}

	public interface OnShareListener {
		void onShareSuccess(SHARE_MEDIA platform,SocializeEntity entity);
	}

	/** 第三方登录的用户类 */
	public class UmengUser {
		/** 第三方账号uid */
		private String uid;
		/** 头像url */
		private String imageUrl;
		/** 昵称 */
		private String nickName;
		/** 性别 */
		private String gender;
		/** 城市 */
		private String city;
		/** 省份 */
		private String province;

		/**
		 * The gender, nick name and city getters turn null or empty into "". The uid, image URL
		 * and province getters return the stored value, which may be null.
		 */
		public String getGender() {
			return TextUtils.isEmpty(gender) ? "" : gender;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getNickName() {
			return TextUtils.isEmpty(nickName) ? "" : nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public String getCity() {
			return TextUtils.isEmpty(city) ? "" : city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getProvince() {
			return province;
		}

		public void setProvince(String province) {
			this.province = province;
		}
	}

	/** 授权监听回调，统一处理开始、错误和取消 */
	public abstract class SimpleAuthListener implements SocializeListeners.UMAuthListener {

		/**
		 * This is an inner class, so its callbacks can use the outer Activity, and subclasses
		 * supply only onComplete. WeChat authorization shows no loading dialog.
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {
			if (platform != SHARE_MEDIA.WEIXIN) {
				LoadingDialog.getInstance().showLoadingText(context, "正在授权");
			}
		}

		@Override
		public void onError(SocializeException e, SHARE_MEDIA platform) {
			// An error closes the dialog and shows a generic toast. A cancel only closes the
			// dialog, with no message.
			LoadingDialog.getInstance().cancel();
			Toast.makeText(context, "授权错误", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			loadingCancel();
		}
	}

	/** 取消友盟loading */
	public void loadingCancel() {
		LoadingDialog.getInstance().cancel();
	}

	/** 配置友盟第三方的appid和secret */
	public class UmengSocialConfig {
		public final static String APPID_QQ = "YOUR_QQ_APP_ID";
		public final static String APPKEY_QQ = "YOUR_QQ_APP_KEY";
		public final static String APPID_WEIBO = "YOUR_WEIBO_APP_ID";
		public final static String APPKEY_WEIBO = "YOUR_WEIBO_APP_KEY";
		public final static String APPID_WX = "YOUR_WX_APP_ID";
		public final static String APPSECRET_WX = "YOUR_WX_APP_SECRET";
		/**
		 * The descriptor passed to UMServiceFactory in newInstance. The QQ and WeChat constants
		 * feed the handler registration methods.
		 */
		public final static String PACKAGE_SHARE = "com.umeng.share";
	}
}
