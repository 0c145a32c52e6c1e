/*
 * Routes loading and error display for a request through a swipe-refresh layout. Subclasses supply
 * the layout and report its current state. The two factory overrides wrap these, together with the
 * loading root and the error click handler, into refresh-aware delegates.
 */
package com.selsatix.client.request.subscriber;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

public abstract class SimpleRefreshSubscriber<T> extends SimpleLoadingSubscriber<T> {

	protected SimpleRefreshSubscriber(Context context) {
		super(context);
	}

	/**
	 * @param context
	 * @return 需要重写刷新布局
	 */
	protected abstract SwipeRefreshLayout getRefreshLayout(Context context);

	@Override
	protected ILoadingDelegate createLoadingDelegate(Context context) {
		// getRefreshLayout is called again each time a loading delegate is created, so the layout
		// must be available whenever this factory runs.
		return new RefreshLoadingDelegate(getRefreshLayout(context), getLoadingRoot(context));
	}

	@Override
	protected IErrorDelegate createErrorDelegate(Context context) {
		// Taps on the error view are forwarded to onClickError.
		return new RefreshErrorDelegate(getLoadingRoot(context), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickError(v);
			}
		}, new OnSwipeRefreshStateListener() {
			@Override
			public int getRefreshState() {
				return getSwipeRefreshState();
			}
		});
	}

	/**
	 * @return 获取刷新布局的状态
	 */
	public abstract int getSwipeRefreshState();

	public interface OnSwipeRefreshStateListener {
		/**
		 * @return 刷新的状态
		 */
		int getRefreshState();
	}

}
