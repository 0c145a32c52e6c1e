/*
 * FragmentActivity base that stacks a title bar above each layout set by id, with the content
 * filling the space below it.
 */
package com.selsatix.client.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selsatix.client.R;

/**
 * 带有标题的FragmentActivity
 *
 */
public abstract class BaseTitleFragmentActivity extends BaseFragmentActivity {
	
	@Override
	public void setContentView(int layoutResID) {
		View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
    	LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		View titleView = LayoutInflater.from(this).inflate(R.layout.layout_activity_title, null);
		linearLayout.addView(titleView);
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		linearLayout.addView(contentView);
    	// BaseFragmentActivity overrides only the int overload, so the initFragment call made
    	// there does not run on this path; the service gets the original layout id next.
    	super.setContentView(linearLayout);
    	activityService.setContentView(layoutResID);
	}
}
