package com.selsatix.client.manager;

/**
 * Contract for a screen that switches between loading, error and normal content states.
 */
public interface UIProgress {
	/**
	 * 显示进度条
	 */
	public void showProgress();

	/**
	 * 取消进度条
	 */
	public void cancelProgress();

	/**
	 * 显示请求错误界面
	 * 
	 * @param errorStr
	 */
	public void showErrorLayout(String errorStr);

	/**
	 * 点击重新请求的回调
	 */
	public void requestProgress();
}
