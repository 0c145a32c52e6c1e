/*
 * Fills one merchant row per AgencyBriefModel: onCreateViewHolder inflates item_merchant_list, the
 * ViewHolder looks up its child views once, and onBindViewHolder copies the item's image, title,
 * location or branch count, age range, distance and specialty flag into them. Each optional part
 * is shown or hidden from the item's own fields, and every branch sets visibility, so a row's look
 * depends only on the item at its position.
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
import com.selsatix.client.model.library.AgencyBriefModel;
import com.selsatix.client.service.UnitConverService;
import com.selsatix.client.utils.babymap.BabymapImageLoader;

import java.util.List;

public class MerchantListAdapter extends ViewHolderAdapter<AgencyBriefModel, MerchantListAdapter.ViewHolder>{


    public MerchantListAdapter(
            Context context,
            List<AgencyBriefModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_merchant_list, null));
    }

    @Override
    public void onBindViewHolder(int position, ViewHolder holder) {
        AgencyBriefModel merchantBrief = dataSource.get(position);

        BabymapImageLoader.displayImage(merchantBrief.getImageUrl(),
                holder.iv_merchant_image,
                R.mipmap.loading_594x256,
                R.mipmap.loading_594x256);
        holder.tv_merchant_title.setText(merchantBrief.getTitle());

        // Three outcomes: a GROUP agency always shows the geo slot, filled with its branch-count
        // tag instead of a location; any other agency hides the slot when its geo tag is null or
        // empty and otherwise shows that tag.
        if (merchantBrief.getAgencyType() == AgencyBriefModel.AgencyTypeEnum.GROUP) { // 如果是连锁家机构/品牌，则显示门店数量
            holder.layout_merchant_geo.setVisibility(View.VISIBLE);
            holder.tv_merchant_geo.setText(merchantBrief.getBranchNumberTag());
        } else if (TextUtils.isEmpty(merchantBrief.getGeoPositionTag())) { // 如果没有地理位置信息，则隐藏地理位置图标
            holder.layout_merchant_geo.setVisibility(View.GONE);
        } else {
            holder.layout_merchant_geo.setVisibility(View.VISIBLE);
            holder.tv_merchant_geo.setText(merchantBrief.getGeoPositionTag());
        }
        holder.tv_merchant_age.setText(merchantBrief.getAgeRangeTag());

        // A distance of exactly 0 is the only value that hides the distance block; any other
        // value, negative included, is shown as text from UnitConverService.formatDistanceText.
        if (merchantBrief.getDistanceTag() == 0) {   // 距离无效，隐藏
            holder.layout_merchant_distance.setVisibility(View.GONE);
        } else { // 距离有效
            holder.layout_merchant_distance.setVisibility(View.VISIBLE);
            holder.tv_merchant_distance.setText(UnitConverService.formatDistanceText(merchantBrief.getDistanceTag()));
        }

        // Only visibility changes here: the specialty view is an ImageView, so a non-empty
        // specialty tag shows the icon but the tag text itself is never displayed.
        if (TextUtils.isEmpty(merchantBrief.getSpecialtyTag())) {
            holder.tv_merchant_tag.setVisibility(View.GONE);
        } else {
            holder.tv_merchant_tag.setVisibility(View.VISIBLE);
        }



    }



    /**
     * Holds the row's child views so binding does not search the view tree again; the casts
     * require item_merchant_list to use these view types for these ids, and tv_merchant_tag is an
     * ImageView despite its prefix.
     */
    class ViewHolder extends BaseViewHolder {
        private ImageView iv_merchant_image;
        private TextView tv_merchant_title;
        private View layout_merchant_geo;
        private TextView tv_merchant_geo;
        private View layout_merchant_distance;
        private TextView tv_merchant_age;
        private TextView tv_merchant_distance;
        private ImageView tv_merchant_tag;

        public ViewHolder(View convertView) {
            super(convertView);
            this.iv_merchant_image = (ImageView) convertView.findViewById(R.id.iv_merchant_image);
            this.tv_merchant_title = (TextView) convertView.findViewById(R.id.tv_merchant_title);
            this.layout_merchant_geo = convertView.findViewById(R.id.layout_merchant_geo);
            this.tv_merchant_geo = (TextView) convertView.findViewById(R.id.tv_merchant_geo);
            this.layout_merchant_distance = convertView.findViewById(R.id.layout_merchant_distance);
            this.tv_merchant_age= (TextView) convertView.findViewById(R.id.tv_merchant_age);
            this.tv_merchant_distance = (TextView) convertView.findViewById(R.id.tv_merchant_distance);
            this.tv_merchant_tag = (ImageView) convertView.findViewById(R.id.tv_merchant_tag);
        }
    }

}
