/*
 * Shows Baidu map place search results in a recycler view, one row per PoiInfo. The row layout's
 * binding receives the whole PoiInfo, and the adapter does no click handling.
 */
package com.selsatix.client.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingRecyclerAdapterV2;
import com.selsatix.client.adapter.base.DataBindingRecyclerHolder;
import com.selsatix.client.databinding.ItemPoiAddressBinding;

import java.util.List;

/**
 * 位置搜索Adapter
 */
public class PoiAddressAdapter extends DataBindingRecyclerAdapterV2<PoiInfo,ItemPoiAddressBinding> {
    public PoiAddressAdapter(List<PoiInfo> dataSource) {
        super(dataSource);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemPoiAddressBinding> holder, int position, PoiInfo item) {
        holder.binding.setInfo(item);
    }

    @Override
    public DataBindingRecyclerHolder<ItemPoiAddressBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the root's layout params come from the XML, but
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ItemPoiAddressBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_poi_address,
                parent,false
        );
        return new DataBindingRecyclerHolder<>(binding);
    }
}
