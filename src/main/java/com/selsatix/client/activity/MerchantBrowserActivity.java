package com.selsatix.client.activity;

import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.model.fixed.ShareType;
import com.selsatix.client.service.UmengSocialService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Browser screen that can share the merchant page to WeChat contacts and WeChat Moments.
 */
@EActivity(R.layout.activity_web)
public class MerchantBrowserActivity extends BrowserActivity {
	@Bean
	UmengSocialService umengSocialService;

	@ViewById
	TextView btn_title_right;

	@AfterViews
	@Override
	public void afterViews() {
		super.afterViews();
	}

	/**
	 * These stay null until showShareButton is called, and clickShare passes them on as they are.
	 */
	private String title, description, shareUrl, imagUrl;

	@Click(R.id.btn_title_right)
	public void clickShare() {
		umengSocialService
				.startShare(new ShareType[] {
						ShareType.WEIXIN, ShareType.WEIXIN_CIRCLE }, title,
						description, shareUrl, imagUrl);
	}

	/**
	 * Shows the share icon on the title bar and stores the data used by a later share.
	 */
	public void showShareButton(String title, String description,
			String shareUrl, String imagUrl) {
		activityService.setButtonRightDrawable(R.mipmap.btn_merchant_share);
		this.title = title;
		this.description = description;
		this.shareUrl = shareUrl;
		this.imagUrl = imagUrl;
	}
}
