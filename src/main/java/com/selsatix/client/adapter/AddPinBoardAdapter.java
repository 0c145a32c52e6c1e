/*
 * Fills board rows for choosing where to add a pin. Each row shows the board's image, its name and
 * a selection marker. The base list adapter creates holders through onCreateViewHolder and passes
 * each BoardSelectedModel to onBindViewHolder.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingListAdapterV1;
import com.selsatix.client.bean.BoardSelectedModel;
import com.selsatix.client.databinding.ItemPinBoardBinding;
import com.selsatix.client.utils.babymap.BabymapImageLoader;

import java.util.List;

public class AddPinBoardAdapter extends DataBindingListAdapterV1<BoardSelectedModel, AddPinBoardAdapter.Holder> {


    public AddPinBoardAdapter(Context context, List<BoardSelectedModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    protected Holder onCreateViewHolder(ViewGroup parent) {
        // Inflation uses the adapter's stored context and no parent, so the row's root takes no
        // layout params from the list container.
        ItemPinBoardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_pin_board, null, false);
        return new Holder(binding);
    }

    @Override
    protected void onBindViewHolder(Holder holder, int position, BoardSelectedModel boardModel) {
        // The same default board image is passed for both fallback image arguments of the loader.
        BabymapImageLoader.displayImage(boardModel.getImageUrl(), holder.binding.ivPinBoardImage, R.mipmap.ic_board_default, R.mipmap.ic_board_default);
        holder.binding.tvPinBoardName.setText(boardModel.getName());
        // Selection is shown through the marker's enabled state, so the layout's state drawables
        // decide how a selected and an unselected board look.
        holder.binding.tvPinBoardSelected.setEnabled(boardModel.isSelected());
    }

    class Holder extends DataBindingHolder<ItemPinBoardBinding> {

        public Holder(ItemPinBoardBinding binding) {
            super(binding);
        }
    }
}
