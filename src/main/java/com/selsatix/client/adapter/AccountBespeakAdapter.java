/*
 * Binds each MyOrderModel in the data source to an appointment-order row. Title, order number,
 * creation time, baby name and phone are filled in, and each labelled value goes through
 * getFormatHtml so it shows coloured inside a localized template. A remark longer than two lines
 * is clipped to two and gets a checkbox that expands or collapses it. The order status decides
 * whether a cancel link or a cancelled marker shows. The base ViewHolderAdapter supplies context,
 * inflater and dataSource and calls onCreateViewHolder before onBindViewHolder, and cancelling is
 * handed to the DialogService fetched in the constructor.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;
import com.selsatix.client.model.library.MyOrderModel;
import com.selsatix.client.model.library.MyOrderModel.StatusEnum;
import com.selsatix.client.service.DialogService;
import com.selsatix.client.service.DialogService_;
import com.selsatix.client.utils.android.DateUtil;

import java.util.List;

public class AccountBespeakAdapter extends
		ViewHolderAdapter<MyOrderModel, AccountBespeakAdapter.ViewHolder> {
	/**
	 * Fetched once per adapter through DialogService_.getInstance_ and shared by the cancel click
	 * of every row.
	 */
	private DialogService dialogService;

	public AccountBespeakAdapter(Context context,
                                 List<MyOrderModel> dataSource) {
		super(context, dataSource);
		dialogService = DialogService_.getInstance_(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		// With a null parent the layout_ attributes on the root of the XML item are not applied
		// when inflating.
		return new ViewHolder(inflater.inflate(R.layout.item_account_bespeak,
				null));
	}

	@Override
	public void onBindViewHolder(final int position, final ViewHolder holder) {
		// Declared final so the anonymous listeners below can capture it, and each listener keeps
		// the order that was bound at the time.
		final MyOrderModel item = dataSource.get(position);
		// 订单标题
		holder.tv_bespeak_title.setText(item.getCommerceCategoryTitle());
		// 订单编号
		holder.tv_bespeak_order_number.setText(getFormatHtml(
				R.string.order_number, item.getOrderNumber()));
		// 订单时间
		holder.tv_bespeak_order_create_time
				.setText(getFormatHtml(R.string.order_create_time, DateUtil
						.formatDate(DateUtil.MODEL_YMD_HMS_SIGN,
								item.getCreatedTime())));
		// 宝宝姓名
		holder.tv_bespeak_order_baby_name.setText(getFormatHtml(
				R.string.order_baby_name, item.getBabyName()));
		// 联系方式
		holder.tv_bespeak_order_constant_phone.setText(getFormatHtml(
				R.string.order_constant_phone, item.getPhoneNumber()));
		// 备注
		if (TextUtils.isEmpty(item.getRemarks())) {
			// TextUtils.isEmpty treats null and a zero-length remark alike, so either case hides
			// the whole remark block.
			holder.layout_bespeak_order_remark.setVisibility(View.GONE);
		} else {
			holder.layout_bespeak_order_remark.setVisibility(View.VISIBLE);
			holder.tv_bespeak_order_remark.setText(item.getRemarks());
			// Start collapsed and unclipped so the posted check counts the full remark.
			holder.cb_bespeak_order_expand.setChecked(false);
			holder.tv_bespeak_order_remark.setMaxLines(100);
			// getLineCount reflects the laid-out text, so the check is posted to run after this
			// bind returns rather than inline. For example, a remark that wraps to five lines is
			// clipped to two with an ellipsis and the toggle shown, while a two-line remark hides
			// the toggle.
			holder.tv_bespeak_order_remark.post(new Runnable() {

				@Override
				public void run() {
					if (holder.tv_bespeak_order_remark.getLineCount() > 2) {
						holder.tv_bespeak_order_remark.setMaxLines(2);
						holder.tv_bespeak_order_remark
								.setEllipsize(TruncateAt.END);
						holder.cb_bespeak_order_expand
								.setVisibility(View.VISIBLE);
					} else {
						holder.cb_bespeak_order_expand.setVisibility(View.GONE);
					}
				}
			});
			// On a reused holder, the setChecked(false) above fires the listener left by the
			// previous bind, which captured this same holder, before this new listener replaces
			// it; the setMaxLines(100) that follows then undoes its two-line clip.
			holder.cb_bespeak_order_expand
					.setOnCheckedChangeListener(new OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// Checked means expanded: up to 100 lines and the collapse label.
							// Unchecked restores the two-line ellipsized view with the expand
							// label.
							if (isChecked) {
								holder.tv_bespeak_order_remark.setMaxLines(100);
								buttonView.setText("收起");
							} else {
								holder.tv_bespeak_order_remark.setMaxLines(2);
								holder.tv_bespeak_order_remark
										.setEllipsize(TruncateAt.END);
								buttonView.setText("展开");
							}
						}
					});

		}
		// PAID shows the cancel link, REQUEST_REFUND or REFUNDED show the cancelled marker, and
		// any other status hides both. Each branch sets both views, so a reused row never keeps
		// the previous order's state.
		if (item.getStatus() == StatusEnum.PAID) {
			holder.tv_bespeak_cancel_order.setVisibility(View.VISIBLE);
			holder.tv_bespeak_status_cancel.setVisibility(View.GONE);
			holder.tv_bespeak_cancel_order
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Uses the order captured at bind time, so the dialog gets this row's
							// order number.
							dialogService.showCancelOrderDialog(item
									.getOrderNumber());
						}
					});
		} else if (item.getStatus() == StatusEnum.REQUEST_REFUND
				|| item.getStatus() == StatusEnum.REFUNDED) {
			holder.tv_bespeak_cancel_order.setVisibility(View.GONE);
			holder.tv_bespeak_status_cancel.setVisibility(View.VISIBLE);
		} else {
			holder.tv_bespeak_cancel_order.setVisibility(View.GONE);
			holder.tv_bespeak_status_cancel.setVisibility(View.GONE);
		}

	}

	/**
	 * Fills the single format slot of the string resource with the value wrapped in a #333333 font
	 * tag and parses the result as HTML. For example, a template "No: %s" with value A1 yields
	 * "No: " followed by A1 in dark grey. Because the value is joined by string concatenation, a
	 * null value is rendered as the text null.
	 */
	private Spanned getFormatHtml(int stringId, String content) {
		String formatText = String.format(context.getString(stringId),
				"<font color='#333333'>" + content + "</font>");
		return Html.fromHtml(formatText);
	}

	/**
	 * Looks up each child view of the row once, when the row is inflated, so binding reuses the
	 * references instead of searching again.
	 */
	class ViewHolder extends BaseViewHolder {
		private TextView tv_bespeak_title;
		private TextView tv_bespeak_order_number;
		private TextView tv_bespeak_order_create_time;// 下单时间
		private TextView tv_bespeak_order_baby_name;// 宝宝姓名
		private TextView tv_bespeak_order_constant_phone;// 联系方式
		private TextView tv_bespeak_order_remark;// 备注
		private CheckBox cb_bespeak_order_expand;
		private TextView tv_bespeak_cancel_order;// 取消订单
		private TextView tv_bespeak_status_cancel;// 订单状态取消
		/**
		 * Container of the remark text and its toggle, hidden as a whole when there is no remark.
		 */
		private View layout_bespeak_order_remark;

		public ViewHolder(View convertView) {
			super(convertView);
			tv_bespeak_title = (TextView) convertView
					.findViewById(R.id.tv_bespeak_title);
			tv_bespeak_order_number = (TextView) convertView
					.findViewById(R.id.tv_bespeak_order_number);
			tv_bespeak_order_create_time = (TextView) convertView
					.findViewById(R.id.tv_bespeak_order_create_time);
			tv_bespeak_order_baby_name = (TextView) convertView
					.findViewById(R.id.tv_bespeak_order_baby_name);
			tv_bespeak_order_constant_phone = (TextView) convertView
					.findViewById(R.id.tv_bespeak_order_constant_phone);
			tv_bespeak_order_remark = (TextView) convertView
					.findViewById(R.id.tv_bespeak_order_remark);
			cb_bespeak_order_expand = (CheckBox) convertView
					.findViewById(R.id.cb_bespeak_order_expand);
			tv_bespeak_cancel_order = (TextView) convertView
					.findViewById(R.id.tv_bespeak_cancel_order);
			tv_bespeak_status_cancel = (TextView) convertView
					.findViewById(R.id.tv_bespeak_status_cancel);
			layout_bespeak_order_remark = convertView
					.findViewById(R.id.layout_bespeak_order_remark);
		}
	}
}
