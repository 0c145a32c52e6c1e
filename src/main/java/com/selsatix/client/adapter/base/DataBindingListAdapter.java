/*
 * Fixes BaseListAdapter's holder type to DataBindingListViewHolder, so subclasses create and bind
 * holders that carry a generated binding of type B.
 */
package com.selsatix.client.adapter.base;

import android.content.Context;
import android.databinding.ViewDataBinding;

import java.util.List;

public abstract class DataBindingListAdapter<T, B extends ViewDataBinding>
        extends BaseListAdapter<T, DataBindingListViewHolder<B>> {

    public DataBindingListAdapter(Context context, List<T> dataSource) {
        super(context, dataSource);
    }
}
