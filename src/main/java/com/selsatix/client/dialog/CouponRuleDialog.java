/*
 * Builds a coupon-rule dialog on BaseDialog with the dialog_coupon_rule layout and looks up its
 * text and check box views; the afterViews hook and the check-change callback do nothing.
 */
package com.selsatix.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selsatix.client.R;

public class CouponRuleDialog extends BaseDialog implements  CompoundButton.OnCheckedChangeListener {
	private TextView tv_coupon_agreement_name;
	private CheckBox cb_coupon_rule_agreement;
	private TextView tv_coupon_rule_content;
	private View layout_coupon_rule_action;

	private CheckBox cb_coupon_rule_show;

	public CouponRuleDialog(Context context) {
		super(context, R.layout.dialog_coupon_rule);
		
		// initView runs first so the looked-up views exist before afterViews.
		initView();
		afterViews();
	}

	@Override
	public void afterViews() {
	}

	/**
	 * Only finds the views by id; no listeners are attached here.
	 */
	public void initView() {
		tv_coupon_rule_content = (TextView) findViewById(R.id.tv_coupon_rule_content);
		cb_coupon_rule_agreement = (CheckBox) findViewById(R.id.cb_coupon_rule_agreement);
		tv_coupon_agreement_name = (TextView) findViewById(R.id.tv_coupon_agreement_name);
		
		cb_coupon_rule_show = (CheckBox) findViewById(R.id.cb_coupon_rule_show);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}
}
