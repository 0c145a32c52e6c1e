/*
 * Lists official pin summaries in a recycler view. Each row's binding gets the whole summary
 * model, and tapping a row opens the detail screen for that summary's pin.
 */
package com.selsatix.client.adapter;

import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingRecyclerAdapter;
import com.selsatix.client.adapter.base.DataBindingRecyclerHolder;
import com.selsatix.client.databinding.ItemPinDetailOfficialBinding;
import com.selsatix.client.model.library.OfficialPinSummaryModel;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.List;

/**
 * Pin详情 - 官方母婴榜
 */
public class PinDetailOfficialAdapter extends DataBindingRecyclerAdapter<OfficialPinSummaryModel,ItemPinDetailOfficialBinding> {
    public PinDetailOfficialAdapter(List<OfficialPinSummaryModel> dataSource) {
        super(dataSource);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_pin_detail_official;
    }

    @Override
    public void onBindViewHolder(final DataBindingRecyclerHolder<ItemPinDetailOfficialBinding> holder, int position, final OfficialPinSummaryModel item) {

        // The layout's binding expressions read the row's fields from this model.
        holder.binding.setOfficial(item);

        // A new listener is set on every bind, so a recycled row always opens the pin it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the item captured at bind time, together with the row view's own context.
                BabymapIntent.startPinDetailActivity(holder.itemView.getContext(),item.getPinId());
            }
        });
    }
}
