/*
 * Checks BindPhoneActivity_ end to end against the local server. A new account asks for a code for
 * a fresh phone. The code is read from the server's store and typed back. The screen must then
 * finish with RESULT_OK and leave that phone in the stored account info.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.type;
import static com.selsatix.client.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.request.LocalServer;
import com.selsatix.server.BabymapServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Binding a phone with the code sent to it: the account's new phone goes back to Settings. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Test
    public void theCodeSentToThePhoneBindsIt() throws Exception {
        BabymapServer server = LocalServer.get();
        LoginActivityTest.newAccount();
        String phone = LoginActivityTest.newPhone();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity_.class).setup().get();
        type(bind, R.id.ed_username, phone);
        bind.findViewById(R.id.btn_send_verify_code).performClick();
        // The wait ends once the server has stored a code for this phone, and the next step reads
        // that code.
        waitFor(() -> server.store().codeFor(phone) != null);

        type(bind, R.id.ed_find_code, server.store().codeFor(phone));
        bind.findViewById(R.id.btn_bind_phone).performClick();
        waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The phone is read back from the app's stored account info, not from the screen.
        assertEquals(phone, BabymapApplication.getInstance().getSp().getAccountInfo().getPhoneNumber());
    }
}
