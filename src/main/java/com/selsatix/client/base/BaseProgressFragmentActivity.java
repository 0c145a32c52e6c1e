/*
 * FragmentActivity base that wraps each layout in a title bar above a progress container, sets it
 * as content, then runs initFragment and notifies the activity service. UIProgress calls go to a
 * UIProgressManager bound to the wrapper; requestProgress shows progress and then calls the
 * subclass's request.
 */
package com.selsatix.client.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selsatix.client.R;
import com.selsatix.client.manager.UIProgress;
import com.selsatix.client.manager.impl.UIProgressManager;

/**
 * description 带进度条效果基类
 * 子类需要实现{@link #request()}方法
 */
public abstract class BaseProgressFragmentActivity extends BaseFragmentActivity implements UIProgress {

	
	/**
	 * Null until setContentView runs, so UIProgress calls before that throw NullPointerException.
	 */
	private UIProgressManager mProgressManager;
   
	@Override
    public void setContentView(int layoutResID) {
    	View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
    	LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		View titleView = LayoutInflater.from(BaseProgressFragmentActivity.this).inflate(R.layout.layout_activity_title, null);
		linearLayout.addView(titleView);
		
		ViewGroup progressView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_progress, null);
    	progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    	// Content goes in at index 0, ahead of the progress layout's own children.
    	progressView.addView(contentView, 0);
    	linearLayout.addView(progressView);
    	// The manager is built before initFragment runs, because subclass code there may already
    	// use UIProgress methods. The View overload of setContentView does not run it, so it is
    	// called here once the layout is set.
    	mProgressManager = new UIProgressManager(this, linearLayout);
    	super.setContentView(linearLayout);
    	initFragment();
    	// Notified with the subclass's layout id, not the generated wrapper.
    	activityService.setContentView(layoutResID);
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
