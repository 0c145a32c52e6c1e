/*
 * Confirms a VIP purchase and offers a link to the VIP merchant list.
 */
package com.selsatix.client.activity;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseTitleActivity;
import com.selsatix.client.service.IntentService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_vip_success)
public class VipSuccessActivity extends BaseTitleActivity {

	@Override
	@AfterViews
	public void afterViews() {
	}

	/**
	 * Opens the VIP merchant list without closing this screen.
	 */
	@Click(R.id.tv_vip_activity)
	public void clickVipActivity() {
		IntentService.startActivity(this, VipListActivity_.class);
	}
}
