/*
 * Shows a title and text in one shared dialog that is created on first use and dropped on cancel,
 * so the next show builds it again.
 */
package com.selsatix.client.dialog;

import android.content.Context;
import android.widget.TextView;

import com.selsatix.client.R;

/**
 * 用来显示文字的弹出对话框
 */
public class TextViewDialog extends BaseDialog {

    private static TextViewDialog instance;
    private TextView tv_content;

    public TextViewDialog(Context context) {
        super(context, R.style.Theme_Dialog_NoTitle_Enabled,R.layout.dialog_text);
        afterViews();
    }

    @Override
    public void afterViews() {
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    public static void show(Context context, String title, String content) {
        // An existing instance keeps its first context; a new context is used only after cancel
        // cleared the instance.
        if (instance == null) {
            instance = new TextViewDialog(context);
        }
        instance.setDialogTitle(title);
        instance.tv_content.setText(content);
        instance.show();
    }

    @Override
    public void cancel() {
        super.cancel();
        // Clearing makes the next show create a fresh dialog.
        instance = null;
    }
}
