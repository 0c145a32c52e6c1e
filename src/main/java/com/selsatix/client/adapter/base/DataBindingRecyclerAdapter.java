/*
 * Inflates each row from the layout that getItemLayoutId returns and wraps its binding in a
 * DataBindingRecyclerHolder. viewType is ignored, so all rows share the one layout.
 */
package com.selsatix.client.adapter.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Inflates every row from the one data-binding layout that getItemLayoutId names.
 */
public abstract class DataBindingRecyclerAdapter<T, B extends ViewDataBinding>
        extends DataBindingRecyclerAdapterV2<T, B> {

    public DataBindingRecyclerAdapter(List<T> dataSource) {
        super(dataSource);
    }

    @Override
    public DataBindingRecyclerHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attach false gives the row the parent's layout params,
        // while RecyclerView adds the view itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getItemLayoutId(), parent, false);
        return new DataBindingRecyclerHolder<>(binding);
    }

    protected abstract int getItemLayoutId();
}
