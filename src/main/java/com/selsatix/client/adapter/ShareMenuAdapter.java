/*
 * Shows share menu entries, each a TextView row with a label and an icon above it. Unlike
 * ShareAdapter, each bean supplies its label and icon resource ids directly, with no media mapping
 * step.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingListAdapter;
import com.selsatix.client.adapter.base.DataBindingListViewHolder;
import com.selsatix.client.bean.ShareMenuBean;
import com.selsatix.client.databinding.ItemShareMenuBinding;

import java.util.List;

public class ShareMenuAdapter extends DataBindingListAdapter<ShareMenuBean,ItemShareMenuBinding> {

    public ShareMenuAdapter(Context context, List<ShareMenuBean> dataSource) {
        super(context, dataSource);
    }

    @Override
    protected DataBindingListViewHolder<ItemShareMenuBinding> onCreateViewHolder(ViewGroup parent) {
        ItemShareMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
        ,R.layout.item_share_menu,parent,false);
        // The root of item_share_menu must be a TextView, because onBindViewHolder casts itemView.
        return new DataBindingListViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(DataBindingListViewHolder<ItemShareMenuBinding> holder, int position, ShareMenuBean item) {
         ((TextView)(holder.itemView)).setText(item.getLabelResId());

        // Loaded through the context the base adapter holds, using the bean's icon id.
        Drawable drawable = context.getResources().getDrawable(item.getIconResId());
        // setCompoundDrawables draws with the drawable's current bounds, so they are set here to
        // its intrinsic size, for example a 48 by 48 icon gets bounds from 0,0 to 48,48.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());

        ((TextView)(holder.itemView)).setCompoundDrawables(null,drawable,null,null);
    }
}
