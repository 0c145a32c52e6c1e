package com.selsatix.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selsatix.client.R;

/**
 * Base of the app's dialogs. Either a subclass passes its layout to the constructor and then runs
 * its own initView and afterViews, or it uses the one-argument constructor, which shows
 * getLayoutId() and runs initView() at once. A layout's v_dialog_title shows the dialog title, and
 * its v_dialog_cancel, if there is one, cancels the dialog.
 */
public class BaseDialog extends Dialog {

    /**
     * Receives the dialog's result, for example the date that a date picker confirms.
     */
    protected OnDialogResultCallBack onDialogResultCallBack;

    public BaseDialog(Context context) {
        super(context, R.style.Theme_Dialog_NoTitle);
        setBaseContentView(getLayoutId());
        initView();
    }

    public BaseDialog(Context context, int layoutId) {
        this(context, R.style.Theme_Dialog_NoTitle, layoutId);
    }

    public BaseDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        setBaseContentView(layoutId);
    }

    private void setBaseContentView(int layoutId) {
        setContentView(layoutId);
        View cancel = findViewById(R.id.v_dialog_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        }
    }

    /**
     * The layout of a dialog built with the one-argument constructor.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void initView() {
    }

    public void afterViews() {
    }

    public void setGravityBottom() {
        // The window spans the full width at the bottom and uses the bottom animation style.
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_bottom);
    }

    public void setDialogTitle(String title) {
        ((TextView) findViewById(R.id.v_dialog_title)).setText(title);
    }

    /**
     * Sets the width as a share of the screen width; 0.95 gives 95%.
     */
    public void setDialogWidth(double ratio) {
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * ratio);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnDialogResultCallBack(OnDialogResultCallBack onDialogResultCallBack) {
        this.onDialogResultCallBack = onDialogResultCallBack;
    }

    public interface OnDialogResultCallBack<T>
            extends com.selsatix.library.buyactivity.dialog.OnDialogResultCallBack<T> {
    }
}
