/*
 * Renders recommendation cards. Title, price, date and age tags are set as text, and the main
 * image and the optional merchant logo load through BabymapImageLoader. The distance, VIP label
 * and specialty blocks show only when their values are present. Each of these optional views is
 * set visible or hidden on every bind, so a reused card never keeps the tags of a previous
 * recommendation.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;
import com.selsatix.client.model.library.RecommendationModel;
import com.selsatix.client.service.UnitConverService;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.view.SelectableRoundedImageView;

import java.util.List;

public class HomeRecommendAdapter extends
		ViewHolderAdapter<RecommendationModel, HomeRecommendAdapter.ViewHolder> {

	public HomeRecommendAdapter(Context context,
			List<RecommendationModel> dataSource) {
		super(context, dataSource);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new ViewHolder(inflate(R.layout.item_home_recommend, null));
	}

	@Override
	public void onBindViewHolder(int position, ViewHolder holder) {
		RecommendationModel recommend = dataSource.get(position);
		holder.tv_item_title.setText(recommend.getTitle());
		holder.tv_item_price.setText(recommend.getPriceTag());
		// A distance of 0 hides the whole distance block instead of showing a zero; any other
		// value is formatted by UnitConverService.
		if (recommend.getDistanceTag() == 0)
			holder.layout_item_distance.setVisibility(View.GONE);
		else {
			holder.layout_item_distance.setVisibility(View.VISIBLE);
			holder.tv_item_distance.setText(UnitConverService
					.formatDistanceText(recommend.getDistanceTag()));
		}
		// The same loading_621x384 image is passed for both fallback-image arguments of the
		// loader.
		BabymapImageLoader.displayImage(recommend.getImageUrl(),
				holder.iv_item_activity_img, R.mipmap.loading_621x384,
				R.mipmap.loading_621x384);
		// INVISIBLE, unlike the GONE used for the other blocks, keeps the logo's space so the card
		// keeps its layout when there is no logo URL.
		if (TextUtils.isEmpty(recommend.getProviderLogoUrl())) {
			holder.iv_item_merchant_logo.setVisibility(View.INVISIBLE);
		} else {
			holder.iv_item_merchant_logo.setVisibility(View.VISIBLE);
			BabymapImageLoader.displayImage(recommend.getProviderLogoUrl(),
					holder.iv_item_merchant_logo, R.mipmap.ic_launcher,
					R.mipmap.ic_launcher);
		}
		// A null or empty VIP label hides the tag entirely.
		if (TextUtils.isEmpty(recommend.getVipLabel())) {
			holder.tv_item_tag.setVisibility(View.GONE);
		} else {
			holder.tv_item_tag.setVisibility(View.VISIBLE);
			holder.tv_item_tag.setText(recommend.getVipLabel());
		}
		if (TextUtils.isEmpty(recommend.getSpecialtyTag())) {
			holder.layout_item_type.setVisibility(View.GONE);
		} else {
			holder.layout_item_type.setVisibility(View.VISIBLE);
			holder.tv_item_type.setText(recommend.getSpecialtyTag());
		}
		// Date and age tags are always shown as given, with no empty check.
		holder.tv_item_date.setText(recommend.getDateTag());
		holder.tv_item_age.setText(recommend.getAgeRangeTag());
	}

	class ViewHolder extends BaseViewHolder {
		ImageView iv_item_activity_img;
		TextView tv_item_title;
		TextView tv_item_price;
		TextView tv_item_tag;
		ImageView iv_item_merchant_logo;
		View layout_item_type;
		TextView tv_item_type;
		TextView tv_item_date;
		TextView tv_item_age;
		View layout_item_distance;
		TextView tv_item_distance;

		public ViewHolder(View convertView) {
			super(convertView);
			iv_item_activity_img = (ImageView) convertView
					.findViewById(R.id.iv_item_activity_img);
			tv_item_price = (TextView) convertView
					.findViewById(R.id.tv_item_price);
			tv_item_tag = (TextView) convertView.findViewById(R.id.tv_item_tag);
			// The cast to SelectableRoundedImageView throws a ClassCastException when the holder
			// is built if the layout uses another view type there.
			iv_item_merchant_logo = (SelectableRoundedImageView) convertView
					.findViewById(R.id.iv_item_merchant_logo);
			tv_item_title = (TextView) convertView
					.findViewById(R.id.tv_item_title);
			layout_item_type = convertView.findViewById(R.id.layout_item_type);
			tv_item_type = (TextView) convertView
					.findViewById(R.id.tv_item_type);
			tv_item_date = (TextView) convertView
					.findViewById(R.id.tv_item_date);
			tv_item_age = (TextView) convertView.findViewById(R.id.tv_item_age);
			tv_item_distance = (TextView) convertView
					.findViewById(R.id.tv_item_distance);
			layout_item_distance = convertView
					.findViewById(R.id.layout_item_distance);
		}
	}
}
