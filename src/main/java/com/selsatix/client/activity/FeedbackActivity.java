/*
 * Collects feedback text and a contact, checks them in order, and submits both through
 * OtherRequest.addFeedback. The contact is only checked for emptiness, not for format.
 */
package com.selsatix.client.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseTitleActivity;
import com.selsatix.client.request.OtherRequest;
import com.selsatix.client.utils.android.T;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_feedback)
public class FeedbackActivity extends BaseTitleActivity {

    @ViewById(R.id.ed_feedback_contact)
    EditText ed_feedback_contact;

    @ViewById(R.id.ed_feedback_content)
    EditText ed_feedback_content;

    @AfterViews
    @Override
    public void afterViews() {

    }

    @Click(R.id.btn_feedback_submit)
    public void clickSubmitFeedback() {
        // Checks stop at the first failure: empty content, content over 500 characters (500
        // passes, 501 fails), then empty contact.
        if (TextUtils.isEmpty(ed_feedback_content.getText())) {
            T.showToastCommon(this, "内容不能为空");
        } else if (ed_feedback_content.getText().length() > 500) {
            T.showToastCommon(this, "字数不能超过500字");
        } else if (TextUtils.isEmpty(ed_feedback_contact.getText())) {
            T.showToastCommon(this, "联系方式不能为空");
        } else {
            OtherRequest.addFeedback(this, ed_feedback_contact.getText().toString(), ed_feedback_content.getText().toString());
        }
    }
}
