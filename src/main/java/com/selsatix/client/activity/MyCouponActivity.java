/*
 * Shows the user's coupons on a pager whose pages stay in step with a row of radio tabs and a
 * sliding indicator. afterViews sets the indicator's width to one tab's share of the screen,
 * attaches the page listener, checks the first tab before attaching the tab listener, and then
 * loads the coupons. The first successful reply builds one list fragment for each coupon state and
 * attaches the pager adapter, and later replies leave that adapter alone. Swiping checks the
 * matching tab and moves the indicator, and checking a tab moves the pager to the page with the
 * same index.
 */
package com.selsatix.client.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseProgressFragmentActivity;
import com.selsatix.client.base.ViewPagerFragmentAdapter;
import com.selsatix.client.fragment.CouponListFragment;
import com.selsatix.client.model.fixed.CouponStateType;
import com.selsatix.client.model.library.VouchersInProfileModel;
import com.selsatix.client.request.CouponRequest;
import com.selsatix.client.utils.android.Screen;
import com.selsatix.client.volley.OnResponseListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_coupon)
public class MyCouponActivity extends BaseProgressFragmentActivity implements
		ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
	@ViewById(R.id.vp_my_coupon)
	ViewPager vp_my_coupon;
	@ViewById
	RadioGroup rg_coupon_type;
	@ViewById(R.id.rb_coupon_not_used)
	RadioButton rb_coupon_not_used;
	@ViewById(R.id.layout_indicator_type)
	View layout_indicator_type;
	private ViewPagerFragmentAdapter fragmentAdapter;

	@AfterViews
	@Override
	public void afterViews() {
		// For example, a 1080-pixel-wide screen with three tab children gives a 360-pixel
		// indicator.
		layout_indicator_type.getLayoutParams().width = Screen
				.getWidth(this) / rg_coupon_type.getChildCount();
		vp_my_coupon.setOnPageChangeListener(this);
		// The first tab is checked before the tab listener is attached, so this first check does
		// not call setCurrentItem.
		rb_coupon_not_used.setChecked(true);
		rg_coupon_type.setOnCheckedChangeListener(this);
		request();
	}

	@Override
	public void request() {
		CouponRequest.getAccountCouponList(this,
				new OnResponseListener<VouchersInProfileModel>() {
					@Override
					public void onResponseSuccess(VouchersInProfileModel response) {
						// Only the first reply builds fragments; any later reply is ignored, so
						// the pages keep the lists they were created with.
						if (fragmentAdapter == null) {
							Fragment availableFragment = CouponListFragment
									.createCouponListFragment(
											response.getAvailableVouchers(),
											CouponStateType.AVAILABLE);
							Fragment expiredFragment = CouponListFragment
									.createCouponListFragment(
											response.getExpiredVouchers(),
											CouponStateType.EXPIRED);
							Fragment redeemedFragment = CouponListFragment
									.createCouponListFragment(
											response.getRedeemedVouchers(),
											CouponStateType.REDEEMED);
							// Page order is available, redeemed, expired. Tabs are matched to
							// pages by child index, so the order of tabs in the layout must follow
							// this order.
							fragmentAdapter = new ViewPagerFragmentAdapter(
									getSupportFragmentManager(),
									availableFragment, redeemedFragment,
									expiredFragment);
							vp_my_coupon.setAdapter(fragmentAdapter);
						}
					}
				});
	}

	@Override
	protected void initFragment() {
	}

	@Override
	protected int getContentId() {
		return 0;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The page index is used as a child index, which assumes the radio group holds only the
		// tab buttons, in page order.
		RadioButton rb = (RadioButton) rg_coupon_type.getChildAt(position);
		rb.setChecked(true);
		layout_indicator_type.setX(rb.getLeft());
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Finds the child index of the checked button and shows the page with that same index.
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i).getId() == checkedId) {
				vp_my_coupon.setCurrentItem(i);
			}
		}
	}
}
