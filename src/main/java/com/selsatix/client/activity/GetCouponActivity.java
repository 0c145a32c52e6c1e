/*
 * Coupon landing screen. One row opens the coupon-usage rules in a browser, and the share button
 * asks GetCouponService for share information with the share flag cleared. Touches are forwarded
 * to InputService.
 */
package com.selsatix.client.activity;

import android.view.MotionEvent;
import android.widget.EditText;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseTitleActivity;
import com.selsatix.client.service.DialogService;
import com.selsatix.client.service.GetCouponService;
import com.selsatix.client.service.InputService;
import com.selsatix.client.service.IntentService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_get_coupon)
public class GetCouponActivity extends BaseTitleActivity {

    @ViewById(R.id.ed_coupon_phone)
    EditText ed_coupon_phone;

    @Bean
    InputService inputService;

    @Bean
    GetCouponService getCouponService;

    @Bean
    DialogService dialogService;

    @AfterViews
    @Override
    public void afterViews() {

    }

    @Click(R.id.layout_coupon_rule)
    public void clickCouponRule() {
        IntentService.startBrowserActivity(this, "http://www.kidsguide.example/m/agreements/voucherUsage");
    }

    @Click(R.id.btn_coupon_share)
    public void clickCouponShare() {
        // Cleared first so the flag is already false when reuqestCouponShareInfo runs, unlike
        // ExchangeCouponActivity, which sets it to true.
        getCouponService.setIsShowShare(false);
        getCouponService.reuqestCouponShareInfo();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // InputService handles each touch before the default onTouchEvent result is returned.
        inputService.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
