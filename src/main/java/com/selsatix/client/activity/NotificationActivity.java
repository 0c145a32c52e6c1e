/*
 * Hosts a paged notification list in a fragment, and lets the right toolbar button open an alert
 * for clearing every notification. NotificationFragment loads pages through requestData, sending a
 * newMessage flag and the current page. The first response replaces the list and shows a
 * notification footer, and newMessage stays false from then on. Later responses replace the list
 * when the refresh state is 1 and are appended otherwise. Tapping the footer hides it, shows the
 * loading footer, resets the page and loads again.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cundong.recyclerview.LoadingFooter;
import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.R;
import com.selsatix.client.adapter.NotificationAdapter;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.databinding.FragmentNotificationListBinding;
import com.selsatix.client.dialog.BabymapAlert;
import com.selsatix.client.fragment.base.DataBindingRefreshFragment;
import com.selsatix.client.model.library.MyNotificationsPaginationModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.INotificationRequest;
import com.selsatix.client.request.subscriber.SimplePagingSubscriber;
import com.selsatix.client.view.BabymapNotificationFooterView;
import com.selsatix.client.view.RecyclerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景:
 * 这是一个是一个列表的界面
 * 列表的最后 有一个提示信息
 */

public class NotificationActivity extends DataBindingFragmentContainerActivity<NotificationActivity.NotificationFragment> {

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityFragmentContentBinding binding) {
        super.onCreateAfter(savedInstanceState, binding);
        setActivityTitle("消息列表");
        setRightButtonText("清除全部");
    }

    @Override
    protected NotificationFragment newFragment() {
        return new NotificationFragment();
    }

    @Override
    public void clickRight(View v) {
        // Delegates to the fragment, which opens the clear-notification alert rather than clearing
        // anything itself.
        getFragment().clearNotification();
    }

    public static class NotificationFragment extends DataBindingRefreshFragment<FragmentNotificationListBinding> implements View.OnClickListener {
        private NotificationAdapter adapter;
        /**
         * True only until the first response is handled, so the first request is sent with true
         * and every later one with false.
         */
        private boolean newMessage = true;
        /**
         * Footer shown under the list after the first load; this fragment is its click listener.
         */
        private BabymapNotificationFooterView notificationFooter;

        @Override
        public void requestData() {
            RetrofitClient.defaultSubscribe(RetrofitClient.with(getActivity()).createService(INotificationRequest.class).getMyNotifications(newMessage, getPage()), new SimplePagingSubscriber<MyNotificationsPaginationModel>(getActivity(), this) {
                @Override
                protected SwipeRefreshLayout getRefreshLayout(Context context) {
                    return getBinding().rv;
                }

                @Override
                public List getResponseList(MyNotificationsPaginationModel response) {
                    return response.getNotificationList();
                }

                @Override
                public void onRefresh(MyNotificationsPaginationModel response) {
                    // This branch is taken once, because the flag is set to false inside it, so
                    // the second and all later responses go to the branches below.
                    if (newMessage) {
                        // Passes true, since newMessage has not been cleared yet at this point.
                        notificationFooter.setShowNotificationFooter(newMessage);
                        newMessage = false;
                        // The response to the first request replaces the list, and so does a pull
                        // to refresh. The rest that the footer asks for is appended by onLoadMore.
                        adapter.setDataSource(response.getNotificationList());
                        adapter.notifyDataSetChanged();
                    } else if (getRefreshState() == 1) {
                        adapter.setDataSource(response.getNotificationList());
                        adapter.notifyDataSetChanged();
                    } else {
                        onLoadMore(response);
                    }
                }

                @Override
                public void onLoadMore(MyNotificationsPaginationModel response) {
                    // The size is taken before adding, so the inserted range starts at the old
                    // end; e.g. 20 rows plus 10 new ones notifies positions 20 to 29.
                    final int originSize = adapter.getDataSource().size();
                    adapter.getDataSource().addAll(response.getNotificationList());
                    adapter.notifyItemRangeInserted(originSize, response.getNotificationList().size());
                }

                @Override
                public View getLoadingRoot(Context context) {
                    return getBinding().getRoot();
                }

                @Override
                public void onClickError(View v) {
                    // Tapping the error view repeats the request for the current page with the
                    // current newMessage value.
                    requestData();
                }

            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_notification_list;
        }

        @Override
        protected void onActivityCreatedBinding(Bundle savedInstanceState, FragmentNotificationListBinding binding) {
            // Starts with an empty mutable list so the adapter has a source before the first
            // response replaces it.
            adapter = new NotificationAdapter(new ArrayList<>());
            notificationFooter = new BabymapNotificationFooterView(getActivity());
            notificationFooter.setNotificationFooterListener(this);
            // The notification footer is set as the list's loading footer, so it appears where the
            // paging footer would.
            getBinding().rv.setLoadingFooter(notificationFooter);
            binding.rv.setAdapter(adapter);
            binding.rv.addItemDecoration(new RecyclerItemDecoration(getActivity(), RecyclerItemDecoration.Orientation.VERTICAL, R.drawable.line_notification));
            requestData();
        }

        @Override
        public SwipeRefreshRecyclerView getRefreshView() {
            return getBinding().rv;
        }

        public void clearNotification() {
            BabymapAlert.alertClearNotification(getActivity());
        }

        @Override
        public void onClick(View v) {//点击有到新消息
            // newMessage is already false by the time the footer can be tapped, so the request
            // made after resetPage is sent with false and starts from the reset page.
            notificationFooter.setShowNotificationFooter(false);
            getBinding().rv.setLoadingFooterState(LoadingFooter.State.Loading);
            resetPage();
            requestData();
        }

    }
}
