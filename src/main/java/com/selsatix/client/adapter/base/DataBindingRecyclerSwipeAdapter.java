/*
 * Swipe-enabled RecyclerView base with data-bound rows: onCreateViewHolder inflates the layout
 * named by the subclass's getItemLayoutId into a DataBindingRecyclerHolder. The view is not
 * attached to the parent, because RecyclerView adds item views itself. Binding, the item count and
 * the swipe layout id come from subclasses.
 */
package com.selsatix.client.adapter.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public abstract class DataBindingRecyclerSwipeAdapter<T, B extends ViewDataBinding>
        extends RecyclerSwipeAdapter<DataBindingRecyclerHolder<B>> {

    private List<T> dataSource;

    public DataBindingRecyclerSwipeAdapter(List<T> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public DataBindingRecyclerHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataBindingRecyclerHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getItemLayoutId(), parent, false));
    }

    protected abstract int getItemLayoutId();
}
