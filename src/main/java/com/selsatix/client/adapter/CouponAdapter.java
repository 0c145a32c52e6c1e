/*
 * Binds VoucherModel rows by passing the whole inflated item_coupon view and the voucher to
 * CouponItemService. The adapter keeps no references to individual views of its own, so all
 * rendering of coupon rows lives in that service.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;
import com.selsatix.client.model.library.VoucherModel;
import com.selsatix.client.service.CouponItemService;
import com.selsatix.client.service.CouponItemService_;

import java.util.List;

public class CouponAdapter extends
		ViewHolderAdapter<VoucherModel, CouponAdapter.ViewHolder> {

	/**
	 * Fetched once in the constructor through CouponItemService_.getInstance_ and used for every
	 * row.
	 */
	private CouponItemService couponItemService;

	public CouponAdapter(Context context, List<VoucherModel> dataSource) {
		super(context, dataSource);
		couponItemService = CouponItemService_.getInstance_(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new ViewHolder(inflater.inflate(R.layout.item_coupon, null));
	}

	@Override
	public void onBindViewHolder(int position, final ViewHolder holder) {
		VoucherModel coupon = dataSource.get(position);
		// The service finds and fills the child views of the row itself, starting from the root
		// view held here.
		couponItemService.setCouponViewData(holder.convertView, coupon);
	}

	class ViewHolder extends BaseViewHolder {
		/**
		 * Only the root view is kept, because the service does its own lookups from it.
		 */
		private View convertView;

		public ViewHolder(View convertView) {
			super(convertView);
			this.convertView = convertView;
		}
	}
}
