/*
 * Robolectric test that sends feedback as a freshly registered user. It fills both fields,
 * submits, and waits until the screen closes.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.type;
import static com.selsatix.client.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selsatix.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sending feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void feedbackIsSent() throws Exception {
        // newAccount registers a new phone account and stores its login, so the submission has a
        // user behind it.
        LoginActivityTest.newAccount();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity_.class).setup().get();
        type(feedback, R.id.ed_feedback_content, "图片加载太慢");
        type(feedback, R.id.ed_feedback_contact, "13800000001");
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        // waitFor returns silently after about 10 s, so the assertions below are what make the
        // test fail if the screen never finished.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
