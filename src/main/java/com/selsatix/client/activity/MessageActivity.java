/*
 * Shows the user's messages in a pull-to-refresh list. onCreateAfter sets up the list and calls
 * requestData, which fetches the messages and installs a new MessageAdapter when the response has
 * rows. A pull to refresh and a tap on the error view both call requestData again, so each
 * successful load replaces the whole list rather than appending to it. An empty response is thrown
 * as EmptyDataException from onResponse instead of being shown.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.adapter.MessageAdapter;
import com.selsatix.client.databinding.ActivityMessageBinding;
import com.selsatix.client.model.MessageDataBindingModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.exception.EmptyDataException;
import com.selsatix.client.request.request.IConnectionsRequest;
import com.selsatix.client.request.subscriber.IErrorDelegate;
import com.selsatix.client.request.subscriber.MessageErrorDelegate;
import com.selsatix.client.request.subscriber.SimpleRefreshSubscriber;
import com.selsatix.client.view.RecyclerItemDecoration;

import java.util.List;

public class MessageActivity extends DataBindingActivity<ActivityMessageBinding> implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityMessageBinding binding) {
        setActivityTitle("消息");

        binding.rv.addItemDecoration(new RecyclerItemDecoration(this, RecyclerItemDecoration.Orientation.VERTICAL));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // The list view is also the SwipeRefreshLayout here, so its pull gesture calls onRefresh
        // on this activity.
        getBinding().rv.setOnRefreshListener(this);

        requestData();
    }

    public void requestData() {
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this).createService(IConnectionsRequest.class).getMessages(), new SimpleRefreshSubscriber<List<MessageDataBindingModel>>(this) {
            @Override
            public void onResponse(List<MessageDataBindingModel> response) {
                // Throwing skips setAdapter, so an empty result leaves any adapter from an earlier
                // load in place.
                if (response.size() == 0) {
                    throw new EmptyDataException();
                }
                // A fresh adapter for each response replaces every row, so repeated refreshes
                // never duplicate messages.
                getBinding().rv.setAdapter(new MessageAdapter(response));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected SwipeRefreshLayout getRefreshLayout(Context context) {
                // Gives the subscriber the same list view whose gesture triggers onRefresh, so it
                // can control that view's refresh indicator.
                return getBinding().rv;
            }

            @Override
            public int getSwipeRefreshState() {
                return 1;
            }

            @Override
            public View getLoadingRoot(Context context) {
                return getBinding().getRoot();
            }

            @Override
            public void onClickError(View v) {
                requestData();
            }

            @Override
            protected IErrorDelegate createErrorDelegate(Context context) {
                // The error view's click and the refresh state are routed back to this subscriber,
                // so tapping the error view reruns requestData through onClickError; the null view
                // passed along is not read by onClickError.
                return new MessageErrorDelegate(getLoadingRoot(context), v -> onClickError(null), () -> getSwipeRefreshState());
            }
        });
    }

    @Override
    public void onRefresh() {
        requestData();
    }

}
