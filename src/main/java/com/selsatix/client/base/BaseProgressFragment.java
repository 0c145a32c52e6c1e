/*
 * Fragment base that adds a progress layout to its view and routes UIProgress calls to a
 * UIProgressManager over that view; requestProgress shows progress and then calls the subclass's
 * request. addTitleView builds a title-bar wrapper for a content view.
 */
package com.selsatix.client.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selsatix.client.R;
import com.selsatix.client.manager.UIProgress;
import com.selsatix.client.manager.impl.UIProgressManager;

public abstract class BaseProgressFragment extends BaseFragment implements UIProgress {

	private UIProgressManager mProgressManager;

	/**
	 * For subclasses that call this instead of onViewCreated: no progress layout is added, the
	 * manager uses the view unchanged, and this class's onViewCreated is skipped.
	 */
	public void onSuperViewCreated(View view, Bundle savedInstanceState) {
		mProgressManager = new UIProgressManager(this, view);
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ViewGroup progressView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_progress, null);
		progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		((ViewGroup)view).addView(progressView);
		mProgressManager = new UIProgressManager(this, view);
		super.onViewCreated(view, savedInstanceState);
	}
	
	public View addTitleView(View contentView) {
		LinearLayout linearLayout = new LinearLayout(getActivity());
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		View titleView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_activity_title, null);
		linearLayout.addView(titleView);
		// contentView must not already have a parent or addView throws, and the caller uses the
		// returned wrapper in its place.
		linearLayout.addView(contentView);
		return linearLayout;
	}

	@Override
	public void requestProgress() {
		mProgressManager.showProgress();
		request();
	}

	@Override
	public void showProgress() {
		mProgressManager.showProgress();
	}

	@Override
	public void cancelProgress() {
		mProgressManager.cancelProgress();
	}

	@Override
	public void showErrorLayout(String error) {
		mProgressManager.showErrorLayout(error);
	}

	public abstract void request();
}
