/*
 * Robolectric test for the first step of password recovery: a typed phone number and the next
 * button must start SetPasswordActivity_ with that number in the phone extra.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.LoginActivityTest.next;
import static com.selsatix.client.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selsatix.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgot password, step 1: the phone is handed to the screen that sets the new password. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {

    @Test
    public void aValidPhoneOpensSetPassword() {
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity_.class).setup().get();
        type(find, R.id.ed_username, "13800000003");
        find.findViewById(R.id.btn_find_password_next).performClick();
        // next takes the intent the click started, so it carries the extras the set-password
        // screen will read.
        Intent started = next(find);
        assertEquals(SetPasswordActivity_.class.getName(), started.getComponent().getClassName());
        assertEquals("13800000003", started.getStringExtra("phone"));
    }
}
