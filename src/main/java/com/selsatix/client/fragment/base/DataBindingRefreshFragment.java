/*
 * Hooks the refresh view into the loading fragment and keeps the page counter and refresh state in
 * IPagingRefresh. Setup runs after super.onActivityCreated, so the binding and the subclass hook
 * are ready first. A SwipeRefreshRecyclerView gets both load-more and pull-to-refresh callbacks. A
 * plain SwipeRefreshLayout only gets refresh, so with it the state is only ever set to 1.
 */
package com.selsatix.client.fragment.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.interfaces.IPagingRefresh;

/**
 * 可下拉刷新的DataBindingFragment<br>
 *
 */
public abstract class DataBindingRefreshFragment<B extends ViewDataBinding> extends DataBindingLoadingFragment<B>
        implements IPagingRefresh {

    private SwipeRefreshLayout mSwipeRefresh;
    private int mRefreshState;
    private int page;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips all wiring when there is no refresh view, leaving page and state at 0.
        mSwipeRefresh = getRefreshView();
        if (mSwipeRefresh != null) {
            if (mSwipeRefresh instanceof SwipeRefreshRecyclerView) {
                mSwipeRefresh.setOnRefreshListener(new SwipeRefreshRecyclerView.OnRefreshListener2() {
                    @Override
                    public void onLoadMore() {
                        // 2: 加载更多
                        mRefreshState = 2;
                        requestData();
                    }

                    @Override
                    public void onRefresh() {
                        resetPage();
                        // 1: 下拉刷新
                        mRefreshState = 1;
                        requestData();
                    }
                });
            } else {
                mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Same reset-then-request order as the recycler branch, so a refresh
                        // always asks for page 0.
                        resetPage();
                        mRefreshState = 1;
                        requestData();
                    }
                });
            }
        }
    }

    @Override
    public int getPage() {
        return page;
    }

    /**
     * Only ever increments, and only resetPage sets it back to 0.
     */
    @Override
    public void addPage() {
        ++page;
    }

    @Override
    public void resetPage() {
        page = 0;
    }

    @Override
    public int getRefreshState() {
        return mRefreshState;
    }
}
