/*
 * Robolectric tests for changing the password of a freshly registered account. A change that goes
 * through must log the user out, start the login screen and make the new password work on the
 * server. A confirmation that does not match must be refused with a toast.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.type;
import static com.selsatix.client.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.ILoginRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the password: the server takes the new one, and the user logs in again. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        // newAccount leaves a logged-in account whose password is 123456, which the old-password
        // field must match.
        String phone = LoginActivityTest.newAccount();
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity_.class).setup().get();
        type(modify, R.id.ed_old_password, "123456");
        type(modify, R.id.ed_password, "654321");
        type(modify, R.id.ed_confirm_password, "654321");
        modify.findViewById(R.id.btn_modify_password).performClick();
        // Peeking waits for the login screen's start without taking it off the queue, so the
        // intent can be read just below.
        waitFor(() -> shadowOf(modify).peekNextStartedActivity() != null);

        assertEquals(LoginActivity_.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
        // An empty stored token means the change logged the user out.
        assertTrue(TextUtils.isEmpty(BabymapApplication.getInstance().getSp().getToken()));
        // A direct API login with the new password must return a token, which shows the server
        // took the change.
        assertTrue(!TextUtils.isEmpty(RetrofitClient.with(modify).createService(ILoginRequest.class)
                .login(phone, "654321").toBlocking().first().getToken()));
    }

    @Test
    public void aConfirmationThatDiffersSendsNothing() throws Exception {
        LoginActivityTest.newAccount();
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity_.class).setup().get();
        type(modify, R.id.ed_old_password, "123456");
        type(modify, R.id.ed_password, "654321");
        type(modify, R.id.ed_confirm_password, "654320");
        modify.findViewById(R.id.btn_modify_password).performClick();
        // The toast is read without waiting, since the mismatch is refused before any request is
        // sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
