/*
 * Activity base that wraps each layout in a title bar above a progress container and routes
 * UIProgress calls to a UIProgressManager bound to that wrapper. requestProgress shows the
 * progress state and then calls the subclass's request.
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
public abstract class BaseProgressActivity extends BaseActivity implements UIProgress {
	
	/**
	 * Set only by the two content-view methods; UIProgress calls made before either one throw
	 * NullPointerException.
	 */
	private UIProgressManager mProgressManager;
   
    @Override
    public void setContentView(int layoutResID) {
    	View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
    	LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		View titleView = LayoutInflater.from(BaseProgressActivity.this).inflate(R.layout.layout_activity_title, null);
		linearLayout.addView(titleView);
		
		ViewGroup progressView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_progress, null);
    	progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    	// Content goes in at index 0, ahead of the progress layout's own children.
    	progressView.addView(contentView, 0);
    	linearLayout.addView(progressView);
    	mProgressManager = new UIProgressManager(this, linearLayout);
    	// BaseActivity overrides only the int overload, so this View overload skips its service
    	// call, which is made explicitly with the original layout id next.
    	super.setContentView(linearLayout);
    	activityService.setContentView(layoutResID);
    }
    
    public void onSuperSetContentView(int layoutResID) {
    	super.setContentView(layoutResID);
    	// Plain layout with no title or progress wrapper; BaseActivity still notifies the service,
    	// and the manager works on the whole window decor view.
    	mProgressManager = new UIProgressManager(this, getWindow().getDecorView());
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
