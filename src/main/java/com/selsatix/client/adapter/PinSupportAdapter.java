/*
 * Lists the accounts that gave a thumbs-up on a pin. Each account model is passed whole to the row
 * binding, and rows have no click handling.
 */
package com.selsatix.client.adapter;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingRecyclerAdapter;
import com.selsatix.client.adapter.base.DataBindingRecyclerHolder;
import com.selsatix.client.databinding.ItemSupportInfoBinding;
import com.selsatix.client.model.library.ThumbsUpAccountModel;

import java.util.List;

/**
 * Pin详情 - 点赞情况
 */
public class PinSupportAdapter extends DataBindingRecyclerAdapter<ThumbsUpAccountModel,ItemSupportInfoBinding> {
    public PinSupportAdapter(List<ThumbsUpAccountModel> dataSource) {
        super(dataSource);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemSupportInfoBinding> holder, int position, ThumbsUpAccountModel item) {
        // Everything shown in the row comes from this model through the layout's binding.
        holder.binding.setModel(item);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_support_info;
    }
}
