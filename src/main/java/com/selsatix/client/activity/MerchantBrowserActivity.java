/*
 * A browser screen for merchant pages that exposes BabymapJavaScript to the page and offers WeChat
 * sharing from the title bar. showShareButton stores the share data and reveals the right button,
 * and clicking that button calls clickShare with the stored values.
 */
package com.selsatix.client.activity;

import android.view.View;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.model.fixed.ShareType;
import com.selsatix.client.service.UmengSocialService;
import com.selsatix.client.util.babymap.BabymapJavaScript;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MerchantBrowserActivity extends BrowserActivity {
	@Bean
	UmengSocialService umengSocialService;

	@ViewById(R.id.tv_activity_right)
	TextView btn_title_right;

	/**
	 * The merchant, VIP-activity and lesson pages reach the app through window.babymap.
	 */
	@AfterViews
	public void afterViews() {
		getBinding().wv.addJavascriptInterface(BabymapJavaScript.newInstance(this, getBinding().wv), "babymap");
	}

	/**
	 * Share data set by showShareButton. All four are null until it has been called, and
	 * clickShare sends them as they are.
	 */
	private String title, description, shareUrl, imagUrl;

	@Override
	public void clickRight(View v) {
		clickShare();
	}

	public void clickShare() {
		umengSocialService
				.startShare(new ShareType[] {
						ShareType.WEIXIN, ShareType.WEIXIN_CIRCLE }, title,
						description, shareUrl, imagUrl);
	}

	public void showShareButton(String title, String description,
			String shareUrl, String imagUrl) {
		// Puts the share icon to the left of the text in the right title view.
		btn_title_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_merchant_share, 0, 0, 0);
		setRightButtonVisibility(View.VISIBLE);
		this.title = title;
		this.description = description;
		this.shareUrl = shareUrl;
		this.imagUrl = imagUrl;
	}
}
