/*
 * Binds pin comments to RecyclerView rows, showing the author avatar, a formatted content line and
 * a long-press copy action. Each holder wraps the data-bound item_pin_comments layout, and each
 * bind sets the format string and the comment on that binding.
 */
package com.selsatix.client.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingRecyclerAdapterV2;
import com.selsatix.client.adapter.base.DataBindingRecyclerHolder;
import com.selsatix.client.databinding.ItemPinCommentsBinding;
import com.selsatix.client.model.library.CommentModel;
import com.selsatix.client.utils.android.ClipboardUtil;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.BabymapImageLoader;

import java.util.List;

public class PinCommentsAdapter extends DataBindingRecyclerAdapterV2<CommentModel, ItemPinCommentsBinding>{

    public PinCommentsAdapter(List<CommentModel> dataSource) {
        super(dataSource);
    }

    @Override
    public void onBindViewHolder(final DataBindingRecyclerHolder<ItemPinCommentsBinding> holder, int position,final CommentModel item) {
        // default_head is passed for both fallback image arguments, so a missing or failed avatar
        // shows the default head image.
        BabymapImageLoader.displayImage(item.getAuthorImgUrl(), holder.binding.ivItemComments, R.mipmap.default_head, R.mipmap.default_head);
        // Format with two %s slots, the first wrapped in a font tag with colour #A7A7A7. It is
        // handed to the binding together with the comment.
        holder.binding.setCommentContentFormat("\u56de\u590d<font color='#A7A7A7'>%s</font>\uff1a%s");
        holder.binding.setComment(item);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies only the comment text. Returning true consumes the long press, so no
                // click is delivered after it.
                ClipboardUtil.copy(holder.itemView.getContext(), item.getContent());
                T.showToastCommon(holder.itemView.getContext(), R.string.toast_copy_success);
                return true;
            }
        });
    }

    @Override
    public DataBindingRecyclerHolder<ItemPinCommentsBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPinCommentsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_pin_comments, parent, false);
        return new DataBindingRecyclerHolder<>(binding);
    }
}
