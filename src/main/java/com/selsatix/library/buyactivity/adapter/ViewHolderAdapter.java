/*
 * Base class for the list adapters above. It holds the context, an inflater and the backing list,
 * and implements row recycling in getView. A new row gets a holder from the subclass's
 * onCreateViewHolder, stored as the row's tag. A recycled row takes its holder back from the tag.
 * onBindViewHolder runs for every row shown. The add and clear helpers change the list and then
 * refresh the list view.
 */
package com.selsatix.library.buyactivity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.List;

/**
 * 适配器基类
 */
abstract class ViewHolderAdapter<T, V extends ViewHolderAdapter.BaseViewHolder> extends BaseAdapter {

    protected Context context;

    protected LayoutInflater inflater;

    protected List<T> dataSource;

    public ViewHolderAdapter(Context context, List<T> dataSource){
        this.context = context;
        // The inflater is made once here and shared by every onCreateViewHolder in the subclasses.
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
        // The id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    public abstract V onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(int position, V holder);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        V holer ;
        if (convertView == null){
            holer = onCreateViewHolder(parent);
            convertView = holer.getItemView();
            // getView reads this tag back for recycled rows, so subclasses must not put their own
            // tag on a row's root view.
            convertView.setTag(holer);
        }else{
            // Unchecked cast. It holds as long as the list only hands back rows that this adapter
            // created.
            holer = (V)convertView.getTag();
        }

        onBindViewHolder(position, holer);
        return convertView;
    }

    public boolean addItemAll(Collection<? extends T> collection) {
        // Adds to the list passed to the constructor, which the caller may also hold. The view is
        // refreshed only if the list actually changed.
        boolean addAll = dataSource.addAll(collection);

        if (addAll) {
            notifyDataSetChanged();
        }

        return addAll;
    }

    /**
     * A location outside 0..size makes List.addAll throw IndexOutOfBoundsException before any
     * refresh happens.
     */
    public boolean addItemAll(int location, Collection<? extends T> collection) {
        boolean addAll = dataSource.addAll(location, collection);

        if (addAll) {
            notifyDataSetChanged();
        }

        return addAll;
    }

    /**
     * Empties the same shared list and always refreshes, even if the list was already empty.
     */
    public void clear() {
        dataSource.clear();
        notifyDataSetChanged();
    }

    public View inflate(int resource, ViewGroup root) {
        return inflater.inflate(resource, root);
    }

    public List<T> getDataSource() {
        return dataSource;
    }

    /**
     * Does not call notifyDataSetChanged. The caller must refresh after swapping lists.
     */
    public void setDataSource(List<T> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * An inner class, so every holder, including those in subclasses, is created within an adapter
     * instance.
     */
    public class BaseViewHolder {
        private View itemView;
        public BaseViewHolder(View itemView) {
            this.itemView = itemView;
        }
        public View getItemView() {
            return itemView;
        }
    }
}
