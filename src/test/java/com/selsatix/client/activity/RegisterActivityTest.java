/*
 * Registers a fresh phone number end to end. The send-code button makes the local server record a
 * code, and the test reads that code from the server's store and types it in with a password.
 * Success is judged by a token appearing in the app's preferences and the stored account having
 * that phone.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.type;
import static com.selsatix.client.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.text.TextUtils;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.request.LocalServer;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.server.BabymapServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registering with a phone: the code the server sends to it, then the new account logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * The in-process server, kept so the test can read the code it generated for a phone.
     */
    private BabymapServer server;
    private BabymapSharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.get();
        sp = BabymapApplication.getInstance().getSp();
    }

    @Test
    public void registerWithTheCodeSentToThePhone() {
        String phone = LoginActivityTest.newPhone();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        type(register, R.id.ed_username, phone);
        register.findViewById(R.id.btn_find_send_code).performClick();
        waitFor(() -> server.store().codeFor(phone) != null);

        type(register, R.id.ed_find_code, server.store().codeFor(phone));
        type(register, R.id.ed_password, "abc123");
        register.findViewById(R.id.btn_register).performClick();
        // The token arrives only after the register request answers, so it is polled for before
        // the account is read.
        waitFor(() -> !TextUtils.isEmpty(sp.getToken()));
        assertEquals(phone, sp.getAccountInfo().getPhoneNumber());
    }
}
