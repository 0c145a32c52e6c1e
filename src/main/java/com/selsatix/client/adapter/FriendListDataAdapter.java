/*
 * A list adapter for the nested friends inside one connection row. Each entry shows a friend's
 * name and avatar; tapping the avatar opens that user's board, and the invite control raises an
 * invite-contact alert. Both actions also carry the intermediary friend's id and name given at
 * construction. getCount returns maxCount rather than the list size, so nothing shows until
 * setMaxCount is called.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingListAdapter;
import com.selsatix.client.adapter.base.DataBindingListViewHolder;
import com.selsatix.client.databinding.ItemFriendDataBinding;
import com.selsatix.client.dialog.BabymapAlert;
import com.selsatix.client.model.library.InviteeInfoForModel;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.List;

public class FriendListDataAdapter extends DataBindingListAdapter<InviteeInfoForModel, ItemFriendDataBinding> {

    /**
     * Rows reported to the list view; 0 until set. FriendListAdapter keeps it at or below the
     * friend list's size.
     */
    private int maxCount;
    private String oneDegreeFriendUserId;
    private String oneDegreeFriendName;

    public FriendListDataAdapter(Context context, List<InviteeInfoForModel> dataSource, String oneDegreeFriendUserId, String oneDegreeFriendName) {
        super(context, dataSource);
        this.oneDegreeFriendUserId = oneDegreeFriendUserId;
        this.oneDegreeFriendName = oneDegreeFriendName;
    }

    @Override
    protected DataBindingListViewHolder<ItemFriendDataBinding> onCreateViewHolder(ViewGroup parent) {
        ItemFriendDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_friend_data,
                parent,
                false);
        return new DataBindingListViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(final DataBindingListViewHolder<ItemFriendDataBinding> holder, int position, final InviteeInfoForModel item) {
        // Null entries are skipped, and their views are left as they were.
        if (item != null) {
            holder.binding.tvItemFriendName.setText(item.getFriendName());
            BabymapImageLoader.displayImage(
                    item.getImageUrl(),
                    holder.binding.ivItemFriendHead,
                    R.mipmap.default_head,
                    R.mipmap.default_head);

            holder.binding.ivItemFriendHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the tapped friend's board, passing the intermediary friend's id
                    // alongside.
                    BabymapIntent.startUserBoardActivity(holder.itemView.getContext(), item.getFriendUserId(), oneDegreeFriendUserId);
                }
            });

            holder.binding.tvItemInviteContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The alert receives both the intermediary friend and the invite target, each
                    // as an id and name pair.
                    BabymapAlert.alertInviteContact(
                            holder.itemView.getContext(),
                            holder.itemView,
                            oneDegreeFriendUserId,
                            oneDegreeFriendName,
                            item.getFriendUserId(),
                            item.getFriendName());
                }
            });
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Overrides the data size so the parent row can collapse or expand the list just by changing
     * maxCount.
     */
    @Override
    public int getCount() {
        return maxCount;
    }
}
