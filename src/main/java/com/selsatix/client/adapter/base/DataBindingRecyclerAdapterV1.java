/*
 * Deprecated RecyclerView base that combines BaseRecyclerAdapterV1 with a holder keeping a
 * generated binding, whose root becomes the item view.
 */
package com.selsatix.client.adapter.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

@Deprecated
public abstract class DataBindingRecyclerAdapterV1<T, VH extends DataBindingRecyclerAdapterV1.DataBindingHolder>
        extends BaseRecyclerAdapterV1<T, VH> {
    public DataBindingRecyclerAdapterV1(List<T> dataSource) {
        super(dataSource);
    }

    public static class DataBindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public B binding;

        public DataBindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * For rows built without data binding; the binding stays null.
         */
        public DataBindingHolder(View v) {
            super(v);
        }
    }
}
