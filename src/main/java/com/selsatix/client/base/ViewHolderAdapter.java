/*
 * Adapter base that recycles row views through holders: getView asks the subclass for a new holder
 * only when no view is recycled, keeps it in the view's tag, and has the subclass bind the
 * position's data on every call. addItemAll notifies only when the list changed; clear always
 * notifies.
 */
package com.selsatix.client.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.List;

public abstract class ViewHolderAdapter<T, V extends ViewHolderAdapter.BaseViewHolder> extends BaseAdapter {
	
	protected Context context;
	protected LayoutInflater inflater;
	protected List<T> dataSource;

	public ViewHolderAdapter(Context context, List<T> dataSource) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.dataSource = dataSource;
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
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		V holer;
		if (convertView == null) {
			holer = onCreateViewHolder(parent);
			convertView = holer.getItemView();
			convertView.setTag(holer);
		} else {
			// Recycled views must carry the holder tag set above; any other tag fails this
			// unchecked cast with ClassCastException.
			holer = (V) convertView.getTag();
		}
		onBindViewHolder(position, holer);
		return convertView;
	}
	
	/**
	 * 添加到列表数据后通知数据集改变
	 * @param collection
	 * @return
	 */
	public boolean addItemAll(Collection<? extends T> collection) {
		boolean addAll = dataSource.addAll(collection);
		if (addAll) {
			notifyDataSetChanged();
		}
		return addAll;
	}
	
	/**
	 * 清空列表后通知数据集改变
	 */
	public void clear() {
		dataSource.clear();
		notifyDataSetChanged();
	}

	public View inflate(int resource, ViewGroup root) {
		// With a non-null root, the inflated view is attached to root and root is returned, so
		// pass null to get the row view itself.
		return inflater.inflate(resource, root);
	}

	public List<T> getDataSource() {
		return dataSource;
	}

	public void setDataSource(List<T> dataSource) {
		// Replacing the list sends no notification.
		this.dataSource = dataSource;
	}

	public abstract V onCreateViewHolder(ViewGroup parent);

	public abstract void onBindViewHolder(int position, V holder);
	
	/**
	 * Inner, non-static class, so holders can only be created through an adapter instance.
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
