/*
 * Activity base that stacks a title bar above each layout set by id, with the content filling the
 * rest of the screen.
 */
package com.selsatix.client.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selsatix.client.R;

/**
 * 带标题栏的activity
 */
public abstract class BaseTitleActivity extends BaseActivity {
	
	@Override
	public void setContentView(int layoutResID) {
		View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
    	LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		View titleView = LayoutInflater.from(this).inflate(R.layout.layout_activity_title, null);
		linearLayout.addView(titleView);
		// Replaces the layout's root params so the content fills the space under the title.
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		linearLayout.addView(contentView);
    	// The View overload skips BaseActivity's int override, so the service is told the original
    	// id explicitly next.
    	super.setContentView(linearLayout);
    	activityService.setContentView(layoutResID);
	}
	
	public void setActivityContentView(int layoutResID) {
		// Sets the layout with no title bar; BaseActivity's override still notifies the service.
		super.setContentView(layoutResID);
	}
}
