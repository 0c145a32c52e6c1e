/*
 * Shows a received coupon in a centered dialog in one of two modes: exchange mode offers a share
 * button and a cancel area, the other mode a confirm button that opens MyCouponActivity_ and
 * closes the dialog. Each show call fills the coupon card through CouponItemService from the
 * voucher's units and redeemed voucher, sets the title and description, and turns the multi-coupon
 * background on when there is more than one unit. The constructor runs initView before any show,
 * which relies on those views.
 */
package com.selsatix.client.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.activity.MyCouponActivity_;
import com.selsatix.client.model.library.VoucherDescriptionModel;
import com.selsatix.client.service.CouponItemService;
import com.selsatix.client.service.CouponItemService_;
import com.selsatix.client.service.IntentService;

public class GetCouponDialog extends BaseDialog {
	private CouponItemService couponItemService;
	
	private View layout_cancel;
	
	private View iv_bg_coupon_multi;
	private View layout_coupon_multi;

	private View btn_coupon_confirm;
	private View btn_coupon_share;
	private TextView tv_coupon_title;
	private TextView tv_coupon_desc;

	public GetCouponDialog(Activity mActivity) {
		super(mActivity, R.layout.dialog_get_coupon);
		// Fetched once and reused for every show.
		couponItemService = CouponItemService_.getInstance_(mActivity);
		initView();
		afterViews();
	}

	@Override
	public void afterViews() {
		getWindow().setGravity(Gravity.CENTER);
		setDialogWidth(0.95);
	}

    /**
     * 兑换优惠券时弹出
     * @param voucherRedeemedByCode
     */
    public void showExchangeCoupon(VoucherDescriptionModel voucherRedeemedByCode,View.OnClickListener onShareClickListener) {
        show(true,voucherRedeemedByCode,onShareClickListener);
    }

    public void showCoupon(VoucherDescriptionModel voucherRedeemedByCode,View.OnClickListener onShareClickListener) {
		show(false,voucherRedeemedByCode,onShareClickListener);
    }

    public void show(boolean isExchange,VoucherDescriptionModel voucherRedeemedByCode,View.OnClickListener onShareClickListener) {
		// The base dialog is shown first and its views are filled afterwards in the same call.
		super.show();

        // Set on every call, though the button is only visible outside exchange mode.
        btn_coupon_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                IntentService.startActivity(getContext(), MyCouponActivity_.class);
				cancel();
			}
		});


        // Each visibility this method touches is set in both branches, so reusing the dialog in
        // the other mode leaves nothing behind from the last call.
        if (isExchange)
		{
			btn_coupon_confirm.setVisibility(View.GONE);
			btn_coupon_share.setVisibility(View.VISIBLE);
			layout_cancel.setVisibility(View.VISIBLE);

			btn_coupon_share.setOnClickListener(onShareClickListener);
		}else{
			btn_coupon_confirm.setVisibility(View.VISIBLE);
			btn_coupon_share.setVisibility(View.GONE);
			// INVISIBLE rather than GONE, so the cancel area keeps its space in the layout.
			layout_cancel.setVisibility(View.INVISIBLE);
		}

		// Units go to the shared service first, then the card views inside this dialog's decor
		// view are filled from the redeemed voucher.
		couponItemService.setVoucherUnits(voucherRedeemedByCode.getVoucherUnits());
		couponItemService.setCouponViewData(getWindow().getDecorView(),voucherRedeemedByCode.getRedeemedVoucher(), false);

		tv_coupon_title.setText(voucherRedeemedByCode.getTitle());

        // A null or empty description hides the line.
        if (TextUtils.isEmpty(voucherRedeemedByCode.getDescription())) {
			tv_coupon_desc.setVisibility(View.GONE);
			} else {
			tv_coupon_desc.setVisibility(View.VISIBLE);
			tv_coupon_desc.setText(voucherRedeemedByCode.getDescription());
		}
		// One unit or fewer: background hidden and card at zero margins; two or more, say 3:
		// background shown and card inset by spacing_standard at top and right.
		if (voucherRedeemedByCode.getVoucherUnits() <= 1) {
			iv_bg_coupon_multi.setVisibility(View.GONE);

			((FrameLayout.LayoutParams) layout_coupon_multi.getLayoutParams()).setMargins(0, 0, 0, 0);
		}else{
			iv_bg_coupon_multi.setVisibility(View.VISIBLE);
            int margin = (int) (getContext().getResources().getDimension(R.dimen.spacing_standard));
			((FrameLayout.LayoutParams) layout_coupon_multi.getLayoutParams()).setMargins(0, margin, margin, 0);
		}
	}

	public void initView() {
		btn_coupon_confirm = findViewById(R.id.btn_coupon_confirm);
		btn_coupon_share = findViewById(R.id.btn_coupon_share);
		tv_coupon_title = (TextView) findViewById(R.id.tv_coupon_title);
		tv_coupon_desc = (TextView) findViewById(R.id.tv_coupon_desc);
		
		iv_bg_coupon_multi = findViewById(R.id.iv_bg_coupon_multi);
		layout_coupon_multi = findViewById(R.id.layout_coupon_multi);

		btn_coupon_confirm = findViewById(R.id.btn_coupon_confirm);
		
		layout_cancel = findViewById(R.id.layout_cancel);
	}

}
