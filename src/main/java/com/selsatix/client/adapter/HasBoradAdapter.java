/*
 * Binds each BoardModel to the item_has_board_list layout by setting it on the layout's board
 * variable. Inflation is left to the base class, which gets the layout through getItemLayoutId.
 */
package com.selsatix.client.adapter;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingRecyclerAdapter;
import com.selsatix.client.adapter.base.DataBindingRecyclerHolder;
import com.selsatix.client.databinding.ItemHasBoardListBinding;
import com.selsatix.client.model.library.BoardModel;

import java.util.List;

public class HasBoradAdapter extends DataBindingRecyclerAdapter<BoardModel, ItemHasBoardListBinding> {

    public HasBoradAdapter(List<BoardModel> dataSource) {
        super(dataSource);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_has_board_list;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemHasBoardListBinding> holder, int position, BoardModel item) {
        holder.binding.setBoard(item);
    }
}
