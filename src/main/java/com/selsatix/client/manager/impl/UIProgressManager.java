/*
 * Drives a loading overlay and an error overlay inside a content view. The constructor finds the
 * progress layout, the error layout and the error text by id once, and the show, cancel and error
 * methods then switch their visibility. A tap on the error layout goes to the UIProgress passed
 * in, not to this object, whose own requestProgress does nothing.
 */
package com.selsatix.client.manager.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.manager.UIProgress;

public class UIProgressManager implements UIProgress {

	private View progressLayout;
	private View errorLayout;
	private TextView tv_progress_error;

	/**
	 * Either layout may be absent from contentView; the visibility methods skip a null layout.
	 */
	public UIProgressManager(final UIProgress mUIProgress, View contentView) {
		progressLayout = contentView.findViewById(R.id.layout_progress);
		errorLayout = contentView.findViewById(R.id.layout_progress_error);
		if (errorLayout != null) {
			errorLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mUIProgress.requestProgress();
				}
			});
		}
		tv_progress_error = (TextView) contentView
				.findViewById(R.id.tv_progress_error);
	}

	/**
	 * The layout is inflated with a null parent, so its match-parent params are set before it is
	 * appended to rootView. The fields are not updated here, so show and cancel affect only views
	 * found at construction.
	 */
	public View addProgressView(Context context, ViewGroup rootView) {
		View progressView = LayoutInflater.from(context).inflate(
				R.layout.layout_progress, null);
		progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.addView(progressView);
		return progressView;
	}

	@Override
	public void requestProgress() {
	}

	/**
	 * 显示进度条
	 */
	@Override
	public void showProgress() {
		if (progressLayout != null) {
			progressLayout.setVisibility(View.VISIBLE);
			if (errorLayout != null) {
				errorLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 取消进度条
	 */
	@Override
	public void cancelProgress() {
		// Only the progress layout is hidden; the error layout keeps its current visibility.
		if (progressLayout != null) {
			progressLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示请求错误界面
	 * 
	 * @param error
	 */
	@Override
	public void showErrorLayout(String error) {
		if (progressLayout != null) {
			progressLayout.setVisibility(View.GONE);
		}
		if (errorLayout != null) {
			errorLayout.setVisibility(View.VISIBLE);
			// A null or empty message keeps whatever text the label showed before.
			if (!TextUtils.isEmpty(error)) {
				tv_progress_error.setText(error);
			}
		}
	}
}
