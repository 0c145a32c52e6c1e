/*
 * Activity base for dialog-styled screens: the gravity helpers pin the window to the bottom or top
 * edge at full width and content height, and finish closes with no transition animation.
 */
package com.selsatix.client.base;

import android.view.Gravity;
import android.view.WindowManager;

/**
 * 对话框效果的Activity
 */
public abstract class BaseDialogActivity extends BaseActivity {
	
	/**
	 * 设置显示效果在屏幕底部
	 */
	public void setGravityBottom() {
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * 设置显示效果在屏幕顶部
	 */
	public void setGravityTop() {
		getWindow().setGravity(Gravity.TOP);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0); // 禁止关闭时的过渡动画
	}
}
