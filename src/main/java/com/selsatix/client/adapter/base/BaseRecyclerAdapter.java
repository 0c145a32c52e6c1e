package com.selsatix.client.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * RecyclerView base whose bind hook always leaves the row click handling to this class. The list,
 * its item operations and the long-click listener come from BaseRecyclerAdapterV1.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends BaseRecyclerAdapterV1<T, VH> {

    public BaseRecyclerAdapter(List<T> dataSource) {
        super(dataSource);
    }

    @Override
    protected boolean onBindDataByViewHolder(VH holder, int position, T data) {
        onBindViewHolder(holder, position, data);
        return false;
    }

    public abstract void onBindViewHolder(VH holder, int position, T item);

    /**
     * Reports clicks with this adapter, through the listener that BaseRecyclerAdapterV1 attaches
     * to each bound row.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new BaseRecyclerAdapterV1.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapterV1 adapter, View v, int position) {
                listener.onItemClick(BaseRecyclerAdapter.this, v, position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }
}
