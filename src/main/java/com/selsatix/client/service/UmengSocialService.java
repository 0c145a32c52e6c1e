package com.selsatix.client.service;

import android.app.Activity;

import com.selsatix.client.dialog.ShareDialog;
import com.selsatix.client.model.fixed.ShareType;
import com.selsatix.client.umeng.UmengSocial;
import com.selsatix.client.util.android.T;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Wraps UmengSocial for one Activity and keeps a single share dialog for it.
 */
@EBean
public class UmengSocialService {
	
	@RootContext
	Activity activity;
	private ShareDialog shareDialog;
	private UmengSocial umengSocial;
	@AfterInject
	public void afterInject() {
		// UmengSocial is built from whatever activity was injected, which may be null; share and
		// login depend on this having run.
		umengSocial = UmengSocial.newInstance(activity);
	}
	
	public void share(SHARE_MEDIA shareMedia, String title, String content,
			String shareUrl, String image, UmengSocial.OnShareListener shareListener) {
		umengSocial.share(shareMedia, title, content, shareUrl, image, shareListener);
	}
	
	public void login(SHARE_MEDIA shareMedia, UmengSocial.OnLoginListener loginListener) {
		umengSocial.login(shareMedia, loginListener);
	}
	
	
	
	public void startShare(ShareType[] shareType, final String title, final String content, final String shareUrl, final String image) {
		startShare(shareType, new ShareDialog.OnShareItemClickListener() {
			
			@Override
			public void OnShareItemClick(ShareType shareType, int position) {

				// ShareType constant names must match SHARE_MEDIA names, or valueOf throws
				// IllegalArgumentException. Only a successful share shows a toast here.
				share(SHARE_MEDIA.valueOf(shareType.name()), title, content, shareUrl, image, 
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
		// The dialog is created on first use and reused by later calls.
		if (shareDialog == null) {
			shareDialog = new ShareDialog(activity);
		}
		shareDialog.show(shareType, onShareItemClickListener);
	}
}
