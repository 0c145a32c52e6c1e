/*
 * Lists pages of server data in a swipe-refresh RecyclerView. onActivityCreatedBinding sets up the
 * adapter and listeners, then fires the first request. Each request builds an Observable from the
 * subclass and subscribes a paging subscriber that sends pull-to-refresh results to onRefresh
 * (replace the list) and load-more results to onLoadMore (append). The page counter and refresh
 * state are shared between the listener and the subscriber, which gets this fragment as its
 * IPagingRefresh.
 */
package com.selsatix.client.fragment.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.interfaces.IPagingRefresh;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.subscriber.SimplePagingSubscriber;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import rx.Observable;

/**
 * 可分页加载下拉刷新的DataBindingFragment<br/>
 * 继承DataBindingPagingFragment不需要在创建适配器和布局的时候考虑是否会涉及到下拉刷新，只需要实现RecyclerAdapter的加载创建就行，省去重复多余的代码，统一风格<br/>
 * 要跟需求修改时，只需要在这里修改刷新逻辑
 *
 */
public abstract class DataBindingPagingFragment<T, B extends ViewDataBinding> extends DataBindingLoadingFragment<B>
        implements IPagingRefresh {

    private BaseRecyclerAdapter mAdapter;
    /**
     * Starts at 0; reset on pull-to-refresh and raised only through addPage.
     */
    private int page;
    /**
     * Stays 0 until the first swipe gesture, so the initial request carries state 0.
     */
    private int mRefreshState;

    /**
     * Pull-to-refresh resets the page before requesting, while load more keeps it, so only a
     * refresh starts again from page 0.
     */
    private SwipeRefreshRecyclerView.OnRefreshListener2 defaultLoadMoreListener = new SwipeRefreshRecyclerView.OnRefreshListener2() {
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
    };

    /**
     * A new Observable and subscriber are built for every call, including error retries and swipe
     * gestures.
     */
    @Override
    public void requestData() {
        Observable service = createService(RetrofitClient.with(getActivity()));
        SimplePagingSubscriber<T> subscriber = createPagingSubscriber();
        RetrofitClient.defaultSubscribe(service,subscriber);
    }

    protected abstract Observable createService(RetrofitClient client);

    protected abstract List getResponseList(T data);

    /**
     * Forwards each subscriber hook back to this fragment, so subclasses override the fragment
     * methods instead of the subscriber.
     */
    protected SimplePagingSubscriber<T> createPagingSubscriber() {
        return new SimplePagingSubscriber<T>(getActivity(), this) {
            @Override
            protected SwipeRefreshLayout getRefreshLayout(Context context) {
                return DataBindingPagingFragment.this.getRefreshView();
            }

            @Override
            public List getResponseList(T data) {
                return DataBindingPagingFragment.this.getResponseList(data);
            }

            @Override
            public View getLoadingRoot(Context context) {
                return getBinding().getRoot();
            }

            @Override
            public void onClickError(View view) {
                // Retries without resetting the page or refresh state, repeating the failed
                // request as it was.
                DataBindingPagingFragment.this.requestData();
            }

            @Override
            public void onRefresh(T data) {
                DataBindingPagingFragment.this.onRefresh(data);
            }

            @Override
            public void onLoadMore(T data) {
                DataBindingPagingFragment.this.onLoadMore(data);
            }
        };
    }

    /**
     * Swaps in the whole new list and redraws; does nothing if the adapter is not created yet.
     */
    protected void onRefresh(T data) {
        if (mAdapter != null) {
            mAdapter.setDataSource(getResponseList(data));
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends the new page through the adapter and does not call notifyDataSetChanged here.
     */
    protected void onLoadMore(T data) {
        if (mAdapter != null) {
            mAdapter.addItemAll(getResponseList(data));
        }
    }

    /**
     * The view is set up before the first request, so the adapter exists when the response
     * arrives.
     */
    @Override
    protected void onActivityCreatedBinding(Bundle savedInstanceState, B binding) {
        initSwipeRefreshRecyclerView(binding);
        requestData();
    }

    protected void initSwipeRefreshRecyclerView(B binding) {
        mAdapter = createRecyclerAdapter();
        SwipeRefreshRecyclerView rv = getRefreshView();
        rv.setOnRefreshListener(defaultLoadMoreListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(getLayoutManager());
        if(isSlideInUpAnimator()){
            SlideInUpAnimator animator = new SlideInUpAnimator();
            // Each item animation runs 600 ms with deceleration.
            animator.setAddDuration(600);
            animator.setRemoveDuration(600);
            animator.setMoveDuration(600);
            animator.setChangeDuration(600);
            animator.setInterpolator(new DecelerateInterpolator());
            rv.setItemAnimator(animator);
        }

    }

    /**
     * Override to return false to keep the RecyclerView's default animator.
     */
    protected boolean isSlideInUpAnimator(){
        return true;
    }

    protected RecyclerView.LayoutManager getLayoutManager(){
        return new LinearLayoutManager(getActivity());
    }

    protected abstract BaseRecyclerAdapter createRecyclerAdapter();

    public BaseRecyclerAdapter getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public int getPage() {
        return page;
    }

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
