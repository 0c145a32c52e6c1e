/*
 * Shows a non-cancelable loading dialog with a text line through a shared instance. Each
 * showLoadingText call cancels the previous dialog, builds a new one from dialog_loading and shows
 * it; cancel and isShowing act on the latest dialog, which stays referenced after it closes.
 */
package com.selsatix.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selsatix.client.R;

public class LoadingDialog {
    private Context context;
    private Dialog loadingDialog;
    private static LoadingDialog instance = new LoadingDialog();

    public void showLoadingText(Context context) {
        showLoadingText(context, "正在提交");
    }

    public void showLoadingText(Context context, String content) {
        this.context = context;

        if(instance != null) {
            instance.cancel();
        }

        loadingDialog = new Dialog(context, R.style.Theme_Dialog_NoTitle);
        // Back presses and outside touches cannot close it; only cancel does.
        loadingDialog.setCancelable(false);
        // 显示布局
        View loadingLayout = LayoutInflater.from(context).inflate(
                R.layout.dialog_loading, null);
        TextView loading_text = (TextView) loadingLayout.findViewById(R.id.loading_text);
        // If the text view is missing, the layout is shown as inflated.
        if(loading_text != null) {
            loading_text.setVisibility(View.VISIBLE);
            loading_text.setText(content);
        }
        loadingDialog.setContentView(loadingLayout);
        if (loadingDialog != null && !loadingDialog.isShowing())
            show();
    }

    public static LoadingDialog getInstance() {
        return instance;
    }

    public boolean isShowing() {
        // False before any dialog has been built.
        return loadingDialog != null ? loadingDialog.isShowing() : false;
    }

    public void cancel() {
        if (context != null && loadingDialog != null)
            loadingDialog.cancel();
    }

    public void show() {
        // An exception from Dialog.show is printed and dropped, so the caller carries on without a
        // visible dialog.
        try {
            if (context != null)
                loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
