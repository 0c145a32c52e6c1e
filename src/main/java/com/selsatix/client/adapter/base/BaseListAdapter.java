/*
 * Base for ListView-style adapters backed by a List that the adapter holds by reference. getView
 * builds a holder through the subclass's onCreateViewHolder only when no recycled view is given,
 * stores it as the view's tag, reads it back on reuse, and then always calls onBindViewHolder. The
 * add and clear helpers edit the list and call notifyDataSetChanged.
 */
package com.selsatix.client.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T, V extends BaseListAdapter.BaseViewHolder>
        extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> dataSource;

    public BaseListAdapter(Context context, List<T> dataSource) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public T getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids change when items are inserted or removed
        // before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        V holer;
        // A new view gets its holder stored as the tag; a recycled view must be one this adapter
        // created so that its tag is a holder.
        if (convertView == null) {
            holer = onCreateViewHolder(parent);
            convertView = holer.getItemView();
            convertView.setTag(holer);
        } else {
            holer = (V) convertView.getTag();
        }
        // A position at or past the list size binds a null item, so onBindViewHolder has to accept
        // null; for example, a subclass whose getCount exceeds the list size gets null for the
        // extra rows.
        onBindViewHolder(holer, position,
                position >= dataSource.size() ? null : dataSource.get(position));
        return convertView;
    }

    public boolean addItem(T t) {
        boolean result = dataSource.add(t);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    public void addItem(int location, T t) {
        dataSource.add(location, t);
        notifyDataSetChanged();
    }

    public boolean addItemAll(Collection<? extends T> collection) {
        boolean result = dataSource.addAll(collection);
        // The list is refreshed only when it reports a change; adding an empty collection returns
        // false and skips the refresh.
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    public boolean addItemAll(int location, Collection<? extends T> collection) {
        boolean result = dataSource.addAll(location, collection);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    public void clear() {
        dataSource.clear();
        notifyDataSetChanged();
    }

    public View inflate(int res, ViewGroup vg) {
        // With a non-null vg, LayoutInflater attaches the new view to vg and returns vg rather
        // than the inflated view.
        return inflater.inflate(res, vg);
    }

    protected abstract V onCreateViewHolder(ViewGroup viewGroup);

    protected abstract void onBindViewHolder(V viewholder, int position, T t);

    public static class BaseViewHolder {

        public View itemView;

        public BaseViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * It is recommended to use itemView directly, under any circumstance.
         *
         * @return item view
         */
        @Deprecated
        public View getItemView() {
            return itemView;
        }
    }

    public List<T> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<T> dataSource) {
        // Replaces the list without notifying; callers must call notifyDataSetChanged themselves.
        this.dataSource = dataSource;
    }
}
