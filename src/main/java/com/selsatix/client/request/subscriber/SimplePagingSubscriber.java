/*
 * Paged list subscriber that works with an IPagingRefresh holding the page counter and list view.
 * Each response goes to onRefresh when the current page is the start page and to onLoadMore
 * otherwise. The list then decides the footer: a missing or empty first page ends paging, a short
 * page ends it, and a full page advances the counter. Errors use PagingErrorDelegate, so load-more
 * failures only change the footer.
 */
package com.selsatix.client.request.subscriber;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cundong.recyclerview.LoadingFooter;
import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.interfaces.IPagingRefresh;

import java.util.List;

public abstract class SimplePagingSubscriber<T> extends SimpleRefreshSubscriber<T> {
    /**
     * Assigned after super() returns, so it is null while the base constructor builds the
     * delegates; the anonymous delegate methods only read it later, when an error occurs.
     */
    private IPagingRefresh pagingRefresh;

    protected SimplePagingSubscriber(Context context, IPagingRefresh refresh) {
        super(context);
        pagingRefresh = refresh;
    }

    @Override
    protected IErrorDelegate createErrorDelegate(Context context) {
        return new PagingErrorDelegate(getLoadingRoot(context), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickError(v);
            }
        }, new OnSwipeRefreshStateListener() {
            @Override
            public int getRefreshState() {
                return getSwipeRefreshState();
            }
        }) {
            @Override
            public SwipeRefreshRecyclerView getSwipeRefreshRecyclerView() {
                return pagingRefresh.getRefreshView();
            }
        };
    }

    @Override
    public int getSwipeRefreshState() {
        // The error delegate's refresh listener above reads this, so toast-versus-layout depends
        // on the holder's state.
        return pagingRefresh.getRefreshState();
    }

    /**
     * 每页数据大小
     */
    public int getPageSize(T response) {
        // A page with fewer items than this is treated as the last one; override it if the server
        // uses another size.
        return 20;
    }

    /**
     * 列表开始页数
     */
    public int getStartPage() {
        // The page number that means a fresh load; responses for it go to onRefresh.
        return 0;
    }

    public abstract List getResponseList(T response);

    public abstract void onRefresh(T response);

    public abstract void onLoadMore(T response);

    @Override
    public void onResponse(T response) {
        // Read before addPage can run below, so it is the page this response belongs to.
        int page = pagingRefresh.getPage();

        SwipeRefreshLayout refreshLayout = getRefreshLayout(getContext());
        // Example: with start page 0, the first response calls onRefresh; after addPage makes it
        // 1, the next one calls onLoadMore.
        if (page == getStartPage()) {
            onRefresh(response);

            if (refreshLayout instanceof SwipeRefreshRecyclerView) {
                //Normal时隐藏加载更多
                LoadingFooter.State state = ((SwipeRefreshRecyclerView) refreshLayout).getLoadingFooterState();
                // After a refresh the footer is reset unless it already shows NormalTheEnd, which
                // the check below may set again.
                if (state != LoadingFooter.State.NormalTheEnd) {
                    ((SwipeRefreshRecyclerView) refreshLayout).setLoadingFooterState(LoadingFooter.State.Normal);
                }
            }
        } else {
            onLoadMore(response);
        }

        List list = getResponseList(response);
        // A null list ends paging on any page; an empty list ends it only on the start page, while
        // an empty later page falls through to the short-page case.
        if (list == null || (page == getStartPage() && list.size() <= 0)) {
            if (refreshLayout instanceof SwipeRefreshRecyclerView) {
                ((SwipeRefreshRecyclerView) refreshLayout).setLoadingFooterState(LoadingFooter.State.NormalTheEnd);
            }
        } else if (getPageSize(response) > list.size()) {
            // Example: with page size 20, a response of 7 items sets TheEnd, while exactly 20
            // items reaches the else branch.
            if (refreshLayout instanceof SwipeRefreshRecyclerView) {
                ((SwipeRefreshRecyclerView) refreshLayout).setLoadingFooterState(LoadingFooter.State.TheEnd);
            }
        } else {
            // A full page means more may follow, so the holder's page count advances for the next
            // load-more request.
            pagingRefresh.addPage();
        }
    }
}
