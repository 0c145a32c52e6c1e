/*
 * Common contract for the pull views and their PullBaseImpl helper: pull mode switches, a page
 * counter for paged loading, the refresh listener, adapter binding and refresh state.
 */
package com.handmark.pulltorefresh.library.base;

import android.view.View;
import android.widget.ListAdapter;

public interface PullViewInterface<V extends View> {

    public void setPullBoth();

    public void setPullDown();

    public boolean isFirstPage();

    public int getPage();
    
    public void setPage(int page);
    
    public void turnPage();
    
    public void resetPage();//刷新重置page

    public void setAdapter(ListAdapter adapter);

    public void onRefreshComplete();
    
    public void setOnPullListener(OnPullListener<V> onPullListener);
    
    public OnPullListener<V> getOnPullListener();
    
    public boolean isRefreshing();
    
    public void setPullForbid();
}
