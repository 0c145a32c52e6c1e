/*
 * Loading delegate that skips the LoadingBar when the swipe layout already shows its own progress,
 * either an active pull-to-refresh or, for SwipeRefreshRecyclerView, a load-more footer.
 * Cancelling ends whichever indicator was active.
 */
package com.selsatix.client.request.subscriber;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cundong.recyclerview.LoadingFooter;
import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;

public class RefreshLoadingDelegate implements ILoadingDelegate {
    private LoadingBarDelegate mLoadingBarDelegate;
    private SwipeRefreshLayout mRefreshLayout;

    public RefreshLoadingDelegate(SwipeRefreshLayout layout, View root) {
        mRefreshLayout = layout;
        mLoadingBarDelegate = new LoadingBarDelegate(root);
    }

    @Override
    public void showLoading(CharSequence text) {
        // While refreshing, the swipe spinner already shows progress, so nothing is added on top.
        if (!mRefreshLayout.isRefreshing()) {
            if (mRefreshLayout instanceof SwipeRefreshRecyclerView){
                // A footer in Loading state means load-more is under way and has its own
                // indicator.
                if (((SwipeRefreshRecyclerView) mRefreshLayout).getLoadingFooterState()!=LoadingFooter.State.Loading){
                    mLoadingBarDelegate.showLoading(text);
                }
            }else {
                mLoadingBarDelegate.showLoading(text);
            }
        }
    }

    @Override
    public void cancelLoading() {
        // Not refreshing: either the LoadingBar was shown for a first load, or a load-more has
        // just finished.
        if (!mRefreshLayout.isRefreshing()){
            if (mRefreshLayout instanceof SwipeRefreshRecyclerView){
                // During load-more no bar was shown, so refreshComplete ends the load-more
                // instead.
                if (!((SwipeRefreshRecyclerView) mRefreshLayout).isLoadMore()) {
                    mLoadingBarDelegate.cancelLoading();
                }else{
                    ((SwipeRefreshRecyclerView) mRefreshLayout).refreshComplete();
                }
            }else{
                mLoadingBarDelegate.cancelLoading();
            }
        }else{
            // A pull-to-refresh has finished, so the spinner is stopped: refreshComplete for the
            // recycler variant, setRefreshing(false) for a plain layout.
            if (mRefreshLayout instanceof SwipeRefreshRecyclerView) {
                ((SwipeRefreshRecyclerView) mRefreshLayout).refreshComplete();
            }else {
                mRefreshLayout.setRefreshing(false);
            }
        }
    }
}
