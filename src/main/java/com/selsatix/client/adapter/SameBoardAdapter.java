/*
 * Shows a row of round head images, one for each board a friend has that matches the current one.
 * Tapping an image opens that board's detail screen with the board's id and name.
 */
package com.selsatix.client.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.BaseRecyclerAdapterV1;
import com.selsatix.client.adapter.base.DataBindingRecyclerAdapterV1;
import com.selsatix.client.databinding.ItemHeadBinding;
import com.selsatix.client.model.library.FriendHasSameBoardModel;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.List;

/**
 * 魔法贴
 */
public class SameBoardAdapter extends BaseRecyclerAdapterV1<FriendHasSameBoardModel,SameBoardAdapter.Holder> {

    public SameBoardAdapter(List<FriendHasSameBoardModel> dataSource) {
        super(dataSource);
    }

    @Override
    protected boolean onBindDataByViewHolder(Holder holder, int position, final FriendHasSameBoardModel item) {
        // Reset on every bind, so a recycled view always gets the same border setting.
        holder.binding.ivItemHead.setBorderColor(0);
     // The default head resource is passed in both extra slots, so that image shows whenever the
     // board image itself is not shown.
     BabymapImageLoader.displayImage(item.getImageUrl(),holder.binding.ivItemHead,R.mipmap.default_head,R.mipmap.default_head);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The board id is narrowed to int with a cast before being passed on, and the
                // model is captured at bind time.
                BabymapIntent.startBoardDetailActivity(holder.itemView.getContext(),(int)item.getBoardId(),item.getBoardName());
            }
        });
        return false;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        ItemHeadBinding itemHeadBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_head,parent,false);
        return new Holder(itemHeadBinding);
    }

    class Holder extends DataBindingRecyclerAdapterV1.DataBindingHolder<ItemHeadBinding> {
        public Holder(ItemHeadBinding binding) {
            super(binding);
        }
    }
}
