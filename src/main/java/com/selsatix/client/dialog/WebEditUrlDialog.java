package com.selsatix.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.utils.android.SoftKeyboardUtil;
import com.selsatix.client.utils.android.T;

public class WebEditUrlDialog extends Dialog implements TextWatcher {
    public interface OnWebEditUrlCallback {
        void onConfirm(String url);

        void onCancel();
    }

    private EditText mEditText;
    private Activity activity;
    private CheckedTextView mRightButton;
    private OnWebEditUrlCallback mOnWebEditUrlCallback;


    public WebEditUrlDialog(Activity activity) {
        super(activity, R.style.Theme_Dialog_NoTitle_Enabled);
        this.activity = activity;
        setContentView(R.layout.dialog_web_edit);
        initView();
    }

    private void initView() {
        setGravityTop();
        mRightButton = (CheckedTextView) findViewById(R.id.btn_cancel);
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state is the mode flag: checked means confirm, and
                // setRightButtonConfirm sets it whenever the text is non-empty.
                if (mRightButton.isChecked()) {
                    //確定
                    String url = mEditText.getText().toString();
                    if (TextUtils.isEmpty(url)) {
                        T.showToastCommon(getContext(), "请输入有效的链接");
                    } else {
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "http://" + url;
                        }
                        // Closes before the callback, so the caller acts with the dialog already
                        // closing.
                        cancel();
                        if (mOnWebEditUrlCallback != null) {
                            mOnWebEditUrlCallback.onConfirm(url);
                        }
                    }
                } else {
                    //取消
                    cancel();
                    if (mOnWebEditUrlCallback != null) {
                        mOnWebEditUrlCallback.onCancel();
                    }
                }
            }
        });
        mEditText = (EditText) findViewById(R.id.ed_web_url);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done goes through the button, so it confirms when there is text and cancels
                    // when the field is empty.
                    mRightButton.performClick();
                    return true;
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(this);
    }

    public void show(String url, OnWebEditUrlCallback onWebEditUrlCallback) {
        this.mOnWebEditUrlCallback = onWebEditUrlCallback;
        super.show();
        // Setting text after show fires onTextChanged, so the button starts in the right mode: an
        // empty url leaves it as cancel.
        mEditText.setText(url);
        // Selected so that typing replaces the whole starting URL.
        mEditText.selectAll();
        // The keyboard is requested 200 ms later, posted on the edit text's message queue.
        mEditText.postDelayed(() -> {
            SoftKeyboardUtil.showSoftInput(WebEditUrlDialog.this.activity, mEditText);
        }, 200);
    }

    public EditText getUrlEditText() {
        return mEditText;
    }

    private void setRightButtonCancel() {
        mRightButton.setChecked(false);
        mRightButton.setText("取消");
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_title_color));
    }


    private void setRightButtonConfirm() {
        mRightButton.setChecked(true);
        mRightButton.setText("确定");
        mRightButton.setTextColor(Color.WHITE);
    }

    public void setGravityTop() {
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.anim_top);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including setText from code; any non-empty text switches the
        // button to confirm, and an empty field switches it back to cancel.
        if (s.length() > 0) {
            setRightButtonConfirm();
        } else {
            setRightButtonCancel();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
