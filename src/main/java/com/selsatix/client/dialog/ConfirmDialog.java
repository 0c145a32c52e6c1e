/*
 * Shows one confirm prompt at a time through a shared instance: every show overload ends in the
 * six-argument show, which cancels the current dialog, builds a new themed Dialog from
 * dialog_confirm, fills its text and buttons, and shows it. The confirm and cancel listeners are
 * kept in fields between calls, so later calls can reuse them. A dismiss listener clears the
 * dialog and context once the current dialog goes away.
 */
package com.selsatix.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.selsatix.client.R;

public class ConfirmDialog {
	private Context context;
	private Dialog confirmDialog;
	/**
	 * Created eagerly and returned by getInstance; show cancels this instance's dialog before
	 * building a new one.
	 */
	private static ConfirmDialog instance = new ConfirmDialog();
	private OnClickListener onConfirmClickListener;
	/**
	 * Default cancel action, which just cancels the current dialog; the five-argument show uses it
	 * until a non-null cancel listener replaces it.
	 */
	private OnClickListener onCancelClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (instance != null) {
				cancel();
			}
		}
	};
	/**
	 * Passes its own cancel listener, so the cancel button stays visible and only closes the
	 * dialog; button labels stay as the layout sets them.
	 */
	public void show(Context context, String content,
			OnClickListener onConfirmClickListener) {
		show(context, content, onConfirmClickListener,
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (instance != null) {
							cancel();
						}
					}
				});
	}
 
	/**
	 * @param context
	 * @param content
	 * @param onConfirmClickListener
	 * @param onCancelClickListener
	 *            如果为null, 则隐藏Cancel Button
	 */
	public void show(Context context, String content,
			OnClickListener onConfirmClickListener,
			OnClickListener onCancelClickListener) {
		// Null texts keep the layout's button labels.
		show(context, content, null, null, onConfirmClickListener,
				onCancelClickListener);
	}

	/**
	 * Uses the stored cancel listener, which is the default one or the last non-null one given to
	 * the six-argument show.
	 */
	public void show(Context context, String content, String cancel, String confirm,
			OnClickListener onConfirmClickListener) {
		show(context, content, cancel, confirm, onConfirmClickListener,
				this.onCancelClickListener);
	}

	public void show(Context context, String content, String cancel, String confirm,
			OnClickListener onConfirmClickListener,
			OnClickListener onCancelClickListener) {
		this.context = context;
		// A null confirm listener keeps the one from an earlier call or from
		// setOnConfirmClickListener.
		if (null != onConfirmClickListener) {
			this.onConfirmClickListener = onConfirmClickListener;
		}
		// Closing the previous dialog first keeps a single prompt on screen; cancel only acts
		// while both context and dialog are set.
		if (instance != null) {
			instance.cancel();
		}
		confirmDialog = new Dialog(context,
				R.style.Theme_Dialog_NoTitle_Enabled);
		confirmDialog.setCancelable(true);
		// An earlier dialog cancelled above may report its dismissal after confirmDialog already
		// points at the new one; clearing then would leave the new dialog out of reach of cancel.
		confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Only drop the references if this is still the current dialog.
				if (confirmDialog == dialog) {
					confirmDialog = null;
					ConfirmDialog.this.context = null;
				}
			}
		});
		// 显示布局
		View loadingLayout = LayoutInflater.from(context).inflate(
				R.layout.dialog_confirm, null);
		Button btn_cancel = (Button) loadingLayout
				.findViewById(R.id.btn_cancel);
		Button btn_confirm = (Button) loadingLayout
				.findViewById(R.id.btn_confirm);
		// Null or empty labels leave the layout's text in place.
		if(!TextUtils.isEmpty(cancel)){
			btn_cancel.setText(cancel);
		}
		if(!TextUtils.isEmpty(confirm)){
			btn_confirm.setText(confirm);
		}
		// With no cancel listener the button is removed and the stored listener is kept; otherwise
		// the given one is stored for later five-argument calls.
		if (onCancelClickListener == null) {
			btn_cancel.setVisibility(View.GONE);
		} else {
			this.onCancelClickListener = onCancelClickListener;
			btn_cancel.setOnClickListener(this.onCancelClickListener);
		}
		if (!TextUtils.isEmpty(content)) {
			TextView tv_confirm_content = (TextView) loadingLayout
					.findViewById(R.id.tv_confirm_content);
			tv_confirm_content.setText(content);
		}
		// The stored listener may come from an earlier call, and this button does not close the
		// dialog by itself.
		btn_confirm.setOnClickListener(this.onConfirmClickListener);
		confirmDialog.setContentView(loadingLayout);
		if (context != null) {
			confirmDialog.show();
		}
	}

	public static ConfirmDialog getInstance() {
		return instance;
	}

	/**
	 * Cancelling leads to the dismiss listener, which clears both fields, so later calls do
	 * nothing until the next show.
	 */
	public void cancel() {
		if (context != null && confirmDialog != null) {
			confirmDialog.cancel();
		}
	}

	public void setOnConfirmClickListener(
			OnClickListener onConfirmClickListener) {
		this.onConfirmClickListener = onConfirmClickListener;
	}

	public void setOnCancelClickListener(OnClickListener onCancelClickListener) {
		this.onCancelClickListener = onCancelClickListener;
	}

}
