/*
 * Deprecated RecyclerView base built on BaseRecyclerAdapter, using DataBindingRecyclerHolder as
 * its holder type. The nested DataBindingHolder is not that type; it is a separate holder that
 * keeps a generated binding and uses the binding's root as the item view.
 */
package com.selsatix.client.adapter.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Refer to {@link DataBindingRecyclerHolder}.
 */
@Deprecated
public abstract class DataBindingRecyclerAdapterV2<T, B extends ViewDataBinding>
        extends BaseRecyclerAdapter<T, DataBindingRecyclerHolder<B>> {

    public DataBindingRecyclerAdapterV2(List<T> dataSource) {
        super(dataSource);
    }

    @Deprecated
    public static class DataBindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public B binding;

        public DataBindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Leaves the binding null for rows inflated without data binding.
         */
        public DataBindingHolder(View v) {
            super(v);
        }

    }
}
