/*
 * Keeps the page counter and pull mode for a pull-to-refresh view and turns the library's refresh
 * callbacks into one OnPullListener call with a down flag. Setting a non-null listener registers
 * this object on the view for both refresh and pull events. A pull down or a manual refresh resets
 * the page to zero before the listener runs. A pull up leaves the caller to advance the page with
 * turnPage.
 */
package com.handmark.pulltorefresh.library.base;

import android.view.View;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Paging and pull-mode helper shared by the pull-to-refresh views.
 * @param <V> 
 */

public class PullBaseImpl<V extends View> implements PullToRefreshBase.OnRefreshListener2<V>, PullToRefreshBase.OnPullEventListener<V>, PullViewInterface<V> {

    private final int INIT_PAGE = 0;
    private int page = INIT_PAGE;
    /**
     * Set only through newInstance; an object made with the bare constructor has no view, and
     * every mode or refresh call on it would throw a NullPointerException.
     */
    private PullToRefreshBase pullView;
    private OnPullListener<V> onPullListener;
    
    public static PullBaseImpl newInstance(PullToRefreshBase pullView) {
        PullBaseImpl impl = new PullBaseImpl();
        impl.pullView = pullView;
        return impl;
    }

    @Override
    public void setPullBoth() {
        pullView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void setPullDown() {
        pullView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
    
    @Override
    public void setPullForbid() {
        pullView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public boolean isFirstPage() {
        // Any page at or below zero counts as the first and is snapped back to zero, so a page of
        // -2 returns true and leaves page at 0.
        if (this.page > INIT_PAGE) {
            return false;
        } else {
            page = INIT_PAGE;
            return true;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<V> refreshView) {
        // Reset before the callback so a listener that reads getPage requests page zero.
        page = INIT_PAGE;
        if (null != onPullListener) {
            onPullListener.onPullRefresh(refreshView, true);
        }
    }

    /**
     * The library's manual setRefreshing() calls no refresh listener: it is handed on here as a
     * pull down, so the list reloads from its first page.
     */
    @Override
    public void onPullEvent(PullToRefreshBase<V> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        // Other states, such as PULL_TO_REFRESH or RELEASE_TO_REFRESH, are ignored.
        if (state == PullToRefreshBase.State.MANUAL_REFRESHING) {
            onPullDownToRefresh(refreshView);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
        if (null != onPullListener) {
            onPullListener.onPullRefresh(refreshView, false);
        }
    }
    
    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }
    
    @Override
    public void turnPage() {
        this.page++;
    }

    @Override
    public void resetPage() {
        setPage(0);
    }
    
    @Override
    public void setAdapter(ListAdapter adapter) {
        
    }
    
    public void onRefreshComplete() {
        pullView.onRefreshComplete();
    }
    
    @Override
    public void setOnPullListener(OnPullListener<V> onPullListener) {
        this.onPullListener = onPullListener;
        // A null listener is stored but registers nothing; registrations already made stay on the
        // view and then find the null field, so no callback fires.
        if (null != onPullListener) {
            pullView.setOnRefreshListener(this);
            pullView.setOnPullEventListener(this);
        }
    }
    
    public OnPullListener<V> getOnPullListener() {
        return onPullListener;
    }
    
    @Override
    public boolean isRefreshing() {
        return pullView.isRefreshing();
    }
}
