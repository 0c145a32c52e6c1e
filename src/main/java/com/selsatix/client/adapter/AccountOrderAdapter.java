/*
 * Binds MyOrderModel rows for an order list. Each row gets a title, order number, creation and
 * attendance dates, and a total whose label depends on whether the order is paid, and its status
 * icon is picked by resource name. setOrderType, called by the owner, decides whether the
 * attendance date shows, and because it is read during bind, a change appears only after the rows
 * rebind. Tapping the row or the order number opens the order detail screen, and long-pressing the
 * order number copies it to the clipboard.
 */
package com.selsatix.client.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;
import com.selsatix.client.model.library.MyOrderModel;
import com.selsatix.client.model.library.MyOrderModel.StatusEnum;
import com.selsatix.client.model.library.OrderModel.OrderTypeEnum;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.service.UnitConverService;
import com.selsatix.client.utils.android.DateUtil;
import com.selsatix.client.utils.android.T;

import java.util.List;

public class AccountOrderAdapter extends
		ViewHolderAdapter<MyOrderModel, AccountOrderAdapter.ViewHolder> {

	/**
	 * Stays null until setOrderType is called, and any value other than COMMERCE hides the
	 * attendance date.
	 */
	private OrderTypeEnum orderType;

	public AccountOrderAdapter(Context context, List<MyOrderModel> dataSource) {
		super(context, dataSource);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new ViewHolder(inflater.inflate(R.layout.item_account_order,
				null));
	}

	@Override
	public void onBindViewHolder(int position, final ViewHolder holder) {
		final MyOrderModel order = dataSource.get(position);
		holder.tv_order_activity_title.setText(order
				.getCommerceCategoryTitle());
		holder.tv_order_number.setText(String.format(
				context.getString(R.string.order_number),
				order.getOrderNumber()));
		holder.tv_order_create_time.setText(String.format(
				context.getString(R.string.order_create_time),
				DateUtil.formatDate(DateUtil.MODEL_YMD_HMS_SIGN,
						order.getCreatedTime())));
		holder.tv_order_attend_time
				.setText(String.format(
						context.getString(R.string.order_attend_time),
						DateUtil.formatDate(DateUtil.MODEL_YMD_CHINESE,
								order.getAttendTime())));
		// Only PAID uses the paid-total template; every other status uses the unpaid one. Both get
		// the rmb string followed by the amount formatted by UnitConverService.
		if (order.getStatus() == StatusEnum.PAID) {
			holder.tv_order_total.setText(String.format(
					context.getString(R.string.order_paid_total), context
							.getString(R.string.rmb)
							+ UnitConverService.formatAmount(order.getTotal())));
		} else {
			holder.tv_order_total.setText(String.format(
					context.getString(R.string.order_unpaid_total), context
							.getString(R.string.rmb)
							+ UnitConverService.formatAmount(order.getTotal())));
		}
		// Builds the mipmap name from the lowercased status name, so PAID looks up
		// order_list_paid. If no such drawable exists, getIdentifier returns 0 and
		// setBackgroundResource(0) clears the background.
		holder.iv_order_status
				.setBackgroundResource(context
						.getResources()
						.getIdentifier(
								"order_list_"
										+ order.getStatus().name()
												.toLowerCase(), "mipmap",
								context.getPackageName()));
		if (orderType == OrderTypeEnum.COMMERCE)
			holder.tv_order_attend_time.setVisibility(View.VISIBLE);
		else
			holder.tv_order_attend_time.setVisibility(View.GONE);
		holder.layout_item_content.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到订单详情页面
				BabymapIntentService.startOrderDetailActivity(context,
						order.getOrderNumber());
			}
		});
		// Returning true consumes the long press, so lifting the finger afterwards does not also
		// count as a click and open the detail page.
		holder.tv_order_number.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				ClipboardManager cmb = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText(order.getOrderNumber());
				// The copy_success_tips template is filled with the label for order number.
				T.showToastShort(
						context,
						String.format(
								context.getString(R.string.copy_success_tips),
								"订单号"));
				return true;
			}
		});
		// The long-click listener makes the order number handle its own touches, so a short tap is
		// forwarded to the row container and opens the same detail page.
		holder.tv_order_number.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.layout_item_content.performClick();
			}
		});
	}

	/**
	 * Read on each bind, so callers should set it before the list is shown or notify the adapter
	 * afterwards.
	 */
	public void setOrderType(OrderTypeEnum orderType) {
		this.orderType = orderType;
	}

	class ViewHolder extends BaseViewHolder {
		TextView tv_order_activity_title;
		TextView tv_order_attend_time;
		TextView tv_order_number;
		TextView tv_order_create_time;
		TextView tv_order_total;
		TextView tv_order_merchant;
		ImageView iv_order_status;
		View layout_item_content;

		public ViewHolder(View convertView) {
			super(convertView);
			tv_order_activity_title = (TextView) convertView
					.findViewById(R.id.tv_order_activity_title);
			tv_order_attend_time = (TextView) convertView
					.findViewById(R.id.tv_order_attend_time);
			tv_order_number = (TextView) convertView
					.findViewById(R.id.tv_order_number);
			tv_order_create_time = (TextView) convertView
					.findViewById(R.id.tv_order_create_time);
			tv_order_total = (TextView) convertView
					.findViewById(R.id.tv_order_total);
			tv_order_merchant = (TextView) convertView
					.findViewById(R.id.tv_order_merchant);
			iv_order_status = (ImageView) convertView
					.findViewById(R.id.iv_order_status);
			layout_item_content = convertView
					.findViewById(R.id.layout_item_content);
		}
	}
}
