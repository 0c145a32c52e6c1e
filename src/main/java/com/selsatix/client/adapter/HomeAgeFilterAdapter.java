/*
 * Lists age-filter labels and marks the selected row with a tick. The owner moves the selection
 * with setSelectedPosition, which rebinds the rows so only the new position shows the tick, and
 * reads it back with getSelectedPosition.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;

import java.util.List;

@Deprecated
public class HomeAgeFilterAdapter extends
		ViewHolderAdapter<String, HomeAgeFilterAdapter.ViewHolder> {

	/**
	 * Starts at 0, so the first age is ticked before any choice is made. The value is not checked
	 * against the list size, so a position outside the list ticks no row.
	 */
	private int selectedPosition = 0;

	public HomeAgeFilterAdapter(Context context, List<String> dataSource) {
		super(context, dataSource);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new ViewHolder(inflate(R.layout.item_home_age_filter, null));
	}

	@Override
	public void onBindViewHolder(int position, ViewHolder holder) {
		String age = dataSource.get(position);
		// Both branches set visibility because a reused holder may still show the tick from
		// another position.
		if (position == selectedPosition)
			holder.iv_age_tick.setVisibility(View.VISIBLE);
		else
			holder.iv_age_tick.setVisibility(View.GONE);
		holder.tv_age_filter.setText(age);
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Rebinds the rows so the old tick clears and the new one appears.
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	class ViewHolder extends BaseViewHolder {
		View layout_age_filter;
		View iv_age_tick;
		TextView tv_age_filter;

		public ViewHolder(View convertView) {
			super(convertView);
		}

	}
}
