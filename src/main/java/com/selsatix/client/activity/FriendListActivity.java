/*
 * Shows the friend list in a vertical RecyclerView with divider and sticky-header decorations, and
 * loads it through the connections request when the screen is created. The adapter starts empty
 * and is shared. The subscriber fills it with the converted response, and the activity, registered
 * as the adapter's expand listener, scrolls to an item when it collapses. Tapping the error view
 * reissues the same request.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.adapter.FriendListAdapter;
import com.selsatix.client.databinding.ActivityFriendListBinding;
import com.selsatix.client.model.library.FriendConnectionsForInvittingModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.exception.EmptyDataException;
import com.selsatix.client.request.request.IConnectionsRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingSubscriber;
import com.selsatix.client.view.RecyclerItemDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

public class FriendListActivity extends
        DataBindingActivity<ActivityFriendListBinding> implements
        FriendListAdapter.OnExpandItemListener {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_friend_list;
    }

    /**
     * Assigned in onCreateAfter before the first requestData call, so the response callback finds
     * it set.
     */
    private FriendListAdapter adapter;

    @Override
    protected void onCreateAfter(Bundle savedInstanceState,
                                 ActivityFriendListBinding binding) {

        setActivityTitle("好友的朋友");
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.addItemDecoration(new RecyclerItemDecoration(this,
                RecyclerItemDecoration.Orientation.VERTICAL));
        adapter = new FriendListAdapter(new ArrayList<>());
        adapter.setOnExpandItemListener(this);
        binding.rv.setAdapter(adapter);
        // The sticky header decoration takes the adapter as its header source, so it can only be
        // added after the adapter is created.
        binding.rv.addItemDecoration(new StickyRecyclerHeadersDecoration(
                adapter));
        requestData();
    }

    public void requestData() {
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this)
                        .createService(IConnectionsRequest.class).getFriendList(),
                new SimpleLoadingSubscriber<List<FriendConnectionsForInvittingModel>>(
                        this) {

                    @Override
                    public void onResponse(
                            List<FriendConnectionsForInvittingModel> response) {

                        // An empty list is thrown as EmptyDataException from onResponse and left
                        // to the subscriber's error handling. A response of size 0 therefore never
                        // reaches the adapter.
                        if (response.size() <= 0) {
                            throw new EmptyDataException();
                        }
                        // convert reshapes the response models into the adapter's own data form,
                        // and then the whole list is redrawn with notifyDataSetChanged.
                        adapter.setDataSource(FriendListAdapter
                                .convert(response));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public View getLoadingRoot(Context context) {
                        // The loading and error views are placed on the activity's root binding
                        // view.
                        return getBinding().getRoot();
                    }

                    @Override
                    public void onClickError(View v) {
                        // Tapping the error view retries by subscribing a new request with a new
                        // subscriber.
                        requestData();
                    }
                });

    }

    @Override
    public void onExpandItem(RecyclerView.ViewHolder holder, boolean expand) {
        // Only collapsing triggers a scroll. The list scrolls to the collapsed holder's current
        // adapter position, bringing that item back into view.
        if (!expand) {

            getBinding().rv.smoothScrollToPosition(holder.getAdapterPosition());

        }
    }
}
