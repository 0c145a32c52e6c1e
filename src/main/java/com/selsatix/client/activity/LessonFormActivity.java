/*
 * Shows the order form for one lesson paid partly with vouchers. afterViews reads the lesson id
 * and calls request, whose reply fills the views through setViewInitResponse and is kept in the
 * response field. The user must confirm the entered price in clickPriceConfirm, which reveals the
 * coupon section; any edit of the price hides it again, and clicklessonSubmit refuses to submit
 * while it is hidden. Submission sends the stored redeemed voucher amount with the contact values
 * read from orderFormService, and a rejected order refreshes the form from the detail the server
 * returns.
 */
package com.selsatix.client.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseProgressActivity;
import com.selsatix.client.dialog.ConfirmDialog;
import com.selsatix.client.manager.UIProgress;
import com.selsatix.client.model.library.AddLessonOrderResponseModel;
import com.selsatix.client.model.library.VoucherRedeemOnLessonModel;
import com.selsatix.client.request.CouponRequest;
import com.selsatix.client.request.OrderRequest;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.service.DialogService;
import com.selsatix.client.service.InputService;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.service.OrderFormService;
import com.selsatix.client.service.UnitConverService;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.OnResponseListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_lesson_form)
public class LessonFormActivity extends BaseProgressActivity {
	@ViewById(R.id.tv_lesson_form_total)
	TextView tv_lesson_form_total;
	@ViewById(R.id.tv_form_merchant_name)
	TextView tv_form_merchant_name;
	@ViewById(R.id.tv_form_lesson_name)
	TextView tv_form_lesson_name;
	@ViewById(R.id.tv_form_lesson_max)
	TextView tv_form_lesson_max;
	@ViewById(R.id.ed_form_lesson_price)
	TextView ed_form_lesson_price;

	// 优惠券
	@ViewById(R.id.layout_form_coupon)
	View layout_form_coupon;
	@ViewById(R.id.tv_coupon_after_surplus)
	TextView tv_coupon_after_surplus;
	@ViewById(R.id.tv_form_coupon_amount)
	TextView tv_form_coupon_amount;
	@ViewById(R.id.cb_coupon_rule_agreement)
	CheckBox cb_coupon_rule_agreement;
	@ViewById(R.id.btn_form_price_confirm)
	TextView btn_form_price_confirm;

	@ViewById(R.id.ed_order_remark)
	EditText ed_order_remark;

	// 其他
	@Bean
	InputService inputService;
	@Bean
	OrderFormService orderFormService;
	@Bean
	BabymapSharedPreferences sp;
	@Bean
	DialogService dialogService;

	private int lessonId;
	/**
	 * Latest form data from the server. It is null until the first reply arrives and is replaced
	 * when a rejected order returns fresh detail; clickPriceConfirm does nothing while it is null.
	 */
	private VoucherRedeemOnLessonModel response;

	@AfterViews
	@Override
	public void afterViews() {
		// A missing extra yields lesson id 0, and that value is still sent with the request.
		lessonId = getIntent().getIntExtra("lesson_id", 0);
		request();
	}

	private void showCouponRuleDialog() {
		if (!sp.getSkipCouponRule())
			dialogService.showCouponRuleDialog();
	}

	@Override
	public void request() {
		CouponRequest.getLessonFormInfo(this, lessonId,
				new OnResponseListener<VoucherRedeemOnLessonModel>() {

					@Override
					public void onResponseSuccess(
							VoucherRedeemOnLessonModel response) {
						// Amounts are divided by 100 with integer division before they are
						// compared and shown. With a maximum of 5000 and 2000 redeemed, the prompt
						// offers 20 and says 30 more could be saved. With 5050 and 5000, both
						// sides become 50, so no prompt appears.
						int redeemed = response.getVoucherAmountRedeemed() / 100;
						if (response.getVoucherMaxRedeemAmount() / 100 > redeemed) {
							String title = "亲，您只有" + redeemed
									+ "元抵用券，点击 “获取抵用券” ，还有机会再省"
									+ (response.getVoucherMaxRedeemAmount() / 100 - redeemed)
									+ "元  >>";
							// The dialog does not block, so the contact hand-off and
							// setViewInitResponse below run at once. In this branch the rule
							// dialog waits until the listener that dismisses the prompt without
							// leaving the form.
							ConfirmDialog.getInstance().show(
									LessonFormActivity.this,
									title,
									"继续下单",
									"获取抵用券",
									new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											ConfirmDialog.getInstance()
													.cancel();
											IntentService
													.startActivity(
															LessonFormActivity.this,
															GetCouponActivity_.class);
										}
									}, new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											ConfirmDialog.getInstance()
													.cancel();
											showCouponRuleDialog();
										}
									});
						} else
							showCouponRuleDialog();
						// Passes the account name and phone from the reply to orderFormService,
						// the same service that submission later reads the contact name and phone
						// from.
						orderFormService
								.setCacheContactsInfo(
										response.getUserName(),
										response.getUserPhoneNumber());
						setViewInitResponse(response);
					}
				});
	}

	/**
	 * Fills every form view from a reply and stores that reply as the current response. Setting
	 * the price text fires textChangePrice, so after each refresh the coupon section is hidden and
	 * the price must be confirmed again. The total is the lesson price minus the redeemed amount
	 * before formatting; for example, 19900 minus 3000 gives 16900, which is passed to
	 * formatAmount.
	 */
	private void setViewInitResponse(VoucherRedeemOnLessonModel response) {
		this.response = response;
		// 商户信息
		tv_form_merchant_name.setText(response.getMerchantTitle());
		// An empty description list gives an empty lesson name instead of reading index 0.
		String lessonTitle = response.getLessonDescription().isEmpty() ? ""
				: response.getLessonDescription().get(0);
		tv_form_lesson_name.setText(lessonTitle);
		String s = String.format(
				getString(R.string.coupon_lesson_max),
				UnitConverService.formatAmountInteger(response
						.getVoucherMaxRedeemAmount()));
		tv_form_lesson_max.setText(s);

		ed_form_lesson_price.setText(UnitConverService.formatAmount(response
				.getLessonPrice()));
		tv_form_coupon_amount.setText("-" + getString(R.string.rmb)
				+ response.getVoucherAmountRedeemed() / 100);
		tv_coupon_after_surplus
				.setText(String
						.format(getString(R.string.coupon_account_after_surplus),
								response.getVoucherAmountLeft() / 100));
		tv_lesson_form_total.setText(getString(R.string.rmb)
				+ UnitConverService.formatAmount((response.getLessonPrice() - response
						.getVoucherAmountRedeemed())));
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, each with its own toast: phone,
	 * non-empty name, confirmed price (coupon section visible), agreement box, then the
	 * verification code. The section only becomes visible after clickPriceConfirm has seen a
	 * non-null response, so requestSubmitLessonOrder can read that field.
	 */
	@Click(R.id.ed_form_booked_btn_2)
	public void clicklessonSubmit() {
		if (inputService.validatePhone(null,
				orderFormService.getEditTextContactsPhone())) {
			if (TextUtils.isEmpty(orderFormService.getEditTextContactsName()))
				T.showToastCommon(this, "姓名不能为空");
			else if (layout_form_coupon.getVisibility() != View.VISIBLE)
				T.showToastCommon(this, "请点击确定使用优惠券");
			else if (!cb_coupon_rule_agreement.isChecked())
				T.showToastCommon(this,
						"请同意"
								+ getString(R.string.agreement_coupon_name));
			else if (orderFormService.validateVerifyCode())
				requestSubmitLessonOrder();
		}
	}

	private void requestSubmitLessonOrder() {
		// Name and phone are captured before the request, so the success callback caches exactly
		// the values that were submitted.
		final String contactsName = orderFormService.getEditTextContactsName();
		final String contactsPhone = orderFormService
				.getEditTextContactsPhone();
		// The redeemed amount comes from the stored response rather than the views, and it is sent
		// without the division by 100 used for display.
		OrderRequest.addLessonOrder(this, lessonId, contactsName,
				contactsPhone, orderFormService.getEditTextVerifyCode(),
				response.getVoucherAmountRedeemed(), ed_order_remark.getText()
						.toString(),
				new OnResponseListener<AddLessonOrderResponseModel>() {

					@Override
					public void onResponseSuccess(
							AddLessonOrderResponseModel response) {
						// Inside this callback, response is the order reply and shadows the form
						// field.
						if (response.getStatus() == AddLessonOrderResponseModel.StatusEnum.SUCCESS) {
							// After the contact data is cached, the order detail opens for the new
							// order number, and the form finishes so that back does not return to
							// it.
							sp.putCacheOrderName(contactsName);
							sp.putCacheOrderPhone(contactsPhone);
							T.showToastCommon(LessonFormActivity.this,
									"订单提交成功");
							BabymapIntentService.startOrderDetailActivity(
									LessonFormActivity.this,
									response.getOrderNumber(), true);
							finish();
						} else {
							T.showToastCommon(LessonFormActivity.this,
									response.getMessage());
							// A rejected order carries refreshed lesson and voucher detail. That
							// detail replaces the form data and, through the price text change,
							// hides the coupon section until the user confirms again.
							setViewInitResponse(response
									.getCommerceLessonRedeemVoucherDetail());
						}
					}

					@Override
					public UIProgress getUIProgress() {
						return null;
					}
				});
	}

	@Click(R.id.tv_coupon_rule)
	public void clickCouponRule() {
		IntentService
				.startBrowserActivity(this,
						"http://app.example/m/agreements/voucherUsage");
	}

	@Click(R.id.btn_form_price_confirm)
	public void clickPriceConfirm() {
		if (response != null) {
			String price = ed_form_lesson_price.getText().toString();
			if (inputService.validateAmount(price)) {
				double p = Double.parseDouble(price);
				// A price below the lesson price in whole units hides the coupon section, which
				// blocks submission. For example, a lesson price of 19900 compares as 199, so
				// 198.5 is rejected and 199 is accepted.
				if (p < response.getLessonPrice() / 100) {
					layout_form_coupon.setVisibility(View.GONE);
					T.showToastCommon(this, "请确认您输入的价格是商户同意的价格");
					return;
				}
				layout_form_coupon.setVisibility(View.VISIBLE);
				tv_form_coupon_amount.setText("-"
						+ getString(R.string.rmb)
						+ response.getVoucherAmountRedeemed() / 100);
				tv_coupon_after_surplus.setText(String
						.format(getString(R.string.coupon_account_after_surplus),
								response.getVoucherAmountLeft() / 100));
				// The total is the entered price minus the redeemed amount in whole units; for
				// example, 199.5 minus 3000/100 gives 169.5 before decimal formatting.
				tv_lesson_form_total
						.setText(getString(R.string.rmb)
								+ UnitConverService.getDoubleDecimalFormat()
										.format(p
												- response
														.getVoucherAmountRedeemed()
												/ 100));
				inputService.hideSoftInputFromWindow();
			} else
				layout_form_coupon.setVisibility(View.GONE);
		}
	}

	/**
	 * Any edit invalidates a confirmed price by hiding the coupon section, and the confirm button
	 * is enabled only while the field holds text.
	 */
	@TextChange(R.id.ed_form_lesson_price)
	public void textChangePrice() {
		// update button
		if (layout_form_coupon.getVisibility() == View.VISIBLE)
			layout_form_coupon.setVisibility(View.GONE);
		String price = ed_form_lesson_price.getText().toString();
		if (price.length() == 0) {
			btn_form_price_confirm.setEnabled(false);
		} else {
			btn_form_price_confirm.setEnabled(true);
		}
	}

	@Click(R.id.tv_coupon_agreement)
	public void clickCouponAgreement() {
		BabymapIntentService.startBrowserActivity(this,
				"http://app.example/m/agreements/user_protocol");
	}

	@Override
	public void onBackPressed() {
		try {
			String code = orderFormService.getEditTextVerifyCode();
			String remark = ed_order_remark.getText().toString();
			// With no verification code and no remark typed, back leaves at once; otherwise the
			// user is asked to confirm leaving the form.
			if (TextUtils.isEmpty(code) && TextUtils.isEmpty(remark)) {
				super.onBackPressed();
			} else {
				ConfirmDialog.getInstance().show(
						LessonFormActivity.this,
						getString(R.string.order_form_back_tips),
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								ConfirmDialog.getInstance().cancel();
								// Calls the superclass directly, because calling onBackPressed
								// here would reach this override and show the dialog again.
								LessonFormActivity.super.onBackPressed();
							}
						});
			}
		} catch (Exception e) {
			// On any exception, the default back behaviour runs so that back still leaves the
			// screen.
			super.onBackPressed();
			e.printStackTrace();
		}

	}

}
