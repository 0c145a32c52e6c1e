/*
 * List adapter base over a caller-supplied List: the mutators change that list and call
 * notifyDataSetChanged only when the list reports a change, except clear, which always notifies;
 * subclasses supply getView.
 */
package com.selsatix.client.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	/**
	 * Live list shared with the caller; changing it directly or replacing it through setDataSource
	 * sends no notification, so the caller must call notifyDataSetChanged.
	 */
	protected List<T> dataSource;

	public BaseListAdapter(Context context, List<T> dataSource) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.dataSource = dataSource;
	}

	/**
	 * 添加列表数据后通知数据集改变
	 * @param value
	 * @return boolean
	 */
	public boolean addItem(T value) {
		boolean add = dataSource.add(value);
		notifyDataSetChanged(add);
		return add;
	}
	
	/**
	 * 添加列表数据后通知数据集改变
	 * @param collection
	 * @return boolean
	 */
	public boolean addItemAll(Collection<? extends T> collection) {
		boolean addAll = dataSource.addAll(collection);
		notifyDataSetChanged(addAll);
		return addAll;
	}

	@Override
	public int getCount() {
		return dataSource.size();
	}

	@Override
	public T getItem(int pos) {
		return dataSource.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Ids are positions, so an item's id changes when earlier items are removed.
		return pos;
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);
	
	/**
	 * 移除列表数据后通知数据集改变
	 * @param pos
	 * @return T
	 */
	public T removeItem(int pos) {
		// An out-of-range position throws from List.remove; a removed null element returns null
		// without notifying.
		T t = dataSource.remove(pos);
		if ( null == t ) {
			return null;
		} else {
			notifyDataSetChanged();
			return t;
		}
	}
	
	/**
	 * 移除列表数据后通知数据集改变
	 * @param value
	 * @return boolean
	 */
	public boolean removeItem(T value) {
		// Removes only the first element equal to value.
		boolean remove = dataSource.remove(value);
		notifyDataSetChanged(remove);
		return remove;
	}
	
	/**
	 * 删除列表数据后通知数据集改变
	 * @return boolean
	 */
	public boolean removeAll(Collection<? extends T> collection) {
		boolean removeAll = dataSource.removeAll(collection);
		notifyDataSetChanged(removeAll);
		return removeAll;
	}

	/**
	 * 清空列表后通知数据集改变
	 */
	public void clear() {
		dataSource.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Skips the refresh when the list operation reported no change; for example, addAll of an
	 * empty collection returns false.
	 */
	protected void notifyDataSetChanged(boolean isNotify) {
		if (isNotify) {
			super.notifyDataSetChanged();
		}
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	public List<T> getDataSource() {
		return dataSource;
	}

	public void setDataSource(List<T> data) {
		this.dataSource = data;
	}
}
