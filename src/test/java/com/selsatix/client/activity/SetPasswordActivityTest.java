/*
 * Creates a new account, opens the set-password screen with its phone in the intent, and relies on
 * the opening alone to request a verification code from the local server. The test reads that
 * code, submits it with a new password and waits for the success toast. It then proves the change
 * by logging in with the new password directly through the login API.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.type;
import static com.selsatix.client.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.text.TextUtils;

import com.selsatix.client.R;
import com.selsatix.client.request.LocalServer;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.ILoginRequest;
import com.selsatix.server.BabymapServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Setting a new password with the code that opening the screen sent. */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    @Test
    public void theCodeSentOnOpeningSetsTheNewPassword() throws Exception {
        BabymapServer server = LocalServer.get();
        String phone = LoginActivityTest.newAccount();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity_.class).putExtra("phone", phone);
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity_.class, intent).setup().get();
        // No button is pressed before this wait, so the code request must come from the screen's
        // own startup.
        waitFor(() -> server.store().codeFor(phone) != null);

        type(set, R.id.ed_find_code, server.store().codeFor(phone));
        type(set, R.id.ed_password, "newpass1");
        set.findViewById(R.id.btn_find_submit).performClick();
        waitFor(() -> "密码重置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // A non-empty token from a login with the new password shows the server accepted the
        // change.
        assertFalse(TextUtils.isEmpty(RetrofitClient.with(set).createService(ILoginRequest.class)
                .login(phone, "newpass1").toBlocking().first().getToken()));
    }
}
