/*
 * Shows a list of notifications in a RecyclerView where each row can be swiped open to reveal a
 * delete button. Rows are built from a data-bound layout, and one shared reference to the last
 * opened SwipeLayout lets each row's open listener close the previous row. Tapping delete sends a
 * delete request for that notification; once the server answers, the matching entry is removed
 * from the backing list and its removal is animated. Tapping the row itself opens the linked pin
 * when there is one.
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
import com.selsatix.client.databinding.ItemNotificationListBinding;
import com.selsatix.client.model.library.NotificationModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.INotificationRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.List;

public class NotificationAdapter extends RecyclerSwipeAdapter<NotificationAdapter.ViewHolder> {

    /**
     * Backing list held by reference, not copied, so removals made after a delete also change the
     * list the caller passed in.
     */
    private List<NotificationModel> dataSource;
    /**
     * Last row opened by a swipe, shared by the open listeners of every row; null until the first
     * row is opened.
     */
    private SwipeLayout mLastSwipe;

    public NotificationAdapter(List<NotificationModel> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNotificationListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_notification_list, parent, false);
        // Registered once for each created holder, so it stays with the layout while the holder is
        // recycled for other positions.
        binding.swipe.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                // keep only one item swiped open at a time
                if(mLastSwipe != null && mLastSwipe != layout) {
                    mLastSwipe.close(true);
                }

                mLastSwipe = layout;
            }
        });
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Hands the row to the swipe library's item manager so the open or closed state follows
        // the position rather than the recycled view.
        mItemManger.bindView(holder.itemView, position);
        
        final NotificationModel item = dataSource.get(position);
        holder.binding.ivItemNotificationHead.setBorderOutsideColor(holder.itemView.getResources().getColor(R.color.border_title_gray));
        holder.binding.setNotification(item);
        holder.binding.tvItemMessageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the item captured at bind time, so the request targets the
                // notification this row showed when it was bound.
                deleteNotification(holder.itemView.getContext(), holder, item.getNotificationId());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and an empty id alike, so notifications without a
                // target pin ignore taps.
                if(!TextUtils.isEmpty(item.getTargetPinId()))
                    BabymapIntent.startPinDetailActivity(v.getContext(), item.getTargetPinId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemNotificationListBinding binding;

        public ViewHolder(ItemNotificationListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The list is changed only from onResponse, so the row stays visible until the server has
     * answered.
     */
    private void deleteNotification(Context context, final RecyclerView.ViewHolder holder, final long notificationId) {
        RetrofitClient.defaultSubscribe(RetrofitClient.with(context).createService(INotificationRequest.class)
                .deleteNotification(notificationId), new SimpleLoadingDialogSubscriber(context) {
            @Override
            public void onResponse(Object response) {
                // The row is found by notification id when the response arrives, because rows may
                // have moved or been removed while the request was running.
                for (int position = 0; position < dataSource.size(); position++) {
                    if (dataSource.get(position).getNotificationId() == notificationId) {
                        dataSource.remove(position);
                        notifyItemRemoved(position);
                        // Stops at the first match. If no row has the id, for example after
                        // setDataSource swapped the list, nothing is removed.
                        break;
                    }
                }
            }
        });
    }

    public List<NotificationModel> getDataSource() {
        return dataSource;
    }

    /**
     * Swaps the list without any notify call, so the caller has to refresh the adapter afterwards.
     */
    public void setDataSource(List<NotificationModel> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The swipe item manager uses this id to find the SwipeLayout inside a row; every row
        // shares the same layout, so the position is ignored.
        return R.id.swipe;
    }
}
