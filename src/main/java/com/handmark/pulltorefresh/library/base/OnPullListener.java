package com.handmark.pulltorefresh.library.base;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Callback for a finished pull; down tells which end was pulled.
 */
public interface OnPullListener<V extends View> {

    /**
     * 可在此加载数据
     * 
     * @param refreshView
     * @param down true 下拉
     *            false 上滑
     */
    public void onPullRefresh(PullToRefreshBase<V> refreshView, boolean down);

}
