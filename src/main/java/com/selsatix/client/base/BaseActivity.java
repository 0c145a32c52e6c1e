/*
 * Base Activity that forwards lifecycle events and each layout id set through setContentView(int)
 * to a per-activity ActivityService, and leaves afterViews to subclasses. onSuperResume and
 * onSuperPause let a subclass run the platform callbacks without notifying the service.
 */
package com.selsatix.client.base;

import android.app.Activity;
import android.os.Bundle;

import com.selsatix.client.service.ActivityService;

public abstract class BaseActivity extends Activity {
	protected ActivityService activityService;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Obtained before super.onCreate so the field is set before any later callback or
		// setContentView dereferences it.
		activityService = ActivityService.getInstance(this);
		super.onCreate(savedInstanceState);
		activityService.onCreate();
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		activityService.setContentView(layoutResID);
	}
	
	/**
	 * 只调用父类的onResume，不通知activityService
	 */
	protected void onSuperResume() {
    	super.onResume();
    }
	
	/**
	 * Counterpart of onSuperResume: runs only Activity.onPause and skips activityService.onPause.
	 */
	protected void onSuperPause() {
    	super.onPause();
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	activityService.onDestroy();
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
	
	protected abstract void afterViews();	
}
