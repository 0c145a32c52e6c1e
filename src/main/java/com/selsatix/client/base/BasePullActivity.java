/*
 * Progress activity base that, after either content-view method sets a layout, looks up
 * R.id.listview as a pull-to-refresh list and makes itself its pull listener, so every pull in
 * either direction calls request.
 */
package com.selsatix.client.base;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.base.OnPullListener;
import com.selsatix.client.R;

/**
 * 带有下拉刷新显示错误信息，普通list
 * 子类需要实现{@link #request()}方法
 */
public abstract class BasePullActivity extends BaseProgressActivity implements OnPullListener {
	private PullRefreshListView mListView;
	
	@Override
    public void setContentView(int layoutResID) {
    	super.setContentView(layoutResID);
    	initView();
    }
	
	@Override
	public void onSuperSetContentView(int layoutResID) {
		super.onSuperSetContentView(layoutResID);
		initView();
	}
	
	private void initView() {
		mListView = (PullRefreshListView) findViewById(R.id.listview);
    	// Layouts without that id leave mListView null, and the refresh helpers then do nothing.
    	if (mListView != null) {
    		mListView.setOnPullListener(this);
    	}
	}
	
	public void setListView(PullRefreshListView lv) {
		// Does not register this activity as the pull listener.
		this.mListView = lv;
	}
	
	public PullRefreshListView getListView() {
		return mListView;
	}
	
	@Override
	public void onPullRefresh(PullToRefreshBase refreshView, boolean isDownPull) {
		request();
	}
	
	public void refreshingDelayed(int delayMillis) {
		if (mListView != null) {
			mListView.postDelayed(new Runnable() {
	
				@Override
				public void run() {
					// Reads the field when the delay expires, so a list replaced through
					// setListView in the meantime is the one refreshed.
					mListView.setRefreshing();
				}
				
			}, delayMillis);
		}
	}
	
	public void refreshing() {
		if (mListView != null) {
			mListView.setRefreshing();
		}
	}
}
