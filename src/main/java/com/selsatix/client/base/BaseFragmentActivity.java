/*
 * FragmentActivity base that forwards lifecycle events to a FragmentActivityService created with
 * the subclass's content container id, and runs the subclass's initFragment right after a layout
 * id is set.
 */
package com.selsatix.client.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.selsatix.client.service.FragmentActivityService;

public abstract class BaseFragmentActivity extends FragmentActivity {
	protected FragmentActivityService activityService;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The service is created before super.onCreate, and getContentId is called during
		// onCreate, so it must not depend on state the subclass sets later.
		activityService = FragmentActivityService.getInstance(this);
		super.onCreate(savedInstanceState);
		activityService.onCreate(getContentId());
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initFragment();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		activityService.onResume();
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        activityService.onPause();
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		activityService.onDestroy();
	}
	
	public FragmentActivityService getActivityService() {
		return activityService;
	}

	protected abstract int getContentId(); 
	
	protected abstract void initFragment();	
	
	protected abstract void afterViews();
}
