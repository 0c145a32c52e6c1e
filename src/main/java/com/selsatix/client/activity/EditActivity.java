/*
 * Single-field editor driven by intent extras: the caller supplies hint, input_type and
 * max_length. The field is capped at that length, with a live remaining-count label and a clear
 * button. Confirming non-empty text returns it under edit_content with RESULT_OK.
 */
package com.selsatix.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseActivity;
import com.selsatix.client.utils.android.T;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_edit)
public class EditActivity extends BaseActivity {
    @ViewById(R.id.ed_content)
    EditText ed_content;

    @ViewById(R.id.tv_edit_clean)
    TextView tv_edit_clean;

    @ViewById(R.id.line_edit_clean)
    View line_edit_clean;

    @ViewById(R.id.tv_text_length)
    TextView tv_text_length;

    /**
     * Read from the max_length extra, default 30; used by the input filter, the counter and the
     * save check.
     */
    private int maxLength;

    @AfterViews
    @Override
    public void afterViews() {
        activityService.setButtonRightText("确定");
        Intent intent = getIntent();
        String hint = intent.getStringExtra("hint");
        int type = intent.getIntExtra("input_type", InputType.TYPE_CLASS_TEXT);
        // Must be set before afterEditChange runs on the next line, or the counter would be
        // computed against 0.
        maxLength = intent.getIntExtra("max_length", 30);
        afterEditChange(ed_content.getText());

        ed_content.setHint(hint);
        ed_content.setInputType(type);
        // setFilters replaces any filters already on the view, leaving just this length cap.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        ed_content.setFilters(filters);
    }

    @Click(R.id.layout_confirm)
    public void clickSave() {
        // An empty field shows the caller's hint as the message, so the hint doubles as the
        // prompt.
        if (TextUtils.isEmpty(ed_content.getText())) {
            T.showToastCommon(this, ed_content.getHint());
        } else if (ed_content.getText().length() > maxLength) {
            T.showToastCommon(this, "字数不能超过" + maxLength + "个字符");
        } else {
            Intent intent = new Intent();
            intent.putExtra("edit_content", ed_content.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @AfterTextChange({ R.id.ed_content })
    public void afterEditChange(Editable editable) {
        // The clean button and its divider are shown only while the field has text.
        if (editable.length() == 0) {
            tv_edit_clean.setVisibility(View.GONE);
            line_edit_clean.setVisibility(View.GONE);
        } else {
            tv_edit_clean.setVisibility(View.VISIBLE);
            line_edit_clean.setVisibility(View.VISIBLE);
        }

        // For example, with maxLength 30 and 12 characters typed, the label shows 18 remaining.
        tv_text_length.setText("还能输入" + (maxLength - editable.length()) + "个字符");
    }

    @Click(R.id.tv_edit_clean)
    public void clickClean() {
        // Clearing the text fires afterEditChange again, which hides the clean button and resets
        // the count to maxLength.
        ed_content.setText("");
    }
}
