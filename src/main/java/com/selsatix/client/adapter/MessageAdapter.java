/*
 * A swipeable RecyclerView adapter for message rows that can accept an add-friend request, delete
 * the message, or open the invitee's board. Only one row stays swiped open at a time: each
 * holder's swipe listener closes the previously opened layout and remembers the new one in
 * mLastSwipe. Deletion goes through a Retrofit service behind a loading dialog and removes the row
 * on success. Acceptance uses a separate client, posts a MyConnectionsPageModel event, shows a
 * snackbar and marks the message accepted.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.selsatix.client.R;
import com.selsatix.client.databinding.ItemMessageBinding;
import com.selsatix.client.dialog.ProgressDialog;
import com.selsatix.client.model.MessageDataBindingModel;
import com.selsatix.client.model.library.MessageInfoModel;
import com.selsatix.client.model.library.MyConnectionsPageModel;
import com.selsatix.client.request.BabymapClient;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.callback.SimpleRequestCallback;
import com.selsatix.client.request.request.IConnectionsRequest;
import com.selsatix.client.request.request.IConnectionsRequestV1;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.utils.android.S;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MessageAdapter extends RecyclerSwipeAdapter<MessageAdapter.ViewHolder> {

    private List<MessageDataBindingModel> dataSource;
    /**
     * The swipe layout opened most recently, shared across all rows so that opening one row can
     * close another.
     */
    private SwipeLayout mLastSwipe;

    public MessageAdapter(List<MessageDataBindingModel> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_message,
                parent,
                false);

        // The listener is attached once per created holder rather than on every bind, so recycled
        // holders do not pile up listeners.
        binding.swipe.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                // Opening a different row closes the previous one with animation; reopening the
                // same layout leaves it alone.
                if (mLastSwipe != null && mLastSwipe != layout) {
                    mLastSwipe.close(true);
                }
                mLastSwipe = layout;
            }
        });

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Lets the swipe library's item manager line up this recycled view with the open or closed
        // state tracked for its position.
        mItemManger.bindView(holder.itemView, position);

        final MessageDataBindingModel item = dataSource.get(position);
        BabymapImageLoader.displayImage(item.getImageUrl(),
                holder.binding.ivMessageHead,
                R.mipmap.default_head,
                R.mipmap.default_head);
        holder.binding.setMessage(item);
        holder.binding.tvItemMessageAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptAddFriendMessage(holder.itemView.getContext(), holder.itemView, item);
            }
        });

        holder.binding.tvItemMessageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the message id is needed to find the row again once the response arrives.
                deleteMessage(holder.itemView.getContext(), holder, item.getMessageId());
            }
        });

        holder.binding.ivMessageHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BabymapIntent.startUserBoardActivity(holder.itemView.getContext(), item.getInviteeUserId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    private void deleteMessage(Context context, final RecyclerView.ViewHolder holder, final int messageId) {
        RetrofitClient.defaultSubscribe(RetrofitClient.with(context)
                .createService(IConnectionsRequest.class)
                .deleteMessage(messageId), new SimpleLoadingDialogSubscriber<Object>(context) {
            @Override
            public void onResponse(Object response) {
                // Looks up the message's position when the response arrives rather than the bound
                // position, because earlier removals may have shifted rows while the request ran.
                for (int position = 0; position < dataSource.size(); position++) {
                    // Only the first message with a matching id is removed; if none matches, the
                    // list is left unchanged.
                    if (dataSource.get(position).getMessageId() == messageId) {
                        dataSource.remove(position);
                        notifyItemRemoved(position);
                        break;
                    }
                }
            }

            @Override
            protected CharSequence getLoadingText() {
                // Text shown in the loading dialog while the delete request runs.
                return "正在删除";
            }
        });
    }

    //准备接受好友请求
    private void acceptAddFriendMessage(Context context, final View parent, final MessageDataBindingModel item) {
        ProgressDialog.show(context, "正在接受邀请");

        IConnectionsRequestV1 request = BabymapClient.getInstance(context).getRequest(IConnectionsRequestV1.class);
        request.acceptAddFriendMessage(item.getMessageId()).enqueue(new SimpleRequestCallback<Object>(context) {
            @Override
            public void onResponse(Call<Object> call, Object response, int code) {
                // On success, an empty MyConnectionsPageModel is posted on the default EventBus
                // and the model's status is set to ACCEPTED. No notifyItemChanged is issued, so
                // the row updates only through its binding.
                EventBus.getDefault().post(new MyConnectionsPageModel());
                S.showSnackbarCommon(parent, "接受成功");
                item.setStatus(MessageInfoModel.StatusEnum.ACCEPTED);
            }
        });
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same swipe id, which the library uses to find the swipe layout inside
        // each item.
        return R.id.swipe;
    }

    /**
     * Keeps the binding so that onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemMessageBinding binding;

        public ViewHolder(ItemMessageBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
