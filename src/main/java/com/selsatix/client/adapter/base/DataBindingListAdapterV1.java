/*
 * Deprecated list adapter base whose holder type must extend the nested DataBindingHolder. That
 * holder keeps a generated binding and passes the binding's root as the row view that
 * BaseListAdapter tags and reuses.
 */
package com.selsatix.client.adapter.base;

import android.content.Context;
import android.databinding.ViewDataBinding;

import java.util.List;

@Deprecated
public abstract class DataBindingListAdapterV1<T, VH extends DataBindingListAdapterV1.DataBindingHolder>
        extends BaseListAdapter<T, VH> {

    public DataBindingListAdapterV1(Context context, List<T> dataSource) {
        super(context, dataSource);
    }

    public static class DataBindingHolder<B extends ViewDataBinding> extends BaseViewHolder {

        public B binding;

        public DataBindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
