/*
 * Drives a pull-to-refresh list from paged responses. onResponseSuccess extracts the rows with
 * getDataList. On the first page it builds a fresh adapter through newAdapter and calls onRefresh;
 * on later pages it hands the response to onLoadMore, which is expected to append the rows. The
 * page counter advances only when rows arrive, and onRefreshComplete runs whether processing
 * finishes or throws.
 */
package com.selsatix.client.response;

import android.view.View;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.volley.OnResponseListener;

import java.util.ArrayList;
import java.util.List;

public abstract class OnPullResponseListener<R> extends OnResponseListener<R> {

    private PullRefreshListView listView;

    public OnPullResponseListener(PullRefreshListView listView) {
        super(listView);
        this.listView = listView;
    }

    /**
     * With this constructor the field stays null, so a subclass must override
     * getPullRefreshListView to supply the list.
     */
    public OnPullResponseListener() {
    }

    @Override
    public void onResponseSuccess(R response) {
        try {
            /** 初始化 listView，避免为 null */
            if (listView == null) listView = getPullRefreshListView();

            List dataList = getDataList(response);
            // A null list is treated the same as an empty page.
            if(dataList == null) dataList = new ArrayList();
            if (listView.isFirstPage()) {
                ListAdapter adapter = newAdapter(dataList);

                if (dataList.size() == 0) {
                    View emptyView = getEmptyView();
                    // Falls back to the layout_empty_list layout when the subclass returns no
                    // empty view.
                    if (emptyView == null) emptyView = View.inflate(getContext(), com.selsatix.client.R.layout.layout_empty_list, null);
                    listView.setEmptyView(emptyView);
                }
                if (adapter != null) {
                    listView.setAdapter(adapter);
                }
                if (adapter != null) listView.turnPage();
                onRefresh(response);
            } else {
                // An empty later page only shows a no-more toast and leaves the page counter where
                // it was.
                if(dataList.size() == 0){
                    T.showToastCommon(getContext(),"没有更多了", -1);
                }else{
                    listView.turnPage();
                    listView.setEmptyView(null);
                    onLoadMore(response);
                }
            }
            listView.onRefreshComplete();
        } catch (Exception e) {
            e.printStackTrace();
            listView.onRefreshComplete();
        }
    }

    public abstract void onLoadMore(R response);

    public void onRefresh(R response) {
    }

    public abstract ListAdapter newAdapter(List dataList);

    public View getEmptyView() {
        return null;
    }

    public abstract List getDataList(R response);

    public PullRefreshListView getPullRefreshListView() {
        return listView;
    }
}
