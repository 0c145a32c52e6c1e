/*
 * Shows the user's system messages in a spaced list. onCreateAfter sets the title and item
 * spacing, then requestData fetches the messages through RetrofitClient with a loading subscriber
 * that draws its loading and error states over the binding root. A non-empty response installs a
 * new SystemMessageAdapter, and tapping the error view calls requestData again.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dyhdyh.swiperefresh.recyclerview.decoration.VerticalSpacingItemDecoration;
import com.selsatix.client.R;
import com.selsatix.client.adapter.SystemMessageAdapter;
import com.selsatix.client.databinding.ActivitySystemMessageBinding;
import com.selsatix.client.model.library.SystemMessagesModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.exception.EmptyDataException;
import com.selsatix.client.request.request.ISystemMessageRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingSubscriber;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageActivity extends DataBindingActivity<ActivitySystemMessageBinding> {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivitySystemMessageBinding binding) {
        setActivityTitle("我的消息");
        binding.rv.addItemDecoration(new VerticalSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_standard)));
        requestData();
    }

    public void requestData() {
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this)
                .createService(ISystemMessageRequest.class)
                .getSystemMessages(), new SimpleLoadingSubscriber<List<SystemMessagesModel>>(this) {
                    @Override
                    public void onResponse(List<SystemMessagesModel> response) {
                        // An empty list is never put into an adapter; instead it is thrown as
                        // EmptyDataException from inside the subscriber callback.
                        if (response.size() == 0) {
                            throw new EmptyDataException();
                        }
                        // Every successful load replaces the adapter, so a retry rebuilds the
                        // whole list rather than appending to it.
                        getBinding().rv.setAdapter(new SystemMessageAdapter(response));
                    }

                    @Override
                    public View getLoadingRoot(Context context) {
                        return getBinding().getRoot();
                    }

                    @Override
                    public void onClickError(View v) {
                        // A retry re-issues the full request with a fresh subscriber.
                        requestData();
                    }
                });
    }
}
