/*
 * Lists category names as radio buttons, one per row. It holds a selected position that the owner
 * sets and reads back, and setting it rebinds the rows through notifyDataSetChanged. Binding
 * itself only writes each label.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;

import java.util.List;

@Deprecated
public class MerchantCategoryAdapter extends
		ViewHolderAdapter<String, MerchantCategoryAdapter.ViewHolder> {

	/**
	 * As an int field it starts at 0, and it is stored as given with no range check.
	 */
	private int selectPosition;

	public MerchantCategoryAdapter(Context context, List<String> dataSource) {
		super(context, dataSource);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new ViewHolder(inflater.inflate(R.layout.item_merchant_category,
				null));
	}

	@Override
	public void onBindViewHolder(int position, final ViewHolder holder) {
		String category = dataSource.get(position);
		holder.cb_merchant_category.setText(category);
	}

	public int getSelectPosition() {
		return selectPosition;
	}

	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
		// Rebinds the visible rows after the change.
		notifyDataSetChanged();
	}

	class ViewHolder extends BaseViewHolder {
		private TextView tv_indicator_merchant_category;
		private RadioButton cb_merchant_category;

		public ViewHolder(View convertView) {
			super(convertView);
			// Only the radio button is looked up from the row.
			cb_merchant_category = (RadioButton) convertView
					.findViewById(R.id.cb_merchant_category);
		}
	}
}
