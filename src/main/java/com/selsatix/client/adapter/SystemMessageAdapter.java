/*
 * Shows system messages in a RecyclerView whose rows swipe open to reveal a delete button, with at
 * most one row left open at a time. onCreateViewHolder inflates the data-bound row and adds a
 * swipe listener that closes the previously opened layout. onBindViewHolder binds the message,
 * sends delete taps to a server request and routes row taps to a browser or an order detail
 * screen. deleteMessage removes the row from the shared list only when the server response
 * arrives. The constructor keeps the caller's list itself, so outside edits to it need a matching
 * notify call.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.selsatix.client.R;
import com.selsatix.client.databinding.ItemSystemMessageBinding;
import com.selsatix.client.model.library.SystemMessagesModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.ISystemMessageRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.List;

public class SystemMessageAdapter extends RecyclerSwipeAdapter<SystemMessageAdapter.ViewHolder> {

    private List<SystemMessagesModel> dataSource;

    /**
     * The last swipe layout that opened, shared by every row; since holders are recycled, it may
     * by now be showing a different message.
     */
    private SwipeLayout mLastSwipe;

    public SystemMessageAdapter(List<SystemMessagesModel> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSystemMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_system_message, parent, false);
        binding.swipe.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                // Opening row B while row A is open closes A with animation; reopening the same
                // layout closes nothing.
                if (mLastSwipe != null && mLastSwipe != layout) {
                    mLastSwipe.close(true);
                }
                mLastSwipe = layout;
            }
        });
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Registers the row with the swipe library's item manager before binding, so that manager
        // can apply this position's open or closed state to the recycled view.
        mItemManger.bindView(holder.itemView, position);
        final SystemMessagesModel item = dataSource.get(position);
        holder.binding.setMessage(item);
        holder.binding.tvItemMessageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message id is passed rather than the position, so the later response can
                // still find the row after the list has shifted.
                deleteMessage(holder.itemView.getContext(), holder, item.getMessageId());
            }
        });
        holder.binding.layoutItemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty link makes the tap do nothing. A link starting with "http"
                // (which also covers "https") opens in the translucent browser; any other value
                // goes to the order detail screen as its argument.
                if (!TextUtils.isEmpty(item.getTargetLink())) {
                    if (item.getTargetLink().startsWith("http")) {
                        BabymapIntent.startTranslucentBrowserActivity(holder.itemView.getContext(),
                                item.getTargetLink());
                    } else {
                        BabymapIntent.startOrderDetailActivity(holder.itemView.getContext(), item.getTargetLink(), null, false);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    private void deleteMessage(Context context,
                               final RecyclerView.ViewHolder h, final int messageId) {
        // Only onResponse edits the list, and the list is private to this adapter, so a failed
        // request leaves every row in place.
        RetrofitClient.defaultSubscribe(RetrofitClient.with(context)
                        .createService(ISystemMessageRequest.class)
                        .deleteSystemMessage(messageId),
                new SimpleLoadingDialogSubscriber(context) {
                    @Override
                    public void onResponse(Object t) {
                        // The row is found by message id when the response arrives, because
                        // rows may have moved or been removed meanwhile.
                        for (int pos = 0; pos < dataSource.size(); pos++) {
                            if (dataSource.get(pos).getMessageId() == messageId) {
                                dataSource.remove(pos);
                                // The break stops the search once the index is used, because later
                                // indexes shift after the removal; if no row has the id, for
                                // example because it was already removed, nothing changes.
                                notifyItemRemoved(pos);
                                break;
                            }
                        }
                    }
                });
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe container id from the item layout.
        return R.id.swipe;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemSystemMessageBinding binding;

        public ViewHolder(ItemSystemMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
