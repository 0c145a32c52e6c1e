/*
 * Lists the Umeng share targets as tappable grid or list cells. Each SHARE_MEDIA value is mapped
 * through ShareMediaInfo.conver to a label and an icon resource. The row root is used as a
 * TextView that shows the label with the icon above it.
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
import com.selsatix.client.databinding.ItemShareBinding;
import com.selsatix.client.umeng.UmengSocialize;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;

public class ShareAdapter extends DataBindingListAdapter<SHARE_MEDIA,ItemShareBinding> {


    /**
     * Arrays.asList gives a fixed-size list backed by the array, so adding to or removing from the
     * data list throws UnsupportedOperationException.
     */
    public ShareAdapter(Context context, SHARE_MEDIA... dataSource) {
        super(context, Arrays.asList(dataSource));
    }
    public ShareAdapter(Context context, List<SHARE_MEDIA> dataSource) {
        super(context, dataSource);
    }

    @Override
    protected DataBindingListViewHolder<ItemShareBinding> onCreateViewHolder(ViewGroup parent) {
        ItemShareBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_share,parent,false);
        return new DataBindingListViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(DataBindingListViewHolder<ItemShareBinding> holder, int position, SHARE_MEDIA shareMedia) {
        // The casts below require the root view of item_share to be a TextView.
        UmengSocialize.ShareMediaInfo item = UmengSocialize.ShareMediaInfo.conver(shareMedia);

        ((TextView)holder.itemView).setText(item.getLabelResId());
        Drawable drawable = context.getResources().getDrawable(item.getIconResId());
        // Bounds must be set by hand because setCompoundDrawables uses the drawable's own bounds;
        // without this the icon would have zero size and not show.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());

        ((TextView)holder.itemView).setCompoundDrawables(null,drawable,null,null);
    }
}
