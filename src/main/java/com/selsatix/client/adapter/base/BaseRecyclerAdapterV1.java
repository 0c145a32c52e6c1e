/*
 * RecyclerView adapter base that holds a List (a new empty ArrayList when given null) and offers
 * add and remove helpers with matching change notifications. onBindViewHolder fetches the item,
 * binding null for out-of-range positions, and passes it to the subclass's onBindDataByViewHolder.
 * When that call returns false, it attaches click and long-click listeners that report positions
 * within this adapter. The listeners are attached only at bind time and only if already set, so
 * they must be registered before rows are bound.
 */
package com.selsatix.client.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Deprecated
public abstract class BaseRecyclerAdapterV1<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private List<T> dataSource;

    public BaseRecyclerAdapterV1(List<T> dataSource) {
        if (dataSource == null) {
            this.dataSource = new ArrayList<>();
        } else {
            this.dataSource = dataSource;
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T data = null;
        // A position past the end of the list binds a null item instead of throwing.
        try {
            data = dataSource.get(position);
        } catch (IndexOutOfBoundsException e) {
        }
        // Returning true tells the base class the subclass handled clicks itself, so no listeners
        // are attached.
        boolean result = onBindDataByViewHolder(holder, position, data);
        if (!result) {
            // Header views that a list shows above this adapter's rows count in the holder's
            // adapter position; the listeners report the position within this adapter.
            int offset = holder.getAdapterPosition() - position;
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new ItemClickListener(holder, offset));
            }
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(holder, offset));
            }
        }
    }

    protected abstract boolean onBindDataByViewHolder(VH holder, int position, T data);

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    public T getItem(int position) {
        return dataSource.get(position);
    }

    public void addItem(T item) {
        dataSource.add(item);
        // After the append, the new item's index is size minus one.
        notifyItemInserted(dataSource.size() - 1);
    }

    public void addItem(int position, T item) {
        dataSource.add(position, item);
        notifyItemInserted(position);
    }

    public void addItemAll(Collection<? extends T> collection) {
        // pre is the first new index; for example, 4 items plus 3 added notifies the range
        // starting at 4 with count 3.
        int pre = dataSource.size();
        dataSource.addAll(collection);
        notifyItemRangeInserted(pre, collection.size());
    }

    public void addItemAll(int position, Collection<? extends T> collection) {
        dataSource.addAll(position, collection);
        notifyItemRangeInserted(position, collection.size());
    }

    public void removeItem(int position) {
        dataSource.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItemAll(Collection<? extends T> collection) {
        // removeAll may remove rows scattered through the list, so the whole set is refreshed.
        dataSource.removeAll(collection);
        notifyDataSetChanged();
    }

    public void clear() {
        dataSource.clear();
        notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public List<T> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<T> dataSource) {
        // Swaps the list without notifying; the caller must refresh.
        this.dataSource = dataSource;
    }

    /**
     * Reports the row's position in this adapter at the time of the click.
     */
    protected class ItemClickListener implements View.OnClickListener {

        private RecyclerView.ViewHolder holder;
        private int offset;

        public ItemClickListener(RecyclerView.ViewHolder holder, int offset) {
            this.holder = holder;
            this.offset = offset;
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects moves made after the row was
            // bound.
            mOnItemClickListener.onItemClick(BaseRecyclerAdapterV1.this, v, holder.getAdapterPosition() - offset);
        }
    }

    private class ItemLongClickListener implements View.OnLongClickListener {

        private RecyclerView.ViewHolder holder;
        private int offset;

        public ItemLongClickListener(RecyclerView.ViewHolder holder, int offset) {
            this.holder = holder;
            this.offset = offset;
        }

        @Override
        public boolean onLongClick(View v) {
            // The listener's return value decides whether the long press is consumed.
            return mItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition() - offset);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapterV1 adapter, View v, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View v, int position);
    }
}
