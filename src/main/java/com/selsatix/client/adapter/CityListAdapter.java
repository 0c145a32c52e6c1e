/*
 * Shows a list of state entries in a RecyclerView, one text row per entry. The recycler base
 * adapter holds the entries. onCreateViewHolder inflates a data-bound row and wraps it in a
 * generic holder, and onBindViewHolder writes the entry's name into that row.
 */
package com.selsatix.client.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingRecyclerAdapterV2;
import com.selsatix.client.adapter.base.DataBindingRecyclerHolder;
import com.selsatix.client.bean.CityListEntity;
import com.selsatix.client.databinding.ItemCityListBinding;

import java.util.List;

/**
 * 所在地城市选择
 */
@Deprecated
public class CityListAdapter extends DataBindingRecyclerAdapterV2<CityListEntity.StateEntity, ItemCityListBinding> {

    public CityListAdapter(List<CityListEntity.StateEntity> dataSource) {
        super(dataSource);
    }

    @Override
    public DataBindingRecyclerHolder<ItemCityListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, because the
        // RecyclerView attaches holders itself.
        ItemCityListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_city_list,
                parent, false);
        return new DataBindingRecyclerHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemCityListBinding> holder, int position, CityListEntity.StateEntity item) {
        // Only the name is bound; the row has no click handling here.
        holder.binding.tvItemCity.setText(item.getName());
    }
}
