/*
 * A RecyclerView adapter that shows each friend connection as a row with its own sticky header and
 * a nested list of that friend's friends. The nested list is collapsed to three entries until the
 * row is expanded. convert wraps plain connection models with an expand flag and a visible count.
 * onBindViewHolder builds a FriendListDataAdapter for each row and gives it that count. Tapping
 * the expand button flips the stored flag and count, tells the optional listener, then rebinds the
 * row. Header ids are random and remembered per position in headerIds.
 */
package com.selsatix.client.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingRecyclerAdapterV2;
import com.selsatix.client.adapter.base.DataBindingRecyclerHolder;
import com.selsatix.client.bean.FriendConnectionsForInvittingExpandModel;
import com.selsatix.client.databinding.ItemFriendInfoBinding;
import com.selsatix.client.model.library.FriendConnectionsForInvittingModel;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FriendListAdapter extends DataBindingRecyclerAdapterV2<FriendConnectionsForInvittingExpandModel, ItemFriendInfoBinding>
        implements StickyRecyclerHeadersAdapter<DataBindingRecyclerHolder> {

    private OnExpandItemListener onExpandItemListener;
    /**
     * Number of nested friends shown while a row is collapsed; rows with this many friends or
     * fewer hide the expand button entirely.
     */
    private final int maxFriendCount = 3;
    /**
     * Header id handed out for each adapter position, kept so that repeated calls for the same
     * position return the same id.
     */
    private Map<Integer, Long> headerIds;
    private Random random = new Random();

    public FriendListAdapter(List<FriendConnectionsForInvittingExpandModel> dataSource) {
        super(dataSource);
        headerIds = new HashMap<>();
    }

    /**
     * Every wrapped model starts collapsed, with its visible count capped at three. A friend with
     * 5 friends gets 3, one with 2 gets 2, and a null friend list gives 0. A null input list
     * throws when the loop starts.
     */
    public static List<FriendConnectionsForInvittingExpandModel> convert(List<FriendConnectionsForInvittingModel> friends) {
        List<FriendConnectionsForInvittingExpandModel> models = new ArrayList<>();
        for (FriendConnectionsForInvittingModel fc : friends) {
            FriendConnectionsForInvittingExpandModel model = new FriendConnectionsForInvittingExpandModel();
            model.setData(fc);
            model.setExpand(false);
            model.setMaxCount(fc.getHavingFriendList() == null ? 0 : Math.min(fc.getHavingFriendList().size(), 3));
            models.add(model);
        }
        return models;
    }


    @Override
    public DataBindingRecyclerHolder<ItemFriendInfoBinding> onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemFriendInfoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_friend_info,
                parent,
                false);
        return new DataBindingRecyclerHolder<>(binding);
    }

    /**
     * A new id is drawn with Math.abs(random.nextLong()) and redrawn while any other position
     * already holds it. Distinct ids keep two rows from sharing one sticky header. The stored id
     * is returned on every later call for that position.
     */
    @Override
    public long getHeaderId(int position) {
        long id;

        if (headerIds.containsKey(position)) {
            id =  headerIds.get(position);
        } else {
            id = Math.abs(random.nextLong());
            while (headerIds.containsValue(id)) {
                id = Math.abs(random.nextLong());
            }
            headerIds.put(position, id);
            id = headerIds.get(position);
        }
        return id;

    }

    @Override
    public DataBindingRecyclerHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_header, parent, false);
        return new DataBindingRecyclerHolder<>(view);
    }

    @Override
    public void onBindHeaderViewHolder(DataBindingRecyclerHolder holder, int position) {
        // The header text is the row's friend name formatted into tv_friend_list_friend, and it is
        // set only when the inflated header root is a TextView.
        FriendConnectionsForInvittingModel item = getDataSource().get(position).getData();
        if (holder.itemView instanceof TextView) {
            String text = String.format(holder.itemView.getContext().getString(R.string.tv_friend_list_friend), item.getFriendName());
            ((TextView) holder.itemView).setText(text);
        }
    }

    @Override
    public void onBindViewHolder(final DataBindingRecyclerHolder<ItemFriendInfoBinding> holder, final int position, FriendConnectionsForInvittingExpandModel item) {
        FriendConnectionsForInvittingModel data = item.getData();
        // Rows whose connection has no friend list get no nested adapter and no expand listener
        // from this method.
        if (data.getHavingFriendList() != null) {
            final int friendSize = data.getHavingFriendList().size();
            // The expand button appears only above three friends: 3 friends hide it, while 4 show
            // it with the row's stored expand state.
            if (friendSize <= maxFriendCount) {
                holder.binding.ivItemExpand.setVisibility(View.GONE);
            } else {
                holder.binding.ivItemExpand.setVisibility(View.VISIBLE);
                holder.binding.ivItemExpand.setExpand(item.isExpand());
            }

            // A fresh nested adapter is built on each bind. Its row count comes from the model's
            // maxCount, not from the list size.
            FriendListDataAdapter friendAdapter = new FriendListDataAdapter(
                    holder.itemView.getContext(),
                    data.getHavingFriendList(),
                    data.getFriendUserId(),
                    data.getFriendName());
            friendAdapter.setMaxCount(item.getMaxCount());

            holder.binding.ivItemExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the button's current state before flipping it. Collapsing restores
                    // three visible rows, while expanding shows all of them, so 7 friends become 7
                    // rows. The listener hears the new state before notifyItemChanged rebinds the
                    // row with the updated count. position and friendSize are the values captured
                    // at bind time.
                    boolean isExpand = holder.binding.ivItemExpand.isExpand();
                    getDataSource().get(position).setExpand(!isExpand);
                    getDataSource().get(position).setMaxCount(isExpand ? maxFriendCount : friendSize);
                    if (onExpandItemListener != null) {
                        onExpandItemListener.onExpandItem(holder, !isExpand);
                    }
                    notifyItemChanged(position);
                }
            });

            holder.binding.lvFriendData.setAdapter(friendAdapter);
        }
    }

    /**
     * Optional, because the click handler checks for a null listener before calling it.
     */
    public void setOnExpandItemListener(OnExpandItemListener onExpandItemListener) {
        this.onExpandItemListener = onExpandItemListener;
    }

    //列表项展开接口
    public interface OnExpandItemListener {
        /**
         * 列表项展开接口
         *
         */
        void onExpandItem(RecyclerView.ViewHolder holder, boolean isExpand);
    }
}
