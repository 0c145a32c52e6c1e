/*
 * Shows image thumbnails as square cells in a list-style adapter and opens a full image pager when
 * a cell is tapped. The field w is shared by every bind: it holds the first non-zero measured cell
 * width, which then becomes the height of each cell. The static convertImageInfos builds the model
 * list this adapter takes from plain URL strings.
 */
package com.selsatix.client.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingListAdapter;
import com.selsatix.client.adapter.base.DataBindingListViewHolder;
import com.selsatix.client.databinding.ItemPinImageBinding;
import com.selsatix.client.model.library.ImageInfoModel;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.ArrayList;
import java.util.List;

public class PinDetailImageAdapter extends DataBindingListAdapter<ImageInfoModel,ItemPinImageBinding> {
    public PinDetailImageAdapter(Activity context, List<ImageInfoModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    protected DataBindingListViewHolder<ItemPinImageBinding> onCreateViewHolder(ViewGroup parent) {

        ItemPinImageBinding itemPinImageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                ,R.layout.item_pin_image,parent,false);
        return new DataBindingListViewHolder<>(itemPinImageBinding);
    }

    /**
     * Cached cell width in pixels; 0 means not yet known. A view that has not been laid out
     * measures 0, so w stays 0 until a cell bound after layout reports a real width.
     */
    private int w;
    @Override
    protected void onBindViewHolder(DataBindingListViewHolder<ItemPinImageBinding> holder, final int position, final ImageInfoModel item) {

        /**
         * 以宽度为正方形
         */
        if(w==0){
            w=holder.itemView.getMeasuredWidth();
        }
        // Once w is known, any cell whose height differs is set to w, so a 240-pixel-wide cell
        // becomes 240 tall; while w is still 0 the existing height is kept.
        if(holder.itemView.getLayoutParams()==null||(w!=0&&holder.itemView.getLayoutParams()!=null&&holder.itemView.getLayoutParams().height!=w) ){
            holder.itemView.getLayoutParams().height=w;
        }

        holder.binding.setImageUrl(item.getThumbnailUrl());
        // The name is unique per position, such as image_3, so each cell is a distinct shared
        // element for the transition.
        ViewCompat.setTransitionName(holder.itemView,"image_"+position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list and this cell's bind-time position, so the pager can start
                // at the tapped image.
                BabymapIntent.startImagePageActivity(context,holder.itemView,dataSource,position,false);
            }
        });
    }

    /**
     * Builds an array of the full-size URLs, one per item, in list order.
     */
    @Deprecated
    private String[] convert(){

        String[] images = new String[dataSource.size()];
        for (int i=0;i<images.length;i++){
            images[i] = dataSource.get(i).getUrl();
        }

        return images;
    }

    /**
     * Each string becomes one model whose full URL and thumbnail URL are the same string; order is
     * kept, and an empty input gives an empty list.
     */
    public static List<ImageInfoModel> convertImageInfos(List<String> groupImages) {

        List<ImageInfoModel> imageInfoList = new ArrayList<>();
        for (int i=0;i<groupImages.size();i++){
            ImageInfoModel imageInfoModel = new ImageInfoModel();
            imageInfoModel.setUrl(groupImages.get(i));
            imageInfoModel.setThumbnailUrl(groupImages.get(i));

            imageInfoList.add(imageInfoModel);
        }

        return imageInfoList;
    }
}
