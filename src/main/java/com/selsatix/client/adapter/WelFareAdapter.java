/*
 * Shows one welfare card image per AdditionalFlexSingleWelfareModel; the image field may hold
 * either a drawable resource id written as a number or an address to load.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;
import com.selsatix.client.model.library.AdditionalFlexSingleWelfareModel;
import com.selsatix.client.utils.babymap.BabymapImageLoader;

import java.util.List;

public class WelFareAdapter extends ViewHolderAdapter<AdditionalFlexSingleWelfareModel, WelFareAdapter.ViewHolder>{
    public WelFareAdapter(Context context, List<AdditionalFlexSingleWelfareModel> dataSource) {
        super(context, dataSource);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_welfare_card, null));
    }

    @Override
    public void onBindViewHolder(int position, ViewHolder holder) {
        AdditionalFlexSingleWelfareModel welfare = dataSource.get(position);

        // 图片地址为本地资源Id时直接设置本地图片
        try {
            // A value that parses as an int is used directly as a resource id; any other value,
            // null included, makes parseInt throw NumberFormatException and goes to
            // BabymapImageLoader with the 591x300 loading image.
            int res = Integer.parseInt(welfare.getImageUrl());
            holder.iv_item_welfare.setImageResource(res);
        } catch (NumberFormatException e) {
            // 不是资源Id，按网址加载图片
            BabymapImageLoader.displayImage(welfare.getImageUrl(),
                    holder.iv_item_welfare, R.mipmap.loading_591x300, R.mipmap.loading_591x300);
        }
    }



    /**
     * Caches the card's single ImageView, looked up once when the holder is created.
     */
    class ViewHolder extends BaseViewHolder {

        ImageView iv_item_welfare; // 福利图片

        public ViewHolder(View convertView) {
            super(convertView);
            iv_item_welfare = (ImageView) convertView.findViewById(R.id.iv_item_welfare);
        }
    }
}
