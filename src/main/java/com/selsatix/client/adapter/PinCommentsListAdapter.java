/*
 * Shows the same comment row as the RecyclerView comment adapter, but through a list adapter built
 * on DataBindingListAdapter. Each bind loads the author avatar and sets the format string and the
 * comment on the binding. Tapping the avatar opens the author's user board, and a long press
 * copies the comment text to the clipboard and shows a toast.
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
import com.selsatix.client.databinding.ItemPinCommentsBinding;
import com.selsatix.client.model.library.CommentModel;
import com.selsatix.client.utils.android.ClipboardUtil;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.List;

public class PinCommentsListAdapter extends DataBindingListAdapter<CommentModel, ItemPinCommentsBinding> {

    public PinCommentsListAdapter(Context context, List<CommentModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    protected DataBindingListViewHolder<ItemPinCommentsBinding> onCreateViewHolder(ViewGroup parent) {
        // Receives only the parent, with no view type, so one layout serves every row.
        ItemPinCommentsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_pin_comments, parent, false);
        return new DataBindingListViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(final DataBindingListViewHolder<ItemPinCommentsBinding> holder, int position, final CommentModel item) {
        BabymapImageLoader.displayImage(item.getAuthorImgUrl(), holder.binding.ivItemComments, R.mipmap.default_head, R.mipmap.default_head);
        // Uses the same two-slot format as the RecyclerView comment adapter, so both lists render
        // comments the same way.
        holder.binding.setCommentContentFormat("\u56de\u590d<font color='#A7A7A7'>%s</font>\uff1a%s");
        holder.binding.setComment(item);
        holder.binding.ivItemComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context field inherited from the base adapter to start the author's
                // user board.
                BabymapIntent.startUserBoardActivity(context, item.getAuthorUserId());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the row's click handling does not
                // also run.
                ClipboardUtil.copy(holder.itemView.getContext(), item.getContent());
                T.showToastCommon(holder.itemView.getContext(), R.string.toast_copy_success);
                return true;
            }
        });
    }
}
