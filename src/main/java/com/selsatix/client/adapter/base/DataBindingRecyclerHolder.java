package com.selsatix.client.adapter.base;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holder that exposes the row's binding. binding is null when it is built from a plain view.
 */
public class DataBindingRecyclerHolder<B extends ViewDataBinding>
        extends DataBindingRecyclerAdapterV1.DataBindingHolder<B> {

    public DataBindingRecyclerHolder(B binding) {
        super(binding);
    }

    public DataBindingRecyclerHolder(View v) {
        super(v);
    }
}
