/*
 * Builds the util.babymap and utils.babymap BabymapSharedPreferences on the same application
 * context. It checks that a login written through either class is read by the other, and that a
 * logout through either clears both the profile and the token for the other.
 */
package com.selsatix.client.util.babymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.selsatix.client.model.fixed.UserType;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Both generations keep the account in the same file and key; a login by either is read by both. */
@RunWith(RobolectricTestRunner.class)
public class BabymapSharedPreferencesTest {
    private BabymapSharedPreferences oldSp;
    private com.selsatix.client.utils.babymap.BabymapSharedPreferences newSp;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        oldSp = new BabymapSharedPreferences(context);
        newSp = new com.selsatix.client.utils.babymap.BabymapSharedPreferences(context);
    }

    /**
     * Builds a profile that holds only a userId by parsing JSON with GsonUtil, so no setters are
     * needed.
     */
    private static AccountProfileModel account(String userId) {
        return GsonUtil.stringToObject("{\"userId\":\"" + userId + "\"}", AccountProfileModel.class);
    }

    @Test
    public void aLoginStoredByTheNewScreensIsReadAndLoggedOutByTheOldOnes() {
        newSp.putAccountProfile("token-1", account("0123"));

        assertEquals("0123", oldSp.getAccountInfo().getUserId());
        // putAccountProfile was given no account type, yet the old class reports MOBILE for this
        // login.
        assertEquals(UserType.MOBILE, oldSp.getAccountType());
        assertEquals("token-1", oldSp.getToken());

        oldSp.removeUserinfo();
        assertNull(newSp.getAccountProfile());
        // After logout the token reads as an empty string, not null.
        assertEquals("", newSp.getToken());
    }

    @Test
    public void aLoginStoredByTheOldScreensIsReadAndLoggedOutByTheNewOnes() {
        oldSp.putToken("token-2");
        oldSp.putAccountInfo(account("2abc"));

        assertEquals("2abc", newSp.getAccountProfile().getUserId());
        assertEquals("token-2", newSp.getToken());

        newSp.removeAccountProfile();
        assertNull(oldSp.getAccountInfo());
        assertEquals("", oldSp.getToken());
    }
}
