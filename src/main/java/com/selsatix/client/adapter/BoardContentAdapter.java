/*
 * Shows a board's pins as a small image grid, at most three of them. The rect base adapter
 * supplies adjustRectView, which is applied to each image view before its pin image is loaded.
 * getCount caps the visible items, so only the first three pins in the list are ever bound.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingListAdapterV1;
import com.selsatix.client.adapter.base.DataBindingRectAdapter;
import com.selsatix.client.databinding.ItemBoardContentBinding;
import com.selsatix.client.model.PinModel;
import com.selsatix.client.utils.babymap.BabymapImageLoader;

import java.util.List;

public class BoardContentAdapter extends DataBindingRectAdapter<PinModel, BoardContentAdapter.Holder> {

    public BoardContentAdapter(Context context, List<PinModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    protected Holder onCreateViewHolder(ViewGroup parent) {
        ItemBoardContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_board_content, null, false);
        return new Holder(binding);
    }

    @Override
    protected void onBindViewHolder(Holder holder, int position, PinModel pin) {
        // The image view is adjusted on every bind, before the image is requested, because grid
        // views are recycled between positions.
        adjustRectView(holder.binding.ivBoardPinImage);
        BabymapImageLoader.displayImage(pin.getPinImageUrl(), holder.binding.ivBoardPinImage);
    }

    @Override
    public int getCount() {
        // Caps the grid at three cells while keeping smaller lists as they are: five pins give 3
        // cells, two pins give 2, and an empty list gives 0.
        return super.getCount() < 3 ? super.getCount() : 3;
    }

    /**
     * The holder reuses the list adapter's data-binding holder type, even though this adapter
     * extends the rect adapter.
     */
    class Holder extends DataBindingListAdapterV1.DataBindingHolder<ItemBoardContentBinding> {

        public Holder(ItemBoardContentBinding binding) {
            super(binding);
        }
    }
}
