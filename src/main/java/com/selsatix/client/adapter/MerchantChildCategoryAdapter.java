/*
 * Shows sub-categories as image rows. The image URL of each SubAgencyCategoryModel is loaded into
 * the row's image view by BabymapImageLoader, with loading_240x240 as the fallback picture. Rows
 * are inflated from item_merchant_child_category, and the holder caches the image view for
 * binding.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;
import com.selsatix.client.model.library.SubAgencyCategoryModel;
import com.selsatix.client.utils.babymap.BabymapImageLoader;

import java.util.List;

public class MerchantChildCategoryAdapter
		extends
		ViewHolderAdapter<SubAgencyCategoryModel, MerchantChildCategoryAdapter.ViewHolder> {

	public MerchantChildCategoryAdapter(Context context,
			List<SubAgencyCategoryModel> dataSource) {
		super(context, dataSource);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new ViewHolder(inflater.inflate(
				R.layout.item_merchant_child_category, null));
	}

	@Override
	public void onBindViewHolder(int position, ViewHolder holder) {
		SubAgencyCategoryModel subCategory = dataSource.get(position);
		// The image is loaded on every bind, so a reused row receives the URL of its new position.
		// The 240x240 loading image fills both fallback arguments.
		BabymapImageLoader.displayImage(subCategory.getCategoryImageUrl(),
				holder.iv_merchant_class_image, R.mipmap.loading_240x240,
				R.mipmap.loading_240x240);
	}

	class ViewHolder extends BaseViewHolder {
		private TextView tv_merchant_class_name;
		private ImageView iv_merchant_class_image;

		public ViewHolder(View convertView) {
			super(convertView);
			// Only the image view is looked up from the row.
			iv_merchant_class_image = (ImageView) convertView
					.findViewById(R.id.iv_merchant_class_image);
		}
	}
}
