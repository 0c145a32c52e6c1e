/*
 * Fragment base that reports each resume and pause as a page start or end to MobclickAgent, named
 * by the runtime subclass's simple name. It also offers helpers for status-bar padding and for
 * swapping child fragments in one container, and onSuperResume and onSuperPause bypass the page
 * tracking.
 */
package com.selsatix.client.base;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.selsatix.client.utils.android.ViewUtil;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    /**
     * Fragment currently shown by addChildFragmentStack; it starts as a bare placeholder instance.
     */
    private Fragment mFragmentContent = new Fragment();
	protected BabymapSharedPreferences sp;
	
	public BaseFragment() {
	}
	
	@Override
	public void onResume() {
		super.onResume();
		onPageStart(this.getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		onPageEnd(this.getClass().getSimpleName());
	}
	
	protected void onPageStart(String pageName) {
		 MobclickAgent.onPageStart(pageName);
	}
	
	protected void onPageEnd(String pageName) {
		 MobclickAgent.onPageEnd(pageName);
	}
	
	protected abstract void afterViews();

	/**
	 * hook {@link #onResume()} 方法，使子类可调用父类方法
	 */
	public void onSuperResume() {
		super.onResume();
	}
	
	public void onSuperPause() {
		super.onPause();
	}
	
	/**
	 * 子业务如果需要更新可实现此方法，如在{@link #onResume()}调用
	 */
	public void update() {
	}
	
	protected void setStatusBarPadding() {
		if (Build.VERSION.SDK_INT >= 19) {
			// Needs a created view, since getView is dereferenced; left, right and bottom padding
			// are set to zero.
			getView().setPadding(0, ViewUtil.getStatusBarHeight(getActivity()), 0, 0);
		}
	}
	
    protected void addChildFragmentStack(Fragment fragment, int fragmentContentId) {
    	FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		// Example: showing A, then B, then A hides the placeholder and adds A, hides A and adds B,
		// then hides B and shows the already added A; asking for the current fragment commits an
		// empty transaction.
		if (mFragmentContent != fragment) {
			// 先判断是否被add过
			if (!fragment.isAdded()) {
				// 隐藏当前的fragment，add下一个
				ft.hide(mFragmentContent).add(fragmentContentId, fragment);
			} else {
				// 隐藏当前的fragment，显示下一个
				ft.hide(mFragmentContent).show(fragment);
			}
			mFragmentContent = fragment;
		}
		ft.commit();
    }
}
