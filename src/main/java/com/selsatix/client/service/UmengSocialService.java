/*
 * Wraps an UmengSocial helper built from the root Activity and offers sharing, third-party login
 * and a share dialog. afterInject must run before share or login, since it creates umengSocial.
 * startShare converts the requested ShareType values into SHARE_MEDIA values and shows a
 * ShareDialog for them. Item clicks either go to a caller's listener or, in the convenience form,
 * share a fixed title, content, link and image to the chosen platform.
 */
package com.selsatix.client.service;

import android.app.Activity;

import com.selsatix.client.dialog.ShareDialog;
import com.selsatix.client.model.fixed.ShareType;
import com.selsatix.client.umeng.UmengSocial;
import com.selsatix.client.utils.android.T;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class UmengSocialService {
	
	@RootContext
	Activity activity;
	/**
	 * Holds the most recently shown dialog; each startShare call replaces it.
	 */
	private ShareDialog shareDialog;
	private UmengSocial umengSocial;
	@AfterInject
	public void afterInject() {
		umengSocial = UmengSocial.newInstance(activity);
	}
	
	public void share(SHARE_MEDIA shareMedia, String title, String content,
			String shareUrl, String image, UmengSocial.OnShareListener shareListener) {
		umengSocial.share(shareMedia, title, content, shareUrl, image, shareListener);
	}
	
	public void login(SHARE_MEDIA shareMedia, UmengSocial.OnLoginListener loginListener) {
		umengSocial.login(shareMedia, loginListener);
	}
	
	
	
	/**
	 * Example: two share types give a dialog with two items, and tapping one shares the four given
	 * strings to that platform alone.
	 */
	public void startShare(ShareType[] shareType, final String title, final String content, final String shareUrl, final String image) {
		startShare(shareType, new ShareDialog.OnShareItemClickListener() {
			
			@Override
			public void onShareItemClick(SHARE_MEDIA shareMedia) {

				// Only a successful share shows a toast here.
				share(shareMedia, title, content, shareUrl, image, 
						new UmengSocial.OnShareListener() {
							@Override
							public void onShareSuccess(SHARE_MEDIA platform,
									SocializeEntity entity) {
								T.showToastCommon(activity, "分享成功");
							}
						});
			}
		});
		
	}
	
	public void startShare(ShareType[] shareType, ShareDialog.OnShareItemClickListener onShareItemClickListener) {
		// ShareType constant names must match SHARE_MEDIA names, or valueOf throws
		// IllegalArgumentException.
		SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[shareType.length];
		for (int i = 0; i < shareType.length; i++) {
			shareMedias[i] = SHARE_MEDIA.valueOf(shareType[i].name());
		}
		shareDialog = ShareDialog.getInstance(activity).shareMedias(shareMedias)
				.shareItemClickListener(onShareItemClickListener);
		shareDialog.show();
	}
}
