/*
 * List-row holder that carries a generated binding; the View constructor leaves the binding null,
 * so code using it must set the binding itself.
 */
package com.selsatix.client.adapter.base;

import android.databinding.ViewDataBinding;
import android.view.View;

public class DataBindingListViewHolder<B extends ViewDataBinding> extends BaseListAdapter.BaseViewHolder {
    public B binding;

    public DataBindingListViewHolder(View itemView) {
        super(itemView);
    }

    public DataBindingListViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
