/*
 * Error delegate for paged lists that keeps already loaded items visible when a load-more request
 * fails, setting the list footer to a network-error state instead. Subclasses supply the list view
 * it inspects.
 */
package com.selsatix.client.request.subscriber;

import android.content.Context;
import android.view.View;

import com.cundong.recyclerview.LoadingFooter;
import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.dyhdyh.widget.loadingbar.LoadingBar;
import com.selsatix.client.view.ErrorLayout;

public abstract class PagingErrorDelegate extends RefreshErrorDelegate implements IEmptyDataErrorDelegate{
    public PagingErrorDelegate(View root, View.OnClickListener l,
                               SimpleRefreshSubscriber.OnSwipeRefreshStateListener state) {
        super(root, l, state);
    }

    @Override
    public void showError(CharSequence text) {
        // A footer in Loading state or a set load-more flag means the failure came from loading
        // more, so only the footer changes; otherwise the refresh handling applies, giving a toast
        // during pull-to-refresh or an error layout.
        if (getSwipeRefreshRecyclerView().getLoadingFooterState() != LoadingFooter.State.Loading
                && !getSwipeRefreshRecyclerView().isLoadMore()){
            super.showError(text);
        }else{
            getSwipeRefreshRecyclerView().setLoadingFooterState(LoadingFooter.State.NetWorkError);
        }
    }

    @Override
    public void emptyDataError(Context context, CharSequence text) {
        // Unlike showError, this ignores refresh and footer state and always covers the root with
        // the empty message.
        ErrorLayout error = ErrorLayout.create(mRoot.getContext(), text);
        LoadingBar.show(mRoot, error, null);
    }

    /**
     * Called on every error, so it must return the list view that is current at that moment.
     */
    public abstract SwipeRefreshRecyclerView getSwipeRefreshRecyclerView();
}
