/*
 * Redeems a coupon invite code, typed in or filled from a scan result. A non-empty code is
 * verified through CouponRequest, and on success GetCouponService shows the coupon dialog with
 * sharing enabled. Another button opens GetCouponActivity, and touches are passed to InputService
 * before normal handling.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.EditText;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseTitleActivity;
import com.selsatix.client.model.library.VoucherDescriptionModel;
import com.selsatix.client.request.CouponRequest;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.service.GetCouponService;
import com.selsatix.client.service.InputService;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.volley.OnResponseListener;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_exchange_coupon)
public class ExchangeCouponActivity extends BaseTitleActivity {
    @Bean
    GetCouponService getCouponService;

    @ViewById(R.id.ed_invite_code)
    EditText ed_invite_code;

    @Bean
    InputService inputService;

    @Override
    protected void afterViews() {

    }

    @Click(R.id.btn_invite_code_confirm)
    public void clickInviteCodeConfirm() {
        String inviteCode = ed_invite_code.getText().toString();
        // Only an empty string is rejected locally; any other text goes to verifyCouponInviteCode
        // as typed.
        if (TextUtils.isEmpty(inviteCode)) {
            T.showToastCommon(this, "邀请码不能为空");
        } else {
            CouponRequest.verifyCouponInviteCode(this, inviteCode, new OnResponseListener<VoucherDescriptionModel>() {
                @Override
                public void onResponseSuccess(VoucherDescriptionModel response) {
                    // The share flag is set to true before the dialog is shown; GetCouponActivity
                    // sets it to false for its own share request.
                    getCouponService.setIsShowShare(true);
                    getCouponService.showCouponDialog(response);
                }
            });

        }
    }

    @Click(R.id.btn_get_more_coupon)
    public void clickGetMoreCoupon() {
        BabymapIntentService.startActivity(this, GetCouponActivity_.class);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // InputService sees every touch first; the return value still comes from the default
        // handling.
        inputService.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Click(R.id.layout_scanner)
    public void clickScanner() {
        ScanCodeActivity.startScanCodeActivity(this);
    }

    /**
     * Handles results for request code 234; an empty or missing scan result leaves the current
     * code in place.
     */
    @OnActivityResult(234)
    public void onCaptureResult(Intent data) {
        String result = ScanCodeActivity.getCaptureResult(data);
        if (!TextUtils.isEmpty(result)) {
            ed_invite_code.setText(result);
        }
    }
}
