/*
 * Handles every error callback by showing the given message as a common toast through the context
 * held at construction. The kind of error does not change what the user sees, and no view is
 * involved.
 */
package com.selsatix.client.request.subscriber;

import android.content.Context;

import com.selsatix.client.utils.android.T;

/**
 * toast强制提示
 */
public class ToastErrorDelegate implements IErrorDelegate {

	/**
	 * Kept for the delegate's lifetime and used only to show toasts.
	 */
	private Context context;

	public ToastErrorDelegate(Context context) {
		this.context = context;
	}

	@Override
	public void authError(CharSequence errorString) {
		T.showToastCommon(context, errorString);
	}

	@Override
	public void notFoundError(CharSequence errorString) {
		T.showToastCommon(context, errorString);
	}

	@Override
	public void accessDeniedError(CharSequence errorString) {
		T.showToastCommon(context, errorString);
	}

	@Override
	public void serverError(CharSequence errorString) {
		T.showToastCommon(context, errorString);
	}

	@Override
	public void undefinedError(CharSequence errorString) {
		T.showToastCommon(context, errorString);
	}

	@Override
	public void showError(CharSequence errorString) {
		T.showToastCommon(context, errorString);
	}

}
